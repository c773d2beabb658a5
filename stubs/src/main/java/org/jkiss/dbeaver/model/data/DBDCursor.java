// Stand-in for the host's cursor value.
package org.jkiss.dbeaver.model.data;

import org.jkiss.dbeaver.model.exec.*;

public interface DBDCursor {

    Object getRawValue();

    boolean isNull();

    boolean isModified();

    void release();

    DBCResultSet openResultSet(DBCSession session) throws DBCException;

    String getCursorName();
}
