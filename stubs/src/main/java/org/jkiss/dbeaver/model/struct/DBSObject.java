// Stand-in for the host's named object of a data source.
package org.jkiss.dbeaver.model.struct;

import org.jkiss.dbeaver.model.*;

public interface DBSObject {

    String getName();

    DBPDataSource getDataSource();
}
