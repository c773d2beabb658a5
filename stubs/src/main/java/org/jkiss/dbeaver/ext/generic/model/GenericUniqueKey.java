// Stand-in for the host's generic key constraint.
package org.jkiss.dbeaver.ext.generic.model;

import java.util.*;

import org.jkiss.dbeaver.model.struct.*;

public class GenericUniqueKey {

    private final String name;
    private final DBSEntityConstraintType constraintType;
    private final List<String> columns = new ArrayList<>();

    /**
     * Ignores table, remarks and persisted; DBeaver's key keeps them.
     */
    public GenericUniqueKey(GenericTableBase table, String name, String remarks, DBSEntityConstraintType constraintType, boolean persisted) {
        this.name = name;
        this.constraintType = constraintType;
    }

    public String getName() {
        return name;
    }

    public DBSEntityConstraintType getConstraintType() {
        return constraintType;
    }

    public List<String> getColumns() {
        return columns;
    }

    public void addColumn(String columnName) {
        columns.add(columnName);
    }
}
