/*
 * Chooses the value handler for each column. Time series types get InformixTimeSeriesHandler and
 * all other types go to the standard JDBC providers.
 */
package com.renritor.db.informix.data;

import com.renritor.db.informix.model.InformixConstants;

import org.jkiss.dbeaver.model.DBPDataSource;
import org.jkiss.dbeaver.model.data.DBDFormatSettings;
import org.jkiss.dbeaver.model.data.DBDValueHandler;
import org.jkiss.dbeaver.model.impl.jdbc.data.handlers.JDBCStandardValueHandlerProvider;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;

/**
 * Informix value handler provider
 */
public class InformixValueHandlerProvider extends JDBCStandardValueHandlerProvider {

    public InformixValueHandlerProvider() {
    }

    @Override
    public DBDValueHandler getValueHandler(DBPDataSource dataSource, DBDFormatSettings preferences, DBSTypedObject typedObject) {
        String typeName = typedObject.getTypeName();
        // A type matches if it equals "timeseries" ignoring case, or if it starts with the
        // lowercase prefix, compared case-sensitively. So "timeseries(reading_t)" matches here,
        // but "TimeSeries(reading_t)" does not, and that one falls to the standard handlers.
        if (InformixConstants.TYPE_TIMESERIES.equalsIgnoreCase(typeName) ||
                typeName.startsWith(InformixConstants.TYPE_TIMESERIES))
        {
            // Use our custom timeseries handler
            return new InformixTimeSeriesHandler();
        }
        return super.getValueHandler(dataSource, preferences, typedObject);
    }
}
