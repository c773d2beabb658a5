// Stand-in for the host's database error.
package org.jkiss.dbeaver;

import org.jkiss.dbeaver.model.*;

public class DBDatabaseException extends DBException {

    public DBDatabaseException(Throwable cause, DBPDataSource dataSource) {
        super(cause);
    }
}
