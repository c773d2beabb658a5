/*
 * Represents one Informix table constraint row. A single class holds primary, unique and check
 * constraints, carrying the check expression next to the unique-key data. createConstraintImpl in
 * InformixMetaModelExt builds it from the constraint load query and passes an empty string when
 * there is no check text.
 */
package com.renritor.db.informix.model;

import org.jkiss.dbeaver.ext.generic.model.GenericTableBase;
import org.jkiss.dbeaver.ext.generic.model.GenericUniqueKey;
import org.jkiss.dbeaver.model.meta.Property;
import org.jkiss.dbeaver.model.struct.DBSEntityConstraintType;
import org.jkiss.dbeaver.model.struct.rdb.DBSTableCheckConstraint;

public class InformixConstraint extends GenericUniqueKey implements DBSTableCheckConstraint {

    private String checkExpression;

    public InformixConstraint(GenericTableBase table,
                              String name,
                              DBSEntityConstraintType constraintType,
                              boolean persisted,
                              String checkExpression)
    {
        super(table, name, null, constraintType, persisted);
        this.checkExpression = checkExpression;
    }

    /**
     * Marked viewable, so the check expression is shown in the constraint's property view.
     */
    @Override
    @Property(viewable = true)
    public String getCheckConstraintDefinition() {
        return checkExpression;
    }

    @Override
    public void setCheckConstraintDefinition(String checkConstraintDefinition) {
        this.checkExpression = checkConstraintDefinition;
    }


}
