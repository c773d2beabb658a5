/*
 * Plugs Informix-specific metadata loading into the generic model. It creates the Informix data
 * source, type cache, table and column objects, and it reads schemas, constraints, procedures and
 * procedure source from the Informix system catalogs. The constraint query built in
 * prepareUniqueConstraintsLoadStatement supplies the constrtype and checktext columns.
 * getUniqueConstraintType then reads constrtype to pick the constraint kind, and
 * createConstraintImpl reads checktext to build each InformixConstraint. loadProcedures stores
 * each procedure's PROCID, which getProcedureDDL later uses to fetch its body.
 */
package com.renritor.db.informix.model;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

import org.jkiss.code.NotNull;
import org.jkiss.code.Nullable;
import org.jkiss.dbeaver.DBDatabaseException;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.ext.generic.model.GenericCatalog;
import org.jkiss.dbeaver.ext.generic.model.GenericDataSource;
import org.jkiss.dbeaver.ext.generic.model.GenericObjectContainer;
import org.jkiss.dbeaver.ext.generic.model.GenericProcedure;
import org.jkiss.dbeaver.ext.generic.model.GenericSchema;
import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.ext.generic.model.GenericTableColumn;
import org.jkiss.dbeaver.ext.generic.model.GenericUniqueKey;
import org.jkiss.dbeaver.ext.informix.InformixUtils;
import org.jkiss.dbeaver.ext.informix.model.InformixMetaModel;
import org.jkiss.dbeaver.model.DBPDataSourceContainer;
import org.jkiss.dbeaver.model.DBUtils;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCPreparedStatement;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCStatement;
import org.jkiss.dbeaver.model.impl.jdbc.JDBCUtils;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.dbeaver.model.struct.DBSEntityConstraintType;
import org.jkiss.dbeaver.model.struct.rdb.DBSProcedureType;
import org.jkiss.utils.CommonUtils;

public class InformixMetaModelExt extends InformixMetaModel
{

    private static final Log log = Log.getLog(InformixMetaModelExt.class);

    @Override
    public InformixDataSource createDataSourceImpl(@NotNull DBRProgressMonitor monitor, @NotNull DBPDataSourceContainer 	container) throws DBException {
        // The data source gets this model instance, so later metadata calls on it come back to
        // these overrides.
        return new InformixDataSource(monitor, container, this);
    }

    @Override
    public InformixDataTypeCache createDataTypeCache(GenericStructContainer container) {
        // The type cache is the one that adds Informix extended types and their modes.
        return new InformixDataTypeCache(container);
    }

    @Override
    public boolean isSchemasOptional() {
        // Schemas are required, so objects are always placed under the owner-based schemas loaded
        // below.
        return false;
    }


    /**
     * Query for loading schemas
     * @param session JDBC session
     * @param dataSource data source
     * @param catalog catalog
     * @throws DBException on error 
     */
    @Override
    public List<GenericSchema> loadSchemas(JDBCSession session, GenericDataSource dataSource, GenericCatalog catalog) throws DBException {
        // A named catalog prefixes the table as "db:", so catalog "stores" queries
        // "stores:informix.systables". UNIQUE gives each owner once, and rows whose tabtype is
        // empty are left out.
        String sql =
            "SELECT UNIQUE owner FROM " +
                (catalog != null && catalog.getName() != null ? catalog.getName() + ":" : "") +
                "informix.systables WHERE tabtype != ''";

        final List<GenericSchema> schemaList = new ArrayList<>();
        try (JDBCStatement dbStat = session.createStatement()) {
            try (JDBCResultSet dbResult = dbStat.executeQuery(sql)) {
                while (dbResult.next()) {
                    // The owner name is trimmed, and a null becomes an empty string so that every
                    // row still yields a schema.
                    final String name = JDBCUtils.safeGetStringTrimmed(dbResult, 1);
                    InformixSchema schema = new InformixSchema(
                        dataSource,
                        catalog,
                        CommonUtils.notEmpty(name));

                    schemaList.add(schema);
                }
            }
            return schemaList;
        } catch (SQLException e) {
            throw new DBDatabaseException(e, dataSource);
        }
    }

