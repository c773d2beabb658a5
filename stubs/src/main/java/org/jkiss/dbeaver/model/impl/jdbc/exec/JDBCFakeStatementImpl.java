// Stand-in for the host's statement of a result set that no statement made.
package org.jkiss.dbeaver.model.impl.jdbc.exec;

import org.jkiss.dbeaver.model.exec.jdbc.*;

public class JDBCFakeStatementImpl extends JDBCStatement {

    public JDBCFakeStatementImpl(JDBCSession session, String query, boolean disableLogging) {
        super(session, null);
    }
}
