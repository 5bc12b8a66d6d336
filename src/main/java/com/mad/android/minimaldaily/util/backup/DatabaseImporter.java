/*
 * Restores a JSON backup by inserting the rows of each array whose key names an existing user
 * table. For each such table it reads the column names once and caches them in tableColumnCache.
 * It keeps only the JSON keys that are real columns, builds one INSERT OR REPLACE with a
 * placeholder per column, and binds every object row within one transaction per table. Blank or
 * unparseable input changes nothing. A failure on a table, row or value skips that item and the
 * restore goes on.
 */
package com.mad.android.minimaldaily.util.backup;

import android.database.Cursor;

import com.mad.android.minimaldaily.model.AppDatabase;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import u1ec3.u14f4_2;

import u3796.u3a4d_2;

public abstract class DatabaseImporter {

    // Cache for table column names to optimize restore operations
    public static final HashMap<String, Set<String>> tableColumnCache = new HashMap<>();

    public static void restore(AppDatabase database, String backupContent) {
        if (backupContent.trim().isEmpty()) return;
        JsonObject importDB;
        try {
            // A parse failure, or a top level that is not an object (the cast throws), returns
            // without changes.
            importDB = (JsonObject) new Gson().fromJson(backupContent, JsonObject.class);
        } catch (Exception e) {
            return;
        }
        u14f4_2 db = new u14f4_2(database.getOpenHelper().getWritableDatabase());

        // Collect the names of the existing tables
        Set<String> existingTables = new HashSet<>();
        Cursor cursor = null;
        try {
            // Only tables that exist now are collected; names starting with sqlite_ and
            // room_master_table are left out, so backup keys for them are ignored. If this read
            // fails, the set may be empty and then every table is skipped.
            cursor = db.㰂("SELECT name FROM sqlite_master WHERE type='table'");
            while (cursor.moveToNext()) {
                String name = cursor.getString(cursor.getColumnIndexOrThrow("name"));
                // Filter out system tables
                if (name != null && !name.startsWith("sqlite_") && !"room_master_table".equals(name)) {
                    existingTables.add(name);
                }
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) cursor.close();
        }

        // Process each table in the JSON and restore data
        for (Object tableKey : importDB.keySet()) {
            String tableName = (String) tableKey;
            if (!existingTables.contains(tableName)) continue;

            JsonArray jsonTableContent = null;
            try {
                // A value that is not an array fails the cast and skips the table.
                jsonTableContent = (JsonArray) importDB.get(tableName);
            } catch (Exception e) {
                continue;
            }

            if (jsonTableContent == null || jsonTableContent.size() == 0) continue;

            // Get the table's columns, read once per table and cached
            Set<String> validColumns = null;
            boolean cached;
            // The cache is static and nothing here removes entries, so each table's columns are
            // read once per process and reused by later restores. Lookup and insert lock
            // separately, so two threads may both read the same table.
            synchronized (tableColumnCache) {
                cached = tableColumnCache.containsKey(tableName);
                if (cached) {
                    validColumns = tableColumnCache.get(tableName);
                }
            }
            if (!cached) {
                validColumns = new HashSet<>();
                Cursor colCursor = null;
                try {
                    // If this read fails, an empty set is still cached, and the intersection below
                    // then skips this table in later restores too.
                    colCursor = db.㰂("PRAGMA table_info(" + tableName + ")");
                    while (colCursor.moveToNext()) {
                        String colName = colCursor.getString(colCursor.getColumnIndexOrThrow("name"));
                        if (colName != null) validColumns.add(colName);
                    }
                } catch (Exception e) {
                } finally {
                    if (colCursor != null) colCursor.close();
                }
                synchronized (tableColumnCache) {
                    tableColumnCache.put(tableName, validColumns);
                }
            }

            // Collect all column names from all rows in the JSON
            Set<String> jsonColumns = new HashSet<>();
            // Keys are gathered across all rows, so a column found in only some rows is included,
            // and rows without it bind NULL there.
            for (int i = 0; i < jsonTableContent.size(); i++) {
                JsonElement rowJson = (JsonElement) jsonTableContent.get(i);
                if (rowJson != null && rowJson instanceof JsonObject) {
                    for (Object jsonKey : rowJson.getAsJsonObject().keySet()) {
                        jsonColumns.add((String) jsonKey);
                    }
                }
            }
            // Intersect with validColumns to build a safe insert query
            jsonColumns.retainAll(validColumns);
            
            // If no valid columns found, skip this table as we can't insert anything
            if (jsonColumns.isEmpty()) continue;

            // This one list fixes the order for both the column names and the bindings, so HashSet
            // order cannot mismatch them.
            ArrayList<String> tableColumnList = new ArrayList<>(jsonColumns);
            
            // Example with id and text: INSERT OR REPLACE INTO entry (id,text) VALUES (?,?), which
            // replaces a row clashing on a unique key.
            StringBuilder queryBuilder = new StringBuilder("INSERT OR REPLACE INTO " + tableName + " (");
            for (int i = 0; i < tableColumnList.size(); i++) {
                queryBuilder.append(tableColumnList.get(i));
                if (i < tableColumnList.size() - 1) queryBuilder.append(",");
            }
            queryBuilder.append(") VALUES (");
            for (int i = 0; i < tableColumnList.size(); i++) {
                queryBuilder.append("?");
                if (i < tableColumnList.size() - 1) queryBuilder.append(",");
            }
            queryBuilder.append(")");

            // Bind and execute
            db.beginTransaction();
            u3a4d_2 statement = null;
            try {
                // The continue passes through the finally block, so statement closing and db.䀼()
                // still follow beginTransaction.
                try {
                    statement = db.㳒(queryBuilder.toString());
                } catch (Exception e) {
                    // The table is skipped if the statement cannot be compiled
                    continue;
                }
                for (int j = 0; j < jsonTableContent.size(); j++) {
                    JsonElement rowJson = (JsonElement) jsonTableContent.get(j);
                    if (rowJson == null || !(rowJson instanceof JsonObject)) continue;
                    JsonObject rowObj = rowJson.getAsJsonObject();

                    statement.ⲋ();

                    // A value that cannot be bound skips the whole row
                    boolean bound = true;
                    // k + 1 is the 1-based placeholder position of the k-th column in
                    // tableColumnList.
                    for (int k = 0; k < tableColumnList.size(); k++) {
                        String columnName = tableColumnList.get(k);
                        JsonElement value = (JsonElement) rowObj.get(columnName);
                        try {
                            // A missing key or a JsonNull binds NULL, as does any value that is
                            // neither JsonNull nor JsonPrimitive.
                            if (value == null || value instanceof JsonNull) {
                                statement.ܣ(k + 1);
                            } else if (value instanceof JsonPrimitive) {
                                JsonPrimitive p = value.getAsJsonPrimitive();
                                // Booleans become 1 or 0, and numbers are passed as text, e.g. 42
                                // as "42".
                                if (p.isBoolean()) {
                                    statement.ᓴ(k + 1, p.getAsBoolean() ? 1L : 0L);
                                } else if (p.isNumber()) {
                                    Number num = p.getAsNumber();
                                    statement.㡬(k + 1, num.toString());
                                } else if ("!!!string_for_null_value!!!".equals(p.getAsString())) {
                                    // The exporter's marker for a NULL text value binds as NULL again.
                                    statement.ܣ(k + 1);
                                } else {
                                    statement.㡬(k + 1, p.getAsString());
                                }
                            } else {
                                statement.ܣ(k + 1);
                            }
                        } catch (Exception e) {
                            // One failing value abandons the rest of the row, and the row is not
                            // executed.
                            bound = false;
                            break;
                        }
                    }
                    if (bound) {
                        try {
                            // An exception here loses only this row, and the loop goes on with the
                            // next.
                            statement.䅴();
                        } catch (Exception e) {
                        }
                    }
                }
                // Reached only when the row loop finishes, whereas the finally block runs in every
                // case.
                db.ẁ();
            } finally {
                try {
                    if (statement != null) statement.close();
                } catch (Exception e) {
                }
                db.䀼();
            }
        }
    }
}
