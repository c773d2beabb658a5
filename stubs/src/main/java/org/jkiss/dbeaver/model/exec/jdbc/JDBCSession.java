// Stand-in for the host's JDBC session, over the data source's one connection.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.*;

import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.exec.*;
import org.jkiss.dbeaver.model.runtime.*;

public class JDBCSession implements DBCSession, AutoCloseable {

    private final DBPDataSource dataSource;
    private final DBRProgressMonitor monitor;

    public JDBCSession(DBPDataSource dataSource, DBRProgressMonitor monitor) {
        this.dataSource = dataSource;
        this.monitor = monitor;
    }

    @Override
    public DBRProgressMonitor getProgressMonitor() {
        return monitor;
    }

    @Override
    public DBPDataSource getDataSource() {
        return dataSource;
    }

    public JDBCExecutionContext getExecutionContext() {
        return dataSource.getDefaultContext();
    }

    public JDBCStatement createStatement() throws SQLException {
        return new JDBCStatement(this, getExecutionContext().getConnection(monitor).createStatement());
    }

    public JDBCPreparedStatement prepareStatement(String sql) throws SQLException {
        return new JDBCPreparedStatement(this, getExecutionContext().getConnection(monitor).prepareStatement(sql));
    }

    public DatabaseMetaData getMetaData() throws SQLException {
        return getExecutionContext().getConnection(monitor).getMetaData();
    }

    /**
     * Closing does nothing in this stub, unlike DBeaver, where closing a session ends it.
     */
    @Override
    public void close() {
    }
}
