// Stand-in for the host's value handler.
package org.jkiss.dbeaver.model.data;

import org.jkiss.dbeaver.model.exec.*;
import org.jkiss.dbeaver.model.struct.*;

public interface DBDValueHandler {

    Object fetchValueObject(DBCSession session, DBCResultSet resultSet, DBSTypedObject type, int index) throws DBCException;
}
