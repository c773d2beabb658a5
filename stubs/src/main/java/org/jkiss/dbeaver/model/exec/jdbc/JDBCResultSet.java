// Stand-in for the host's JDBC result set, around a java.sql.ResultSet.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.*;

import org.jkiss.dbeaver.model.exec.*;

public class JDBCResultSet implements DBCResultSet, AutoCloseable {

    private final JDBCSession session;
    private final ResultSet original;

    public JDBCResultSet(JDBCSession session, ResultSet original) {
        this.session = session;
        this.original = original;
    }

    public ResultSet getOriginal() {
        return original;
    }

    public JDBCSession getSession() {
        return session;
    }

    public boolean next() throws SQLException {
        return original.next();
    }

    @Override
    public boolean nextRow() throws DBCException {
        try {
            return original.next();
        } catch (SQLException e) {
            throw new DBCException(e, session.getExecutionContext());
        }
    }

    public boolean absolute(int row) throws SQLException {
        return original.absolute(row);
    }

    public Object getObject(int index) throws SQLException {
        return original.getObject(index);
    }

    @Override
    public void close() throws SQLException {
        original.close();
    }
}
