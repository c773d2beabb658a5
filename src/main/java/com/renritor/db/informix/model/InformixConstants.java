package com.renritor.db.informix.model;

public class InformixConstants
{
    /**
     * Lowercase. The prefix check on type names compares against it case-sensitively.
     */
    public static final String TYPE_TIMESERIES = "timeseries";
}
