/*
 * Registers InformixDataSource as the data source class built through the generic provider base,
 * and reports a fixed feature mask to the platform.
 */
package com.renritor.db.informix;

import com.renritor.db.informix.model.InformixDataSource;

import org.jkiss.dbeaver.ext.generic.GenericDataSourceProvider;

/**
 * Informix datasource provider
 */
public class InformixDataSourceProvider
    extends GenericDataSourceProvider<InformixDataSource> {

    public InformixDataSourceProvider() {
        super(InformixDataSource.class);
    }

    @Override
    public long getFeatures() {
        return 3L;
    }
}
