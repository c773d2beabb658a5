/*
 * Reads Informix time series columns. Before the value is fetched, it tries to put the driver's
 * time series class into the connection type map under the column's type name. A nested ResultSet
 * value is then turned into an InformixTimeSeriesCursor, and a RowId value into a JDBCRowId.
 * Columns that do not match, or sessions that are not JDBC sessions, fall through to the default
 * object handling.
 */
package com.renritor.db.informix.data;

import java.sql.ResultSet;
import java.sql.RowId;
import java.sql.SQLException;
import java.util.Locale;
import java.util.Map;

import com.renritor.db.informix.model.InformixConstants;

import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.data.JDBCRowId;
import org.jkiss.dbeaver.model.impl.jdbc.data.handlers.JDBCObjectValueHandler;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;

/**
 * Handles columns whose type name contains "timeseries" (in any case). Other columns go to the
 * default object handling.
 */
public class InformixTimeSeriesHandler extends JDBCObjectValueHandler {

    private static final Log log = Log.getLog(InformixTimeSeriesHandler.class);

    public static final InformixTimeSeriesHandler INSTANCE = new InformixTimeSeriesHandler();

    @Override
    protected Object fetchColumnValue(DBCSession session, JDBCResultSet resultSet, DBSTypedObject type, int index) throws DBCException, SQLException {
        if (session instanceof JDBCSession && type.getTypeName().toLowerCase(Locale.ROOT).contains(InformixConstants.TYPE_TIMESERIES)) {
            JDBCSession jdbcSession = (JDBCSession) session;
            try {
                Map<String, Class<?>> typeMap = jdbcSession.getExecutionContext().getConnection(session.getProgressMonitor()).getTypeMap();
                // The class is loaded only when the map does not already hold this exact type
                // name. The lookup is case-sensitive, because the key is the original type name
                // and not the lowercased one.
                if (!typeMap.containsKey(type.getTypeName())) {
                    ClassLoader driverClassLoader = session.getDataSource().getContainer().getDriver().getDriverLoader(session.getDataSource().getContainer()).getClassLoader();
                    // With no driver class loader the type map is left alone, and the value is
                    // still read below.
                    if (driverClassLoader != null) {
                        Class<?> tsClass = driverClassLoader.loadClass("com.informix.timeseries.IfmxTimeSeries");
                        typeMap.put(type.getTypeName(), tsClass);
                    }
                }
            } catch (Throwable e) {
                // Any failure here, including a missing driver class, is only logged at debug
                // level. The column is then read with whatever mapping the connection already has.
                log.debug("Error initializing connection type map for " + type.getTypeName());
            }
            Object value = resultSet.getObject(index);
            // Values other than ResultSet and RowId, including null, are returned unchanged.
            if (value instanceof ResultSet) {
                value= new InformixTimeSeriesCursor(jdbcSession, (ResultSet) value, type.getTypeName());
            } else if (value instanceof RowId) {
                value = new JDBCRowId((RowId) value);
            }
            return value;
        }
        return super.fetchColumnValue(session, resultSet, type, index);
    }

}
