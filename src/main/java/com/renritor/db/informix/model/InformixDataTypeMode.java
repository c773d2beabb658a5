package com.renritor.db.informix.model;

/**
 * Constant names match the single-letter codes of the mode column. BLANK is used when the code
 * matches none of them.
 */
public enum InformixDataTypeMode {
    B("Base (opaque) type"), // Base (opaque) type
    C("Collection type or unnamed ROW type"), // Collection type or unnamed ROW type
    D("Distinct type"), // Distinct type
    R("Named ROW type"), // Named ROW type
    S("Reserved for internal use"), // Reserved for internal use
    T("Reserved for internal use"), // Reserved for internal use
    BLANK("Built-in type"); // Built-in type

    private final String remarks;

    InformixDataTypeMode(String remarks) {
        this.remarks = remarks;
    }

    @Override
    public String toString() {
        // Example: D gives "D (Distinct type)".
        return name() + " (" + remarks + ")";
    }

}
