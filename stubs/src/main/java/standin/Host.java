// Stand-in for the host program: loads the plug-in from plugin.xml and prints what it reads.
package standin;

import static java.lang.System.out;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import javax.xml.parsers.*;

import org.jkiss.dbeaver.ext.generic.*;
import org.jkiss.dbeaver.ext.generic.model.*;
import org.jkiss.dbeaver.ext.generic.model.meta.*;
import org.jkiss.dbeaver.model.*;
import org.jkiss.dbeaver.model.data.*;
import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.impl.jdbc.data.handlers.*;
import org.jkiss.dbeaver.model.meta.*;
import org.jkiss.dbeaver.model.runtime.*;
import org.jkiss.dbeaver.model.struct.*;

public class Host {

    public static final DBRProgressMonitor MONITOR = new DBRProgressMonitor() {};

    private static JDBCStandardValueHandlerProvider handlers;

    public static void main(String[] args) throws Exception {
        GenericDataSourceProvider<?> provider = (GenericDataSourceProvider<?>) create("datasource");
        GenericDataSource dataSource = open(provider, args[0], args.length > 1 ? args[1] : null);
        out.println("features " + provider.getFeatures() + ", data source " + dataSource.getClass().getSimpleName());
        for (var dataType : dataSource.getDataTypes(MONITOR)) {
            out.println("type " + dataType.getName() + " " + dataType.getTypeID() + getProperties(dataType));
        }
        for (var catalog : dataSource.getCatalogs(MONITOR)) {
            out.println("catalog " + catalog.getName());
            for (var schema : catalog.getSchemas(MONITOR)) {
                out.println("  " + schema.getClass().getSimpleName() + " " + schema.getName());
                for (var table : schema.getTables(MONITOR)) {
                    out.println("    " + table.getClass().getSimpleName() + " " + table.getName());
                    for (var column : table.getColumns(MONITOR)) {
                        out.println("      " + column.getClass().getSimpleName() + " " + column.getName() + " " + column.getTypeName());
                    }
                    for (var constraint : table.getConstraints(MONITOR)) {
                        out.println("      " + constraint.getConstraintType() + " " + constraint.getName() + " " + constraint.getColumns() + getProperties(constraint));
                    }
                    JDBCSession session = DBUtils.openMetaSession(MONITOR, table, "Read rows");
                    try (var dbResult = session.createStatement().executeQuery("SELECT * FROM "
                            + DBUtils.getQuotedIdentifier(table.getSchema()) + "." + DBUtils.getQuotedIdentifier(table))) {
                        printRows(session, dbResult, "      ");
                    }
                }
                for (var procedure : schema.getProcedures(MONITOR)) {
                    out.println("    " + procedure.getProcedureType() + " " + procedure.getName() + ": " + procedure.getSource(MONITOR));
                }
            }
        }
    }

    /**
     * Takes the class attribute of the first element with this tag in plugin.xml in the working
     * directory and calls its no-argument constructor, where the host instead reads plugin.xml
     * through its extension registry.
     */
    public static Object create(String tag) throws Exception {
        String className = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(new File("plugin.xml"))
            .getElementsByTagName(tag).item(0).getAttributes().getNamedItem("class").getNodeValue();
        return Class.forName(className).getDeclaredConstructor().newInstance();
    }

    /**
     * Opens a data source, then runs the script on it when one is given.
     */
    public static GenericDataSource open(GenericDataSourceProvider<?> provider, String url, String script) throws Exception {
        GenericDataSource dataSource = provider.openDataSource(MONITOR,
            new DBPDataSourceContainer(container -> Host.class::getClassLoader, url), (GenericMetaModel) create("meta"));
        if (script != null) {
            try (var dbStat = DBUtils.openMetaSession(MONITOR, dataSource, "Run script").prepareStatement("RUNSCRIPT FROM ?")) {
                dbStat.setString(1, script);
                dbStat.executeStatement();
            }
        }
        return dataSource;
    }

    /**
     * Reads a value through the handler that plugin.xml's provider gives for its type name.
     */
    public static Object fetch(JDBCSession session, JDBCResultSet dbResult, int index) throws Exception {
        if (handlers == null) {
            handlers = (JDBCStandardValueHandlerProvider) create("provider");
        }
        String typeName = dbResult.getOriginal().getMetaData().getColumnTypeName(index);
        DBSTypedObject type = () -> typeName;
        return handlers.getValueHandler(session.getDataSource(), null, type).fetchValueObject(session, dbResult, type, index);
    }

    private static void printRows(JDBCSession session, JDBCResultSet dbResult, String indent) throws Exception {
        while (dbResult.nextRow()) {
            out.print(indent + "row");
            for (int i = 1; i <= dbResult.getOriginal().getMetaData().getColumnCount(); i++) {
                Object value = fetch(session, dbResult, i);
                out.print(" " + value);
                if (value instanceof DBDCursor cursor) {
                    out.println();
                    printRows(session, (JDBCResultSet) cursor.openResultSet(session), indent + "  ");
                    printRows(session, (JDBCResultSet) cursor.openResultSet(session), indent + "  ");
                    cursor.release();
                }
            }
            out.println();
        }
    }

    private static String getProperties(Object object) throws Exception {
        StringBuilder text = new StringBuilder();
        Method[] methods = object.getClass().getMethods();
        // Lists every public method marked with @Property, sorted by name, and ignores the
        // annotation's order and viewable, which the host uses to lay out the properties it shows.
        Arrays.sort(methods, Comparator.comparing(Method::getName));
        for (Method method : methods) {
            if (method.isAnnotationPresent(Property.class)) {
                text.append(' ').append(method.getName().substring(3)).append('=').append(method.invoke(object));
            }
        }
        return text.toString();
    }
}
