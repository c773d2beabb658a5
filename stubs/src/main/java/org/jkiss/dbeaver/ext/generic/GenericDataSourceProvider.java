// Stand-in for the host's generic data source provider.
package org.jkiss.dbeaver.ext.generic;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.ext.generic.model.*;
import org.jkiss.dbeaver.ext.generic.model.meta.*;
import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.runtime.*;

public abstract class GenericDataSourceProvider<T extends GenericDataSource> {

    private final Class<T> dataSourceType;

    protected GenericDataSourceProvider(Class<T> dataSourceType) {
        this.dataSourceType = dataSourceType;
    }

    public abstract long getFeatures();

    public T openDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container, GenericMetaModel metaModel) throws DBException {
        return dataSourceType.cast(metaModel.createDataSourceImpl(monitor, container));
    }
}
