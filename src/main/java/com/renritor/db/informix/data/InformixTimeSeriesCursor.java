/*
 * Wraps a nested ResultSet that the driver returns for a time series column, so that it can be
 * shown as a cursor value and read more than once. The constructor wraps the driver result set in
 * CursorResultSet, whose close does nothing. openResultSet rewinds that wrapper and hands it out,
 * and only release closes the underlying driver result set.
 */
package com.renritor.db.informix.data;

import java.sql.ResultSet;
import java.sql.SQLException;

import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.model.data.DBDCursor;
import org.jkiss.dbeaver.model.exec.DBCException;
import org.jkiss.dbeaver.model.exec.DBCResultSet;
import org.jkiss.dbeaver.model.exec.DBCSession;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.impl.jdbc.data.JDBCCursor;
import org.jkiss.dbeaver.model.impl.jdbc.exec.JDBCFakeStatementImpl;
import org.jkiss.dbeaver.model.impl.jdbc.exec.JDBCResultSetImpl;

public class InformixTimeSeriesCursor implements DBDCursor {

    private static final Log log = Log.getLog(JDBCCursor.class);

    private JDBCSession session;
    private JDBCResultSet resultSet;
    private String cursorName;

    /**
     * For example, a typeName of "timeseries(reading_t)" gives the cursor name "Cursor
     * (timeseries(reading_t))".
     */
    public InformixTimeSeriesCursor(JDBCSession session, ResultSet resultSet, String typeName) throws SQLException {
        this.session = session;
        this.resultSet = new CursorResultSet(session, resultSet);
        this.cursorName = "Cursor (" + typeName + ")";
    }

    @Override
    public Object getRawValue() {
        return resultSet;
    }

    @Override
    public boolean isNull() {
        return false;
    }

    @Override
    public boolean isModified() {
        return false;
    }

    @Override
    public void release() {
        // The wrapper's close is a no-op, so the driver result set has to be closed through
        // getOriginal. Nulling the field makes a second release do nothing, and after release
        // openResultSet returns null.
        if (resultSet != null) {
            try {
                resultSet.getOriginal().close();
            } catch (Exception e) {
                log.error(e);
            }
            resultSet = null;
        }
    }

    @Override
    public DBCResultSet openResultSet(DBCSession session) throws DBCException {
        if (resultSet != null) {
            try {
                // Every open moves before the first row, so a new reader does not carry on from
                // where the previous one stopped.
                resultSet.absolute(0);
            } catch (SQLException e) {
                throw new DBCException(e, resultSet.getSession().getExecutionContext());
            }
        }
        return resultSet;
    }

    @Override
    public String getCursorName() {
        return cursorName;
    }

    @Override
    public String toString() {
        return cursorName;
    }

    /**
     * Nested result sets have no real statement behind them, so the wrapper is built on a
     * JDBCFakeStatementImpl. Consumers that close it after reading leave the data available for
     * the next open.
     */
    private static class CursorResultSet extends JDBCResultSetImpl {
        protected CursorResultSet(JDBCSession session, ResultSet original) throws SQLException {
            super(session, new JDBCFakeStatementImpl(session, null, true), original, true);
        }

        @Override
        public void close() {
            // Left open so the cursor can still be iterated
        }
    }
}
