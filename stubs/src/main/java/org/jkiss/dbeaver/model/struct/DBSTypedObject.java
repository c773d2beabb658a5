// Stand-in for the host's object with a data type.
package org.jkiss.dbeaver.model.struct;

public interface DBSTypedObject {

    String getTypeName();
}
