// Stand-in for the host's driver loader.
package org.jkiss.dbeaver.model.connection;

public interface DBPDriverLoader {

    ClassLoader getClassLoader();
}
