// Stand-in for the host's execution context: it holds the connection.
package org.jkiss.dbeaver.model.exec.jdbc;

import java.sql.*;

import org.jkiss.dbeaver.model.runtime.*;

public interface JDBCExecutionContext {

    Connection getConnection(DBRProgressMonitor monitor);
}
