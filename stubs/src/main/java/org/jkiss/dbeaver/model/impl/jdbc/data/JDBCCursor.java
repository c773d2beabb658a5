// Stand-in for the host's JDBC cursor; the project only names it.
package org.jkiss.dbeaver.model.impl.jdbc.data;

public class JDBCCursor {
}
