-- A sample database in H2 SQL: two owners' tables, a view, a time series and their catalog rows.
CREATE SCHEMA mary;
CREATE SCHEMA joe;
CREATE TABLE mary.customer(customer_num INT, store_num INT, email VARCHAR, PRIMARY KEY (customer_num, store_num), UNIQUE (email));
CREATE TABLE mary.orders(order_num INT PRIMARY KEY, quantity INT CHECK (quantity > 0));
CREATE VIEW mary.big_orders AS SELECT * FROM mary.orders WHERE quantity > 10;
CREATE DOMAIN "timeseries(reading_t)" AS ROW(tstamp TIMESTAMP, reading DOUBLE PRECISION);
CREATE TABLE joe.meter(meter_id INT, readings "timeseries(reading_t)");
INSERT INTO mary.customer VALUES (101, 1, 'ludwig@example.com');
INSERT INTO mary.orders VALUES (1001, 12), (1002, 3);
INSERT INTO joe.meter VALUES (1, ROW(TIMESTAMP '2026-12-01 08:00:00', 17.5)), (2, ROW(TIMESTAMP '2026-12-02 08:00:00', 18.25));

INSERT INTO systables VALUES (100, 'customer', 'mary', 'T'), (101, 'orders', 'mary', 'T'), (102, 'big_orders', 'mary', 'V'),
    (103, 'meter', 'joe', 'T'), (104, 'pending', 'nobody', '');
INSERT INTO syscolumns VALUES (100, 1, 'customer_num'), (100, 2, 'store_num'), (100, 3, 'email'), (101, 1, 'order_num');
INSERT INTO sysindexes(idxname, part1, part2) VALUES ('ix_customer', 1, 2), ('ix_email', 3, NULL), ('ix_orders', 1, NULL);
INSERT INTO sysconstraints VALUES (1, 'pk_customer', 100, 'P', 'ix_customer'), (2, 'u_email', 100, 'U', 'ix_email'),
    (3, 'pk_orders', 101, 'P', 'ix_orders'), (4, 'c_quantity', 101, 'C', NULL);
INSERT INTO syschecks VALUES (4, 'T', '  (quantity > 0)  '), (4, 'B', 'compiled');
INSERT INTO sysxtdtypes VALUES (1, 'B', 'BOOLEAN', 45, 1, 1), (2, 'R', 'reading_t', 4118, 16, 16), (3, 'C', NULL, 19, 0, 0),
    (4, 'X', 'lvarchar_t', 40, 0, 2048);
INSERT INTO sysxtddesc VALUES (3, 1, 'set(integer)'), (3, 2, 'not null');
INSERT INTO sysprocedures VALUES (1, 'add_order', 'mary', 'add_order', 't', 'integer'), (2, 'order_total', 'mary', 'order_total', 'f', '');
INSERT INTO sysprocbody VALUES (1, 'T', 2, ' INSERT INTO orders VALUES (n, 1); END PROCEDURE;'),
    (1, 'T', 1, 'CREATE PROCEDURE add_order(n INT)'), (1, 'D', 1, 'add_order(integer)'),
    (2, 'T', 2, ' RETURN 1; END FUNCTION;'), (2, 'T', 1, 'CREATE FUNCTION order_total() RETURNING INT;');
