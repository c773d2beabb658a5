// Stand-in for the host's JDBC statement.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.*;

public class JDBCStatement implements AutoCloseable {

    protected final JDBCSession session;
    protected final Statement statement;

    public JDBCStatement(JDBCSession session, Statement statement) {
        this.session = session;
        this.statement = statement;
    }

    public JDBCResultSet executeQuery(String sql) throws SQLException {
        return new JDBCResultSet(session, statement.executeQuery(sql));
    }

    public void setFetchSize(int rows) throws SQLException {
        statement.setFetchSize(rows);
    }

    public boolean executeStatement() throws SQLException {
        return ((PreparedStatement) statement).execute();
    }

    public JDBCResultSet getResultSet() throws SQLException {
        return new JDBCResultSet(session, statement.getResultSet());
    }

    @Override
    public void close() throws SQLException {
        statement.close();
    }
}
