/*
 * Exports every table not in the ignore list as a JSON array of row objects, keyed by table name.
 * The whole object is encoded as UTF-8 and handed to the writer in one call. Callers set database,
 * and optionally callback, before calling export(); the callback then gets a success message or
 * the exception text from writing. Only the entry table is narrowed to a createdAt window, and
 * NULL text is written as a marker string that DatabaseImporter binds back as NULL.
 */
package com.mad.android.minimaldaily.util.backup;

import android.database.Cursor;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AppDatabase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.image.AppUtils;
import app.wrapper.TaggedDelegate;

import ui.ViewFinder;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Exports the database tables as JSON through a {@link BackupWriter}.
 */
public final class DatabaseExporter {

    /**
     * Inclusive createdAt bounds for the entry table, applied only when fromTime > 0 and toTime >
     * fromTime.
     */
    public final long fromTime;
    public final long toTime;

    /**
     * Must be set before export(); without it the method reports failure and returns.
     */
    public AppDatabase database;
    public ExportCallback callback;
    public final BackupWriter writer;

    public DatabaseExporter(
            long from,
            long to,
            BackupWriter writer
    ) {
        this.writer = writer;
        fromTime = from;
        toTime = to;
    }

    public void export()  {
        if (database == null) {
            callback.onResult("Database not specified", false);
            return;
        }

        Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type='table'", null);
        ArrayList<String> tableNames = new ArrayList<>();
        JsonObject root = new JsonObject();
        // If sqlite_master returns no rows, nothing is written and no callback is made, but the
        // cursor is still closed below.
        if (cursor.moveToFirst())
        {
            while (!cursor.isAfterLast())
            {
                tableNames.add(cursor.getString(0));
                cursor.moveToNext();
            }

            for (String tableName: tableNames) {
                // Tables in IGNORED_TABLES, such as sqlite_sequence, never appear in the JSON.
                if (SystemTables.IGNORED_TABLES.contains(tableName)) continue;

                ArrayList<BackupRow> tableContent = new ArrayList<>();
                String fetchTableQuery = "SELECT * FROM " + tableName;
                // Example: fromTime 100 and toTime 200 give SELECT * FROM entry where createdAt >=
                // 100 and createdAt <= 200; with fromTime 0 the whole table is read.
                if (fromTime > 0 && toTime > fromTime && tableName.equals("entry")) {
                    fetchTableQuery += " where createdAt >= " + fromTime + " and createdAt <= " + toTime;
                }
                Cursor data = database.query(fetchTableQuery, null);
                Cursor dataInfo = database.query("select sql from sqlite_master where name= '" + tableName + "'", null);
                dataInfo.moveToFirst();
                String ddlStatement = dataInfo.getString(0);
                dataInfo.close();
                ddlStatement = ddlStatement.substring(ddlStatement.indexOf("("));
                if (ddlStatement.contains("AUTOINCREMENT")) {
                    ddlStatement = ddlStatement.substring(0, ddlStatement.indexOf("AUTOINCREMENT"));
                    String firstKeyName = ddlStatement.substring(0, ddlStatement.lastIndexOf("`"));
                    firstKeyName = firstKeyName.substring(firstKeyName.lastIndexOf("`") + 1);
                }

                // The trailing slash makes the stripped image values relative: "/pics" becomes
                // "/pics/", so "/pics/a.jpg" becomes "a.jpg".
                String appImagesPath = AppUtils.getPicturesDirPath();
                if (!appImagesPath.endsWith("/")) {
                    appImagesPath += "/";
                }

                if (data.moveToFirst())
                {
                    do {
                        try
                        {
                            int columns = data.getColumnCount();

                            TaggedDelegate valueJsonObject = new TaggedDelegate(3, false);
                            valueJsonObject.target = new JsonObject();

                            // A failing column is printed and left out of the row, while a failure
                            // outside this loop drops the whole row.
                            for (int x=0; x<columns; x++)
                            {
                                try
                                {
                                    String colName = data.getColumnName(x);
                                    int colType = data.getType(x);
                                    // FLOAT columns are read with getFloat, INTEGER columns with
                                    // getLong, and every other type with getString.
                                    if (colType == Cursor.FIELD_TYPE_FLOAT) {
                                        valueJsonObject.putJsonValue(data.getFloat(x), colName);
                                    } else if (colType == Cursor.FIELD_TYPE_INTEGER) {
                                        valueJsonObject.putJsonValue(data.getLong(x), colName);
                                    } else {
                                        // The marker lets the importer tell a NULL apart from real
                                        // text and bind NULL again.
                                        String value = data.getString(x) != null ? data.getString(x) : "!!!string_for_null_value!!!";
                                        if ("images".equals(colName)) {
                                            value = value.replaceAll(appImagesPath,"");
                                        }

                                        valueJsonObject.putJsonValue(value, colName);
                                    }
                                }
                                catch (Exception e)
                                {
                                    e.printStackTrace();
                                }
                            }

                            BackupRow backupRow = new BackupRow();
                            // The delegate's target, the JsonObject created above, becomes the
                            // row.
                            backupRow.table = (JsonObject) valueJsonObject.target;
                            tableContent.add(backupRow);

                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }


                    } while (data.moveToNext());
                }
                data.close();

                JsonArray tableJsonArray = new JsonArray();
                for (BackupRow tableRow : tableContent) {
                    // A row without an object is written as JSON null, and the importer skips such
                    // rows.
                    JsonElement tableRowJsonObject = tableRow.table != null ? tableRow.table : JsonNull.INSTANCE;
                    tableJsonArray.add(tableRowJsonObject);
                }
                // A table with no rows, or none in the time window, still appears as an empty
                // array.
                root.add(tableName, tableJsonArray);
            }

            Gson gson = new Gson();

            String result = gson.toJson(root, new BackupTypeToken().getType());
            try {
                // The exception text from any failure in encoding or writing goes to the callback
                // with success false.
                byte[] resultBytes = result.getBytes(StandardCharsets.UTF_8);
                writer.write(resultBytes);
                if (callback != null)
                    callback.onResult(ViewFinder.getString(R.string.succ_export), true);
            } catch (Exception e) {
                if (callback != null)
                    callback.onResult(e.toString(), false);
            }
        }
        cursor.close();

    }
}
