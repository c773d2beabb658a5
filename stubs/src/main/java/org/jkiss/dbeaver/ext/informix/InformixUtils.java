// Stand-in for the host's Informix source helpers.
package org.jkiss.dbeaver.ext.informix;

import java.sql.*;
import java.util.*;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.ext.generic.model.*;
import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.runtime.*;
import org.jkiss.utils.*;

public class InformixUtils {

    public static List<String> getSource(DBRProgressMonitor monitor, String sql, String objectName, GenericDataSource dataSource) throws DBException {
        List<String> lines = new ArrayList<>();
        try (JDBCSession session = DBUtils.openMetaSession(monitor, dataSource, "Load source of " + objectName);
             JDBCStatement dbStat = session.createStatement();
             JDBCResultSet dbResult = dbStat.executeQuery(sql)) {
            while (dbResult.next()) {
                lines.add(dbResult.getOriginal().getString(1));
            }
        } catch (SQLException e) {
            throw new DBDatabaseException(e, dataSource);
        }
        return lines;
    }

    public static String listToString(List<String> lines, String delimiter) {
        return String.join(CommonUtils.notEmpty(delimiter), lines);
    }
}
