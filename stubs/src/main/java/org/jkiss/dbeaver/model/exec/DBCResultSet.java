// Stand-in for the host's result set.
package org.jkiss.dbeaver.model.exec;

public interface DBCResultSet {

    boolean nextRow() throws DBCException;
}
