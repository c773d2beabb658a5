// Stand-in for the host's session.
package org.jkiss.dbeaver.model.exec;

import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.runtime.*;

public interface DBCSession {

    DBRProgressMonitor getProgressMonitor();

    DBPDataSource getDataSource();
}
