// Stand-in for the host's base exception.
package org.jkiss.dbeaver;

public class DBException extends Exception {

    public DBException(Throwable cause) {
        super(cause);
    }
}
