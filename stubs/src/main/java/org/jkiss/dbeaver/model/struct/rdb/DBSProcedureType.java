// Stand-in for the host's procedure types.
package org.jkiss.dbeaver.model.struct.rdb;

public enum DBSProcedureType {
    PROCEDURE,
    FUNCTION
}