    @Override
    public GenericTableBase createTableOrViewImpl(@NotNull GenericStructContainer container, @Nullable String name, @Nullable String type, @Nullable JDBCResultSet dbResult) {
        // Only types recognised as views use the generic object. Tables, and rows with a null
        // type, become InformixTable.
        if (type != null && isView(type)) {
            return super.createTableOrViewImpl(container, name, type, dbResult);
        } else {
            return new InformixTable(container, name, type, dbResult);
        }
    }

    @Override
    public GenericTableColumn createTableColumnImpl(DBRProgressMonitor monitor, JDBCResultSet dbResult, GenericTableBase table, String columnName, String typeName, int valueType, int sourceType, int ordinalPos, long columnSize, long charLength, Integer scale, Integer precision, int radix, boolean notNull, String remarks, String defaultValue, boolean autoIncrement, boolean autoGenerated) throws DBException {
        // Every column attribute is passed through. The monitor and the result set row are not
        // used for Informix columns.
        return new InformixTableColumn(table, columnName, typeName, valueType, sourceType, ordinalPos, columnSize, charLength, scale, precision, radix, notNull, remarks, defaultValue, autoIncrement, autoGenerated);
    }

    @Override
    public JDBCStatement prepareUniqueConstraintsLoadStatement(JDBCSession session, GenericStructContainer owner, GenericTableBase forParent) throws SQLException, DBException {
        // Key columns are found by matching syscolumns.colno against the sixteen part columns of
        // the constraint's index, giving one row per key column. Check constraints have no index,
        // so their column fields come back null, and their text comes from the syschecks rows of
        // type 'T'.
        JDBCPreparedStatement dbStat = session.prepareStatement(
                "SELECT tab.tabname AS TABLE_NAME, constr.constrname AS PK_NAME, constr.constrtype, chk.checktext,\n" +
                        "  c1.colname as COLUMN_NAME, c1.colno as KEY_SEQ\n" +
                        "  from sysconstraints constr\n" +
                        "  join systables tab on tab.tabid = constr.tabid\n" +
                        "  left outer join syschecks chk on chk.constrid = constr.constrid and chk.type = 'T'\n" +
                        "  left outer join sysindexes i on i.idxname = constr.idxname\n" +
                        "  left outer join syscolumns c1 on c1.tabid = tab.tabid AND c1.colno IN (part1, part2, part3, part4, part5, part6, part7, part8, \n" +
                        "    part9, part10, part11, part12, part13, part14, part15, part16)\n" +
                        "  WHERE constr.constrtype IN ('P', 'U', 'C') " +
                        " AND tab.owner =?" + (forParent != null ? " AND tab.tabname=?" : ""));
        // For a single table, the owner filter uses that table's schema name and the table name
        // fills the second parameter. Otherwise only the container's name is bound, and every
        // table of that owner is loaded.
        if (forParent != null) {
            dbStat.setString(1, forParent.getSchema().getName());
            dbStat.setString(2, forParent.getName());
        } else {
            dbStat.setString(1, owner.getName());
        }
        return dbStat;
    }

    @Nullable
    @Override
    public DBSEntityConstraintType getUniqueConstraintType(@NotNull JDBCResultSet dbResult) throws DBException, SQLException {
        // The query only returns P, U and C rows. So P maps to a primary key, C to a check, and
        // anything else non-null to a unique key; a missing value defers to the base model.
        String type = JDBCUtils.safeGetString(dbResult, "constrtype");
        if (type != null) {
            if ("P".equals(type)) {
                return DBSEntityConstraintType.PRIMARY_KEY;
            } else if ("C".equals(type)) {
                return DBSEntityConstraintType.CHECK;
            } else {
                return DBSEntityConstraintType.UNIQUE_KEY;
            }
        }
        return super.getUniqueConstraintType(dbResult);
    }

