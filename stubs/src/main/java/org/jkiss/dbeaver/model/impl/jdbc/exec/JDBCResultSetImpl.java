// Stand-in for the host's JDBC result set implementation.
package org.jkiss.dbeaver.model.impl.jdbc.exec;

import java.sql.*;

import org.jkiss.dbeaver.model.exec.jdbc.*;

public class JDBCResultSetImpl extends JDBCResultSet {

    protected JDBCResultSetImpl(JDBCSession session, JDBCStatement statement, ResultSet original, boolean disableLogging) {
        super(session, original);
    }
}
