// Stand-in for an Informix server and its JDBC driver: each database is an H2 database in memory.
package standin;

import java.lang.reflect.*;
import java.sql.*;
import java.util.*;

public class InformixDriver extends org.h2.Driver {

    private static final String PREFIX = "jdbc:informix-sqli://";

    @Override
    public Connection connect(String url, Properties info) throws SQLException {
        if (!acceptsURL(url)) {
            return null;
        }
        String database = url.substring(url.indexOf('/', PREFIX.length()) + 1).split(":")[0];
        Connection connection = super.connect("jdbc:h2:mem:" + database
            + ";DATABASE_TO_LOWER=TRUE;DB_CLOSE_DELAY=-1;INIT=RUNSCRIPT FROM 'classpath:/informix-catalog.sql'", info);
        return (Connection) wrap(connection, Connection.class, connection);
    }

    @Override
    public boolean acceptsURL(String url) {
        return url != null && url.startsWith(PREFIX);
    }

    private static Object wrap(Object target, Class<?> type, Connection connection) {
        return Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type}, (proxy, method, args) -> {
            // Informix's SELECT UNIQUE and database:table qualifiers are rewritten for H2 in
            // statements on this connection and on every java.sql object it returns.
            if (args != null && args[0] instanceof String && method.getName().matches("prepare.*|execute.*|addBatch")) {
                args[0] = ((String) args[0]).replaceAll("(?i)\\bSELECT\\s+UNIQUE\\b", "SELECT DISTINCT")
                    .replaceAll("(\"?\\w+\"?):(?=[A-Za-z_\"])", "$1.");
            }
            if (method.getName().equals("getColumnTypeName")) {
                String domain = getDomainName(connection, (ResultSetMetaData) target, (Integer) args[0]);
                if (domain != null) {
                    return domain;
                }
            }
            Object result;
            try {
                result = method.invoke(target, args);
            } catch (InvocationTargetException e) {
                throw e.getCause();
            }
            Class<?> resultType = method.getReturnType();
            return result != null && resultType.isInterface() && resultType.getPackageName().equals("java.sql")
                ? wrap(result, resultType, connection) : result;
        });
    }

    /**
     * The domain of a column, such as "timeseries(reading_t)", which Informix names as its type.
     */
    private static String getDomainName(Connection connection, ResultSetMetaData metaData, int column) throws SQLException {
        try (PreparedStatement dbStat = connection.prepareStatement("SELECT domain_name FROM information_schema.columns"
                + " WHERE table_schema = ? AND table_name = ? AND column_name = ?")) {
            dbStat.setString(1, metaData.getSchemaName(column));
            dbStat.setString(2, metaData.getTableName(column));
            dbStat.setString(3, metaData.getColumnName(column));
            try (ResultSet dbResult = dbStat.executeQuery()) {
                return dbResult.next() ? dbResult.getString(1) : null;
            }
        }
    }
}
