package com.renritor.db.informix.model;

import org.jkiss.dbeaver.ext.generic.model.GenericProcedure;
import org.jkiss.dbeaver.ext.generic.model.GenericStructContainer;
import org.jkiss.dbeaver.model.struct.rdb.DBSProcedureType;

/**
 * Informix procedure or function, known by its PROCID in the system catalog.
 */
public class InformixProcedure extends GenericProcedure {

    private final int id;

    public InformixProcedure(GenericStructContainer container, int id, String procedureName, DBSProcedureType procedureType) {
        super(container, procedureName, procedureType);
        this.id = id;
    }

    public int getId() {
        return id;
    }
}
