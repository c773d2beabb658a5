// Stand-in for the host's object value handler.
package org.jkiss.dbeaver.model.impl.jdbc.data.handlers;

import java.sql.*;

import org.jkiss.dbeaver.model.data.*;
import org.jkiss.dbeaver.model.exec.*;
import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.struct.*;

public class JDBCObjectValueHandler implements DBDValueHandler {

    @Override
    public Object fetchValueObject(DBCSession session, DBCResultSet resultSet, DBSTypedObject type, int index) throws DBCException {
        JDBCResultSet dbResult = (JDBCResultSet) resultSet;
        try {
            return fetchColumnValue(session, dbResult, type, index);
        } catch (SQLException e) {
            throw new DBCException(e, dbResult.getSession().getExecutionContext());
        }
    }

    /**
     * Returns getObject as is, unlike the host, which wraps RowId and ResultSet values.
     */
    protected Object fetchColumnValue(DBCSession session, JDBCResultSet resultSet, DBSTypedObject type, int index) throws DBCException, SQLException {
        return resultSet.getObject(index);
    }
}
