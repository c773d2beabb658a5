// Stand-in for the host's column readers: a failed read gives null, 0 or false.
package org.jkiss.dbeaver.model.impl.jdbc;

import java.sql.*;

import org.jkiss.dbeaver.model.exec.jdbc.*;

public class JDBCUtils {

    private interface Reader<T> {
        T read(ResultSet resultSet) throws SQLException;
    }

    /**
     * A failed read is dropped silently in this stub, while DBeaver's readers also log it at debug
     * level before giving the default.
     */
    private static <T> T safeGet(JDBCResultSet dbResult, Reader<T> reader, T defaultValue) {
        try {
            return reader.read(dbResult.getOriginal());
        } catch (SQLException e) {
            return defaultValue;
        }
    }

    public static String safeGetString(JDBCResultSet dbResult, String columnName) {
        return safeGet(dbResult, resultSet -> resultSet.getString(columnName), null);
    }

    public static String safeGetStringTrimmed(JDBCResultSet dbResult, String columnName) {
        return trim(safeGetString(dbResult, columnName));
    }

    public static String safeGetStringTrimmed(JDBCResultSet dbResult, int index) {
        return trim(safeGet(dbResult, resultSet -> resultSet.getString(index), null));
    }

    public static int safeGetInt(JDBCResultSet dbResult, String columnName) {
        return safeGet(dbResult, resultSet -> resultSet.getInt(columnName), 0);
    }

    public static long safeGetLong(JDBCResultSet dbResult, String columnName) {
        return safeGet(dbResult, resultSet -> resultSet.getLong(columnName), 0L);
    }

    public static boolean safeGetBoolean(JDBCResultSet dbResult, String columnName) {
        return safeGet(dbResult, resultSet -> resultSet.getBoolean(columnName), false);
    }

    private static String trim(String value) {
        return value == null ? null : value.trim();
    }
}
