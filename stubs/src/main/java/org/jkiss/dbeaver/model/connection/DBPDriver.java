// Stand-in for the host's driver description.
package org.jkiss.dbeaver.model.connection;

import org.jkiss.dbeaver.model.*;

public interface DBPDriver {

    DBPDriverLoader getDriverLoader(DBPDataSourceContainer container);
}
