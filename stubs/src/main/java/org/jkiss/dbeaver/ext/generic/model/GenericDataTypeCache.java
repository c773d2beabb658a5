// Stand-in for the host's generic data type cache.
package org.jkiss.dbeaver.ext.generic.model;

import java.sql.*;
import java.util.*;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.runtime.*;
import org.jkiss.dbeaver.model.struct.*;

public abstract class GenericDataTypeCache {

    protected final DBSObject owner;

    public GenericDataTypeCache(GenericStructContainer owner) {
        this.owner = owner;
    }

    /**
     * Each call opens a session and reads the driver's type list again, unlike DBeaver's cache,
     * which keeps the loaded list after the first read.
     */
    public List<GenericDataType> getAllObjects(DBRProgressMonitor monitor) throws DBException {
        List<GenericDataType> dataTypes = new ArrayList<>();
        try (JDBCSession session = DBUtils.openMetaSession(monitor, owner, "Load data types");
             JDBCResultSet dbResult = new JDBCResultSet(session, session.getMetaData().getTypeInfo())) {
            while (dbResult.next()) {
                dataTypes.add(makeDataType(dbResult, dbResult.getOriginal().getString("TYPE_NAME"), dbResult.getOriginal().getInt("DATA_TYPE")));
            }
        } catch (SQLException e) {
            throw new DBDatabaseException(e, owner.getDataSource());
        }
        addCustomObjects(monitor, (GenericStructContainer) owner, dataTypes);
        return dataTypes;
    }

    protected abstract void addCustomObjects(DBRProgressMonitor monitor, GenericStructContainer owner, List<GenericDataType> genericDataTypes) throws DBException;

    protected abstract GenericDataType makeDataType(JDBCResultSet dbResult, String typeName, int typeId);
}
