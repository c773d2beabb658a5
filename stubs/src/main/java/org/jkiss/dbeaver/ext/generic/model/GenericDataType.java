// Stand-in for the host's generic data type.
package org.jkiss.dbeaver.ext.generic.model;

import org.jkiss.dbeaver.model.struct.*;

public class GenericDataType implements DBSObject {

    private final GenericStructContainer owner;
    private final int typeId;
    private final String name;

    /**
     * Keeps only owner, type id and name; DBeaver's GenericDataType also keeps remarks, precision
     * and scales.
     */
    public GenericDataType(GenericStructContainer owner, int typeId, String typeName, String remarks, boolean unsigned, boolean searchable, int precision, int minScale, int maxScale) {
        this.owner = owner;
        this.typeId = typeId;
        this.name = typeName;
    }

    public GenericDataType(GenericStructContainer owner, DBSTypedObject typedObject) {
        this(owner, 0, typedObject.getTypeName(), null, false, false, 0, 0, 0);
    }

    @Override
    public String getName() {
        return name;
    }

    public int getTypeID() {
        return typeId;
    }

    @Override
    public GenericDataSource getDataSource() {
        return owner.getDataSource();
    }
}
