/*
 * Calls Host.main once over the stores script and captures what it prints, then checks those lines
 * and a few direct calls against the plug-in's classes. runHost fills the shared static fields
 * before any test runs. output holds everything Host.main printed, and dataSource is a second data
 * source opened through InformixDataSourceProvider. meter is a result set on joe.meter, already
 * moved to its first row. Most tests only search output, so they depend on Host's print format;
 * the last three also use dataSource or meter directly.
 */
package com.renritor.db.informix;

import static org.junit.jupiter.api.Assertions.*;
import static standin.Host.MONITOR;

import java.io.*;
import java.sql.ResultSet;
import java.util.List;

import com.renritor.db.informix.data.*;

import org.jkiss.dbeaver.DBDatabaseException;
import org.jkiss.dbeaver.ext.generic.model.*;
import org.jkiss.dbeaver.model.DBUtils;
import org.jkiss.dbeaver.model.data.DBDCursor;
import org.jkiss.dbeaver.model.exec.jdbc.*;
import org.jkiss.dbeaver.model.struct.DBSTypedObject;
import org.junit.jupiter.api.*;

import standin.Host;

/**
 * The plug-in's jobs on stubs/stores.sql, as standin.Host runs and prints them.
 */
class InformixPluginTest {

    /**
     * Host.main and Host.open both use this URL, so the printed run and the direct calls reach the
     * same teststores database.
     */
    private static final String URL = "jdbc:informix-sqli://localhost:9088/teststores";
    private static String output;
    private static GenericDataSource dataSource;
    private static JDBCResultSet meter;

    /**
     * Runs once before all tests and fills the three static fields they read, so a failure here
     * fails every test in the class.
     */
    @BeforeAll
    static void runHost() throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on, so each println lands in buffer before System.out is restored.
        System.setOut(new PrintStream(buffer, true));
        try {
            Host.main(new String[] {URL, "stubs/stores.sql"});
        } finally {
            // Restores the real stream even when Host.main throws, so output printed after this
            // point is not swallowed.
            System.setOut(out);
        }
        output = buffer.toString();
        dataSource = Host.open(new InformixDataSourceProvider(), URL, null);
        // meter stays open for the whole class; nextRow places it on the first row, whose columns
        // 1 and 2 the time series tests read.
        meter = DBUtils.openMetaSession(MONITOR, dataSource, "Test").createStatement().executeQuery("SELECT * FROM joe.meter");
        meter.nextRow();
    }

    private static void assertPrinted(String... lines) {
        for (String line : lines) {
            // The appended newline rejects a line that merely begins with the expected text, such
            // as a longer schema name; the expected line also serves as the failure message.
            assertTrue(output.contains(line + "\n"), line);
        }
    }

    @Test
    void opensInformixDataSource() {
        assertPrinted("features 3, data source InformixDataSource");
    }

    @Test
    void schemasAreTrimmedOwnersOfTablesAndViews() {
        assertPrinted("InformixSchema joe", "InformixSchema mary");
        // Checks the whole output, not only the schema lines.
        assertFalse(output.contains("nobody"));
    }

    @Test
    void tablesAreInformixTablesAndViewsStayGeneric() {
        assertPrinted("InformixTable customer", "GenericTable big_orders");
    }

    @Test
    void columnsAreInformixTableColumns() {
        assertPrinted("InformixTableColumn email CHARACTER VARYING");
    }

    @Test
    void constraintsHaveKeyColumnsOrTrimmedCheckText() {
        // Key constraints print an empty check definition, while the CHECK constraint prints no
        // columns and its trimmed condition.
        assertPrinted("PRIMARY_KEY pk_customer [customer_num, store_num] CheckConstraintDefinition=",
            "UNIQUE_KEY u_email [email] CheckConstraintDefinition=",
            "CHECK c_quantity [] CheckConstraintDefinition=(quantity > 0)");
    }

    @Test
    void dataTypesMergeExtendedTypes() {
        assertPrinted("type BOOLEAN 16 ExtendedId=1 Mode=B (Base (opaque) type)",
            "type reading_t 1111 ExtendedId=2 Mode=R (Named ROW type)");
    }

    @Test
    void namelessTypeTakesDescriptionAndUnknownModeIsBlank() {
        assertPrinted("type set(integer) 1111 ExtendedId=3 Mode=C (Collection type or unnamed ROW type)",
            "type lvarchar_t 1111 ExtendedId=4 Mode=BLANK (Built-in type)");
    }

    @Test
    void sqlErrorSurfacesAsDatabaseException() {
        // The catalog name does not exist, so loading its schemas must throw DBDatabaseException.
        assertThrows(DBDatabaseException.class, () -> new GenericCatalog(dataSource, "nosuchdb").getSchemas(MONITOR));
    }

    @Test
    void proceduresOfTheOwnerWithTheirType() {
        // Only the prefixes are checked here; the body text is checked by the next test.
        assertTrue(output.contains("PROCEDURE add_order: ") && output.contains("FUNCTION order_total: "));
    }

    @Test
    void procedureSourceJoinsBodyRowsInOrder() {
        assertPrinted("PROCEDURE add_order: CREATE PROCEDURE add_order(n INT) INSERT INTO orders VALUES (n, 1); END PROCEDURE;");
    }

    @Test
    void timeSeriesIsACursorReadFromTheFirstRowOnEachOpen() throws Exception {
        // The cursor line is followed by the same reading twice, which the test takes to mean each
        // open restarts at the first row.
        assertPrinted("row 1 Cursor (timeseries(reading_t))\n        row 2026-12-01 08:00:00.0 17.5\n        row 2026-12-01 08:00:00.0 17.5");
        DBDCursor cursor = (DBDCursor) Host.fetch(meter.getSession(), meter, 2);
        cursor.release();
        // Once released, the cursor yields null when opened again.
        assertNull(cursor.openResultSet(meter.getSession()));
    }

    @Test
    void timeSeriesHandlerGoesByTypeName() throws Exception {
        InformixValueHandlerProvider provider = new InformixValueHandlerProvider();
        for (String name : List.of("timeseries", "TimeSeries", "timeseries(reading_t)")) {
            // The handler is chosen from the type name alone: both other arguments are null, and
            // the typed object supplies only getTypeName, in any letter case and with or without a
            // row type.
            assertEquals(InformixTimeSeriesHandler.class, provider.getValueHandler(null, null, () -> name).getClass());
        }
        DBSTypedObject integer = () -> "integer";
        DBSTypedObject upperCase = () -> "TIMESERIES(ROW_T)";
        // A type that is not a time series reads column 1 as a plain value, here the integer 1.
        assertEquals(1, provider.getValueHandler(null, null, integer).fetchValueObject(null, meter, integer, 1));
        // An upper-case name with a different row type still gets a handler whose fetch of column
        // 2 returns a java.sql.ResultSet.
        assertInstanceOf(ResultSet.class, provider.getValueHandler(null, null, upperCase).fetchValueObject(null, meter, upperCase, 2));
    }
}
