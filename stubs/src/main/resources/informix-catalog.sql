-- The Informix system catalog tables that the plug-in queries; run on each connection.
CREATE SCHEMA IF NOT EXISTS informix;
SET SCHEMA informix;
CREATE TABLE IF NOT EXISTS systables(tabid INT, tabname VARCHAR, owner CHAR(32), tabtype VARCHAR(1));
CREATE TABLE IF NOT EXISTS syscolumns(tabid INT, colno INT, colname VARCHAR);
CREATE TABLE IF NOT EXISTS sysindexes(idxname VARCHAR, part1 INT, part2 INT, part3 INT, part4 INT, part5 INT,
    part6 INT, part7 INT, part8 INT, part9 INT, part10 INT, part11 INT, part12 INT, part13 INT, part14 INT, part15 INT,
    part16 INT);
CREATE TABLE IF NOT EXISTS sysconstraints(constrid INT, constrname VARCHAR, tabid INT, constrtype CHAR(1),
    idxname VARCHAR);
CREATE TABLE IF NOT EXISTS syschecks(constrid INT, type CHAR(1), checktext VARCHAR);
CREATE TABLE IF NOT EXISTS sysxtdtypes(extended_id INT, mode CHAR(1), name VARCHAR, type INT, length INT, maxlen INT);
CREATE TABLE IF NOT EXISTS sysxtddesc(extended_id INT, seqno INT, description VARCHAR);
CREATE TABLE IF NOT EXISTS sysprocedures(procid INT, procname VARCHAR, owner CHAR(32), specificname VARCHAR,
    isproc CHAR(1), paramtypes VARCHAR);
CREATE TABLE IF NOT EXISTS sysprocbody(procid INT, datakey CHAR(1), seqno INT, data VARCHAR);
SET SCHEMA public;
SET SCHEMA_SEARCH_PATH informix, public;
