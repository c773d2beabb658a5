// Stand-in for the host's row id value.
package org.jkiss.dbeaver.model.impl.jdbc.data;

import java.sql.*;

public class JDBCRowId {

    private final RowId value;

    public JDBCRowId(RowId value) {
        this.value = value;
    }
}
