/*
 * A GenericTable subclass that adds no behaviour: its constructor passes the container, name,
 * table type and current metadata row straight to GenericTable.
 */
package com.renritor.db.informix.model;

import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.ext.generic.model.GenericTable;
import org.jkiss.dbeaver.model.exec.jdbc.JDBCResultSet;

/**
 * Informix table. Views stay generic.
 */
public class InformixTable extends GenericTable {

    public InformixTable(GenericStructContainer container, String tableName, String tableType, JDBCResultSet dbResult) {
        super(container, tableName, tableType, dbResult);
    }
}
