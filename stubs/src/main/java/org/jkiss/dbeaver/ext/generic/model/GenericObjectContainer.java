// Stand-in for the host's generic container of procedures.
package org.jkiss.dbeaver.ext.generic.model;

import java.util.*;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.model.runtime.*;

public abstract class GenericObjectContainer implements GenericStructContainer {

    private final GenericDataSource dataSource;
    private final String name;
    private List<GenericProcedure> procedures;

    protected GenericObjectContainer(GenericDataSource dataSource, String name) {
        this.dataSource = dataSource;
        this.name = name;
    }

    public abstract GenericCatalog getCatalog();

    @Override
    public GenericDataSource getDataSource() {
        return dataSource;
    }

    @Override
    public String getName() {
        return name;
    }

    public List<GenericProcedure> getProcedures(DBRProgressMonitor monitor) throws DBException {
        // Reloads on every call; DBeaver's container caches its procedures.
        procedures = new ArrayList<>();
        dataSource.getMetaModel().loadProcedures(monitor, this);
        return procedures;
    }

    public void addProcedure(GenericProcedure procedure) {
        procedures.add(procedure);
    }
}
