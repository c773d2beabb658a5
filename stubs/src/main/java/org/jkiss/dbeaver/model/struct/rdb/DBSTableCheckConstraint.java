// Stand-in for the host's check constraint.
package org.jkiss.dbeaver.model.struct.rdb;

public interface DBSTableCheckConstraint {

    String getCheckConstraintDefinition();

    void setCheckConstraintDefinition(String definition);
}
