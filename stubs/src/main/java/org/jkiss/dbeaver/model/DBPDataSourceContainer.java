// Stand-in for the host's data source container.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.connection.*;

/**
 * An interface in DBeaver, a class here.
 */
public class DBPDataSourceContainer {

    private final DBPDriver driver;
    private final String url;

    public DBPDataSourceContainer(DBPDriver driver, String url) {
        this.driver = driver;
        this.url = url;
    }

    public DBPDriver getDriver() {
        return driver;
    }

    public String getUrl() {
        return url;
    }
}