    @Override
    public GenericUniqueKey createConstraintImpl(@NotNull GenericTableBase table, @NotNull String constraintName, @NotNull DBSEntityConstraintType constraintType, @Nullable JDBCResultSet dbResult, boolean persisted) {
        // Check text is read only when a result row is given. A null value becomes an empty string
        // before trimming, so "  (qty > 0) " is stored as "(qty > 0)".
        String expression = "";
        if (dbResult != null) {
            expression = JDBCUtils.safeGetString(dbResult, "checktext");
        }
        return new InformixConstraint(table, constraintName, constraintType, persisted, CommonUtils.notEmpty(expression).trim());
    }

    @Override
    public boolean supportsCheckConstraints() {
        return true;
    }

    @Override
    public boolean supportsUniqueKeys() {
        return true;
    }

    @Override
    public void loadProcedures(@NotNull DBRProgressMonitor monitor, @NotNull GenericObjectContainer container) throws DBException {
        GenericDataSource dataSource = container.getDataSource();
        GenericCatalog catalog = container.getCatalog();
        // Procedures are filtered by OWNER equal to the container's name. The catalog, when
        // present, is quoted and used as a "db:" prefix, as the schema query does.
        try (JDBCSession session = (JDBCSession) DBUtils.openMetaSession(monitor, container, "Read Informix procedures")) {
            try (JDBCPreparedStatement dbStat = session.prepareStatement(
                    "SELECT PROCNAME, PROCID, SPECIFICNAME, ISPROC, PARAMTYPES FROM " +
                            (catalog != null ? DBUtils.getQuotedIdentifier(catalog) + ":" : "") +
                            "informix.SYSPROCEDURES WHERE OWNER = ?"))
            {
                dbStat.setString(1, container.getName());
                try (JDBCResultSet dbResult = dbStat.executeQuery()) {
                    while (dbResult.nextRow()) {
                        DBSProcedureType routineType = DBSProcedureType.PROCEDURE;
                        try {
                            // An ISPROC of "f" in any case marks a function, and any other value
                            // leaves the routine a procedure. An IllegalArgumentException while
                            // reading it is only logged, and the row keeps PROCEDURE.
                            final String isProc = JDBCUtils.safeGetString(dbResult, "ISPROC");
                            if ("f".equalsIgnoreCase(isProc)) {
                                routineType = DBSProcedureType.FUNCTION;
                            }
                        } catch (IllegalArgumentException e) {
                            log.warn(e);
                        }
                        // The PROCID is kept on the procedure because getProcedureDDL looks up its
                        // body by that id.
                        final InformixProcedure procedure = new InformixProcedure(
                                container,
                                JDBCUtils.safeGetInt(dbResult, "PROCID"),
                                JDBCUtils.safeGetString(dbResult, "PROCNAME"),
                                routineType);
                        container.addProcedure(procedure);
                    }
                }
            }
        } catch (SQLException e) {
            throw new DBDatabaseException(e, dataSource);
        }
    }

    @Override
    public String getProcedureDDL(DBRProgressMonitor monitor, GenericProcedure sourceObject) throws DBException {
        InformixProcedure informixProcedure = (InformixProcedure) sourceObject;

        // The id is formatted into the statement as a quoted literal. Only text rows (datakey 'T')
        // are read, and they are ordered by seqno so the body pieces come back in sequence.
        String sqlProcedure = String.format("select b.data from sysprocbody b " +
                "join sysprocedures p on b.procid=p.procid " +
                "where datakey='T' and p.procid = '%s'" +
                "order by b.procid, b.seqno",
                    informixProcedure.getId());
        // The selected body rows are fetched through InformixUtils.getSource and joined into one
        // string by InformixUtils.listToString.
        return InformixUtils.listToString(InformixUtils.getSource(monitor, sqlProcedure, informixProcedure.getName(), (GenericDataSource) informixProcedure.getDataSource()), null);
    }

}
