/*
 * Holds the SQL that creates and drops a table pairing a user_id with one free-text trace value
 * per row.
 */
package com.yn.shianzhuli.data.local.table;

public class TraceTable {
    public static final String TRACE_TABLE_NAME = "trace";

    public static final String CREATE_TRACE_TABLE = "CREATE TABLE " + TRACE_TABLE_NAME + " (" +
            "_id INTEGER PRIMARY KEY," +
            "user_id INTEGER,"+
            "trace TEXT"
            +");";

    public static final String DROP_TRACE_TABLE = "DROP TABLE IF EXISTS " + TRACE_TABLE_NAME;
}
