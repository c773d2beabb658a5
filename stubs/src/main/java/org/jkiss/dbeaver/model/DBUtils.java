// Stand-in for the host's object helpers.
package org.jkiss.dbeaver.model;

import java.util.*;

import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.runtime.*;
import org.jkiss.dbeaver.model.struct.*;

public class DBUtils {

    public static JDBCSession openMetaSession(DBRProgressMonitor monitor, DBSObject object, String task) {
        return new JDBCSession(object.getDataSource(), monitor);
    }

    public static <T extends DBSObject> T findObject(Collection<T> objects, String name) {
        for (T object : objects) {
            if (object.getName().equals(name)) {
                return object;
            }
        }
        return null;
    }

    public static String getQuotedIdentifier(DBSObject object) {
        // Always adds double quotes; DBeaver quotes only names its SQL dialect requires.
        return '"' + object.getName() + '"';
    }
}
