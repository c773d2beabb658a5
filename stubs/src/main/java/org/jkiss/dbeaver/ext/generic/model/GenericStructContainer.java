// Stand-in for the host's container of generic objects.
package org.jkiss.dbeaver.ext.generic.model;

import org.jkiss.dbeaver.model.struct.*;

public interface GenericStructContainer extends DBSObject {

    @Override
    GenericDataSource getDataSource();
}
