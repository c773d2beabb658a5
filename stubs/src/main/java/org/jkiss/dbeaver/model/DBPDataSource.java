// Stand-in for the host's data source.
package org.jkiss.dbeaver.model;

import org.jkiss.dbeaver.model.exec.jdbc.*;

public interface DBPDataSource {

    DBPDataSourceContainer getContainer();

    JDBCExecutionContext getDefaultContext();
}
