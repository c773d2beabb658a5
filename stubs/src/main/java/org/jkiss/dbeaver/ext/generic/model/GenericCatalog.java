// Stand-in for the host's generic catalog (a database).
package org.jkiss.dbeaver.ext.generic.model;

import java.util.*;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.runtime.*;

public class GenericCatalog extends GenericObjectContainer {

    public GenericCatalog(GenericDataSource dataSource, String catalogName) {
        super(dataSource, catalogName);
    }

    @Override
    public GenericCatalog getCatalog() {
        return this;
    }

    public List<GenericSchema> getSchemas(DBRProgressMonitor monitor) throws DBException {
        // Reloads on every call; DBeaver's catalog keeps its first loaded list.
        return getDataSource().getMetaModel().loadSchemas(DBUtils.openMetaSession(monitor, this, "Load schemas"), getDataSource(), this);
    }
}
