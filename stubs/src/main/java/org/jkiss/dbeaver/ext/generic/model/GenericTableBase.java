// Stand-in for the host's generic table base.
package org.jkiss.dbeaver.ext.generic.model;

import java.sql.*;
import java.util.*;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.ext.generic.model.meta.*;
import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.impl.jdbc.*;
import org.jkiss.dbeaver.model.runtime.*;
import org.jkiss.dbeaver.model.struct.*;

public abstract class GenericTableBase implements DBSObject {

    private final GenericStructContainer container;
    private final String name;

    protected GenericTableBase(GenericStructContainer container, String name) {
        this.container = container;
        this.name = name;
    }

    public GenericSchema getSchema() {
        return (GenericSchema) container;
    }

    @Override
    public String getName() {
        return name;
    }

    @Override
    public GenericDataSource getDataSource() {
        return container.getDataSource();
    }

    /**
     * Reloads on every call; DBeaver serves columns from the container's table cache.
     */
    public List<GenericTableColumn> getColumns(DBRProgressMonitor monitor) throws DBException {
        List<GenericTableColumn> columns = new ArrayList<>();
        try (JDBCSession session = DBUtils.openMetaSession(monitor, this, "Load columns");
             JDBCResultSet dbResult = new JDBCResultSet(session, session.getMetaData().getColumns(
                 getSchema().getCatalog().getName(), getSchema().getName(), name, null))) {
            ResultSet rs = dbResult.getOriginal();
            while (rs.next()) {
                columns.add(getDataSource().getMetaModel().createTableColumnImpl(monitor, dbResult, this,
                    rs.getString("COLUMN_NAME"), rs.getString("TYPE_NAME"), rs.getInt("DATA_TYPE"), rs.getInt("SOURCE_DATA_TYPE"),
                    rs.getInt("ORDINAL_POSITION"), rs.getLong("COLUMN_SIZE"), rs.getLong("CHAR_OCTET_LENGTH"),
                    rs.getInt("DECIMAL_DIGITS"), rs.getInt("COLUMN_SIZE"), rs.getInt("NUM_PREC_RADIX"),
                    rs.getInt("NULLABLE") == DatabaseMetaData.columnNoNulls, rs.getString("REMARKS"), rs.getString("COLUMN_DEF"),
                    "YES".equals(rs.getString("IS_AUTOINCREMENT")), "YES".equals(rs.getString("IS_GENERATEDCOLUMN"))));
            }
        } catch (SQLException e) {
            throw new DBDatabaseException(e, getDataSource());
        }
        return columns;
    }

    /**
     * Reloads on every call and asks the meta model directly; DBeaver reads constraints through
     * the container's constraint key cache.
     */
    public List<GenericUniqueKey> getConstraints(DBRProgressMonitor monitor) throws DBException {
        GenericMetaModel metaModel = getDataSource().getMetaModel();
        Map<String, GenericUniqueKey> constraints = new LinkedHashMap<>();
        if (!metaModel.supportsUniqueKeys()) {
            return List.of();
        }
        try (JDBCSession session = DBUtils.openMetaSession(monitor, this, "Load constraints");
             JDBCStatement dbStat = metaModel.prepareUniqueConstraintsLoadStatement(session, container, this)) {
            dbStat.executeStatement();
            JDBCResultSet dbResult = dbStat.getResultSet();
            while (dbResult.next()) {
                DBSEntityConstraintType type = metaModel.getUniqueConstraintType(dbResult);
                if (type != DBSEntityConstraintType.CHECK || metaModel.supportsCheckConstraints()) {
                    String columnName = JDBCUtils.safeGetStringTrimmed(dbResult, "COLUMN_NAME");
                    GenericUniqueKey constraint = constraints.computeIfAbsent(JDBCUtils.safeGetStringTrimmed(dbResult, "PK_NAME"),
                        constraintName -> metaModel.createConstraintImpl(this, constraintName, type, dbResult, true));
                    if (columnName != null) {
                        constraint.addColumn(columnName);
                    }
                }
            }
        } catch (SQLException e) {
            throw new DBDatabaseException(e, getDataSource());
        }
        return new ArrayList<>(constraints.values());
    }
}
