package com.renritor.db.informix.model;

public class InformixConstants
{
    /**
     * Lowercase. The prefix and substring checks on type names compare against it
     * case-sensitively.
     */
    public static final String TYPE_TIMESERIES = "timeseries";
}
