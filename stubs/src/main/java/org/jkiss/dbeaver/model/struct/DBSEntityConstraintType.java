// Stand-in for the host's constraint types.
package org.jkiss.dbeaver.model.struct;

public enum DBSEntityConstraintType {
    PRIMARY_KEY,
    UNIQUE_KEY,
    CHECK
}
