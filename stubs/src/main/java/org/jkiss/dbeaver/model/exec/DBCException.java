// Stand-in for the host's execution exception.
package org.jkiss.dbeaver.model.exec;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.model.exec.jdbc.*;

public class DBCException extends DBException {

    public DBCException(Throwable cause, JDBCExecutionContext context) {
        super(cause);
    }
}
