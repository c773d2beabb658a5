// Stand-in for the host's generic data source, over one JDBC connection.
package org.jkiss.dbeaver.ext.generic.model;

import java.sql.*;
import java.util.*;

import org.jkiss.dbeaver.*;
import org.jkiss.dbeaver.ext.generic.model.meta.*;
import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.runtime.*;

public class GenericDataSource implements DBPDataSource, JDBCExecutionContext, GenericStructContainer {

    private final DBPDataSourceContainer container;
    private final GenericMetaModel metaModel;
    private Connection connection;

    public GenericDataSource(DBRProgressMonitor monitor, DBPDataSourceContainer container, GenericMetaModel metaModel) throws DBException {
        this.container = container;
        this.metaModel = metaModel;
        try {
            // Connects with the first ServiceLoader driver accepting the URL, passing empty
            // properties; DBeaver connects from the container's connection settings, including
            // credentials.
            for (Driver driver : ServiceLoader.load(Driver.class, container.getDriver().getDriverLoader(container).getClassLoader())) {
                connection = connection != null ? connection : driver.connect(container.getUrl(), new Properties());
            }
        } catch (SQLException e) {
            throw new DBDatabaseException(e, this);
        }
    }

    public GenericMetaModel getMetaModel() {
        return metaModel;
    }

    public List<GenericCatalog> getCatalogs(DBRProgressMonitor monitor) throws DBException {
        List<GenericCatalog> catalogs = new ArrayList<>();
        try (ResultSet dbResult = connection.getMetaData().getCatalogs()) {
            while (dbResult.next()) {
                catalogs.add(new GenericCatalog(this, dbResult.getString(1)));
            }
        } catch (SQLException e) {
            throw new DBDatabaseException(e, this);
        }
        return catalogs;
    }

    public List<GenericDataType> getDataTypes(DBRProgressMonitor monitor) throws DBException {
        return metaModel.createDataTypeCache(this).getAllObjects(monitor);
    }

    @Override
    public DBPDataSourceContainer getContainer() {
        return container;
    }

    @Override
    public JDBCExecutionContext getDefaultContext() {
        return this;
    }

    @Override
    public Connection getConnection(DBRProgressMonitor monitor) {
        return connection;
    }

    @Override
    public String getName() {
        return container.getUrl();
    }

    @Override
    public GenericDataSource getDataSource() {
        return this;
    }
}
