// Stand-in for the host's JDBC prepared statement.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.*;

public class JDBCPreparedStatement extends JDBCStatement {

    public JDBCPreparedStatement(JDBCSession session, PreparedStatement statement) {
        super(session, statement);
    }

    public void setString(int index, String value) throws SQLException {
        ((PreparedStatement) statement).setString(index, value);
    }

    public JDBCResultSet executeQuery() throws SQLException {
        return new JDBCResultSet(session, ((PreparedStatement) statement).executeQuery());
    }
}
