/*
 * Adds two Informix attributes to a generic data type, both shown as properties after the generic
 * ones. One is the extended type id from informix.sysxtdtypes and the other is the type mode.
 * InformixDataTypeCache fills them in, and types not listed in that catalog keep 0 and null.
 */
package com.renritor.db.informix.model;

import org.jkiss.dbeaver.ext.generic.model.GenericDataType;
import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.model.meta.Property;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;

public class InformixDataType extends GenericDataType {

    private long extendedId;
    /**
     * Null until InformixDataTypeCache sets it, and it is then BLANK whenever the catalog mode
     * value cannot be mapped to a constant.
     */
    private InformixDataTypeMode mode;

    public InformixDataType(GenericStructContainer struct,
                             int typeId, String typeName, String remarks,
                             boolean unsigned, boolean searchable, int precision, int minScale, int maxScale) {
        super(struct, typeId, typeName, remarks, unsigned, searchable, precision, minScale, maxScale);
    }

    public InformixDataType(GenericStructContainer struct, DBSTypedObject typedObject) {
        super(struct, typedObject);
    }

    @Property(viewable = true, order = 30)
    public long getExtendedId() {
        return extendedId;
    }

    public void setExtendedId(long extendedId) {
        this.extendedId = extendedId;
    }

    @Property(viewable = true, order = 31)
    public InformixDataTypeMode getMode() {
        return mode;
    }

    public void setMode(InformixDataTypeMode mode) {
        this.mode = mode;
    }

}
