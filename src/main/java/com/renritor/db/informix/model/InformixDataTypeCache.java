/*
 * Builds InformixDataType objects from the JDBC type list, then reads Informix's extended type
 * catalog to enrich it. Each catalog row is matched by name against the types already collected. A
 * match gets its extended id and mode set; a type the JDBC list did not report is added as a new
 * Types.OTHER type first. makeDataType creates the objects for the JDBC list as InformixDataType,
 * which the cast in addCustomObjects relies on.
 */
package com.renritor.db.informix.model;

import java.sql.DatabaseMetaData;
import java.sql.SQLException;
import java.sql.Types;
import java.util.List;

import org.jkiss.dbeaver.DBDatabaseException;
import org.jkiss.dbeaver.DBException;
import org.jkiss.dbeaver.Log;
import org.jkiss.dbeaver.ext.generic.model.GenericDataType;
import org.jkiss.dbeaver.ext.generic.model.GenericDataTypeCache;
import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.model.DBUtils;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCSession;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCStatement;
import org.jkiss.dbeaver.model.impl.jdbc.JDBCUtils;
import org.jkiss.dbeaver.model.runtime.DBRProgressMonitor;
import org.jkiss.utils.CommonUtils;

/**
 * Informix data type cache
 */
class InformixDataTypeCache extends GenericDataTypeCache{
    private static final Log log = Log.getLog(InformixDataTypeCache.class);

    public InformixDataTypeCache(GenericStructContainer container) {
        super(container);
    }

    @Override
    protected void addCustomObjects(DBRProgressMonitor monitor, GenericStructContainer owner, List<GenericDataType> genericDataTypes)
            throws DBException
    {
        try (JDBCSession session = (JDBCSession)DBUtils.openMetaSession(monitor, owner, "Load informix data types")) {
            try (JDBCStatement dbStat = session.prepareStatement(
                    "SELECT dt.*,dtd.description FROM informix.sysxtdtypes dt\n" +
                            "LEFT OUTER JOIN informix.sysxtddesc dtd ON dtd.extended_id=dt.extended_id AND dtd.seqno=1\n" +
                            "ORDER BY dt.name"
            )) {
                monitor.subTask("Load Informix data types");
                dbStat.setFetchSize(1000);
                dbStat.executeStatement();
                try (JDBCResultSet dbResult = dbStat.getResultSet()) {
                    if (dbResult != null) {
                        while (dbResult.next()) {
                            // On cancel the loop stops early, and the types already added or
                            // updated stay in the list.
                            if (monitor.isCanceled()) {
                                break;
                            }
                            String typeName = JDBCUtils.safeGetStringTrimmed(dbResult, "name");
                            String description = JDBCUtils.safeGetStringTrimmed(dbResult, "description");
                            // A blank name falls back to the description. A row where both are
                            // empty is skipped, since it cannot be matched or named.
                            if (CommonUtils.isEmpty(typeName)) {
                                typeName = description;
                            }
                            if (CommonUtils.isEmpty(typeName)) {
                                log.debug("Empty data type name");
                                continue;
                            }
                            // The name lookup goes through DBUtils.findObject over the types
                            // collected so far, including ones added by earlier rows of this loop.
                            InformixDataType prefetchedDataType = (InformixDataType) DBUtils.findObject(
                                    genericDataTypes,
                                    typeName);
                            long extendedId = JDBCUtils.safeGetLong(dbResult, "extended_id");

                            int type = JDBCUtils.safeGetInt(dbResult, "type");
                            long length = JDBCUtils.safeGetLong(dbResult, "length");
                            long maxLength = JDBCUtils.safeGetLong(dbResult, "maxlen");
                            // The mode column's text picks the enum constant by name, with BLANK
                            // given as the default.
                            InformixDataTypeMode mode = CommonUtils.valueOf(InformixDataTypeMode.class,
                                    JDBCUtils.safeGetString(dbResult, "mode"), InformixDataTypeMode.BLANK);

                            if (prefetchedDataType == null) {
                                // A new type has no remarks and no scale, and takes maxlen as its
                                // precision. The (int) cast keeps only the low 32 bits, so a
                                // maxlen of 2048 becomes precision 2048, but values beyond int
                                // range would not carry over.
                                InformixDataType dt = new InformixDataType(
                                    owner,
                                    Types.OTHER,
                                    typeName,
                                    null,
                                    false,
                                    false,
                                    (int)maxLength,
                                    0,
                                    0);

                                genericDataTypes.add(dt);
                                prefetchedDataType = dt;
                            }

                            // These run for both matched and newly created types, so every named
                            // catalog row leaves its id and mode on a type in the list.
                            prefetchedDataType.setExtendedId(extendedId);
                            prefetchedDataType.setMode(mode);
                        }
                    }
                }
            }
        } catch (SQLException ex) {
            // SQL errors from the query or from reading rows are rethrown as a database exception
            // tied to the owner's data source.
            throw new DBDatabaseException(ex, owner.getDataSource());
        }
    }

    @Override
    protected GenericDataType makeDataType(JDBCResultSet dbResult, String typeName, int typeId) {
        // Columns are read from a standard DatabaseMetaData type-info row. LOCAL_TYPE_NAME becomes
        // the remarks, and the type counts as searchable unless SEARCHABLE equals typePredNone.
        return new InformixDataType(
            (GenericStructContainer) owner,
            typeId,
            typeName,
            JDBCUtils.safeGetString(dbResult, "LOCAL_TYPE_NAME"),
            JDBCUtils.safeGetBoolean(dbResult, "UNSIGNED_ATTRIBUTE"),
            JDBCUtils.safeGetInt(dbResult, "SEARCHABLE") != DatabaseMetaData.typePredNone,
            JDBCUtils.safeGetInt(dbResult, "PRECISION"),
            JDBCUtils.safeGetInt(dbResult, "MINIMUM_SCALE"),
            JDBCUtils.safeGetInt(dbResult, "MAXIMUM_SCALE"));
    }

}
