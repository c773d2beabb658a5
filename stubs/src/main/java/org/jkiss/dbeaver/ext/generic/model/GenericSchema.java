// Stand-in for the host's generic schema.
package org.jkiss.dbeaver.ext.generic.model;

import java.sql.*;
import java.util.*;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.runtime.*;

public class GenericSchema extends GenericObjectContainer {

    private final GenericCatalog catalog;

    public GenericSchema(GenericDataSource dataSource, GenericCatalog catalog, String schemaName) {
        super(dataSource, schemaName);
        this.catalog = catalog;
    }

    @Override
    public GenericCatalog getCatalog() {
        return catalog;
    }

    /**
     * Reloads on every call, without the table cache DBeaver uses.
     */
    public List<GenericTableBase> getTables(DBRProgressMonitor monitor) throws DBException {
        List<GenericTableBase> tables = new ArrayList<>();
        try (JDBCSession session = DBUtils.openMetaSession(monitor, this, "Load tables");
             JDBCResultSet dbResult = new JDBCResultSet(session, session.getMetaData().getTables(catalog.getName(), getName(), null, null))) {
            while (dbResult.next()) {
                tables.add(getDataSource().getMetaModel().createTableOrViewImpl(this,
                    dbResult.getOriginal().getString("TABLE_NAME"), dbResult.getOriginal().getString("TABLE_TYPE"), dbResult));
            }
        } catch (SQLException e) {
            throw new DBDatabaseException(e, getDataSource());
        }
        return tables;
    }
}
