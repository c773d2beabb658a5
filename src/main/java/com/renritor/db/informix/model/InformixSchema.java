package com.renritor.db.informix.model;

import org.jkiss.dbeaver.ext.generic.model.GenericCatalog;
import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.ext.generic.model.GenericSchema;

/**
 * Informix schema: the objects of one owner in a database.
 */
public class InformixSchema extends GenericSchema {

    public InformixSchema(GenericDataSource dataSource, GenericCatalog catalog, String schemaName) {
        super(dataSource, catalog, schemaName);
    }
}
