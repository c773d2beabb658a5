// Stand-in for the host's generic procedure.
package org.jkiss.dbeaver.ext.generic.model;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.model.runtime.*;
import org.jkiss.dbeaver.model.struct.*;
import org.jkiss.dbeaver.model.struct.rdb.*;

public class GenericProcedure implements DBSObject {

    private final GenericStructContainer container;
    private final String name;
    private final DBSProcedureType procedureType;

    public GenericProcedure(GenericStructContainer container, String name, DBSProcedureType procedureType) {
        this.container = container;
        this.name = name;
        this.procedureType = procedureType;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public GenericDataSource getDataSource() {
        return container.getDataSource();
    }

    public DBSProcedureType getProcedureType() {
        return procedureType;
    }

    public String getSource(DBRProgressMonitor monitor) throws DBException {
        return getDataSource().getMetaModel().getProcedureDDL(monitor, this);
    }
}
