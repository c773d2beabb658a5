/*
 * A GenericDataSource whose constructor accepts only an InformixMetaModelExt and passes the
 * monitor, container and meta model unchanged to the generic base.
 */
package com.renritor.db.informix.model;

import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;

/**
 * Informix data source, opened through InformixMetaModelExt.
 */
public class InformixDataSource extends GenericDataSource {

    public InformixDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container, InformixMetaModelExt metaModel) throws DBException {
        super(monitor, container, metaModel);
    }
}
