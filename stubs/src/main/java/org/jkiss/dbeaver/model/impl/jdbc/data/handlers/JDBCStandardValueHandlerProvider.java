// Stand-in for the host's standard value handler provider.
package org.jkiss.dbeaver.model.impl.jdbc.data.handlers;

import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.data.*;
import org.jkiss.dbeaver.model.struct.*;

public class JDBCStandardValueHandlerProvider {

    /**
     * Every type gets the object handler, unlike the host's provider.
     */
    public DBDValueHandler getValueHandler(DBPDataSource dataSource, DBDFormatSettings preferences, DBSTypedObject typedObject) {
        return new JDBCObjectValueHandler();
    }
}
