package com.mad.android.minimaldaily.util.backup;

public abstract class SystemTables {

    // List of tables to ignore during export
    public static final SystemTableList IGNORED_TABLES;
    static {
        // Filled in a static block, so the list is complete before any export reads it.
        SystemTableList _IGNORED_TABLES = new SystemTableList();
        _IGNORED_TABLES.add("android_metadata");
        _IGNORED_TABLES.add("room_master_table"); // Room internal metadata
        _IGNORED_TABLES.add("sqlite_sequence");
        IGNORED_TABLES = _IGNORED_TABLES;
    }
}
