// Stand-in for the host's generic table, which also serves views.
package org.jkiss.dbeaver.ext.generic.model;

import org.jkiss.dbeaver.model.exec.jdbc.*;

public class GenericTable extends GenericTableBase {

    public GenericTable(GenericStructContainer container, String tableName, String tableType, JDBCResultSet dbResult) {
        super(container, tableName);
    }
}
