package com.mad.android.minimaldaily.util.backup;

import android.database.Cursor;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.AppDatabase;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;

import app.image.AppUtils;
import app.wrapper.TaggedDelegate;

import ui.ViewFinder;

import u3584.u13dc_2;
import u3584.u1621_2;
import u3584.u1660_2;
import u3584.u2091_2;
import u3584.u3fe5_2;

/**
 * Exports the database tables as JSON through a {@link BackupWriter}.
 */
public final class DatabaseExporter {

    public final long fromTime;
    public final long toTime;

    public AppDatabase database;
    public ExportCallback callback;
    public final BackupWriter writer;

    /**
     * Date filtering on the entry table applies only when from > 0 and to > from; otherwise entry
     * is exported in full.
     */
    public DatabaseExporter(
            long from,
            long to,
            BackupWriter writer
    ) {
        this.writer = writer;
        fromTime = from;
        toTime = to;
    }

    /**
     * Each table that is not ignored becomes one key of root, holding an array of rows, and the
     * result goes to writer as UTF-8 bytes. If sqlite_master returns no rows, nothing is written
     * and callback is not called.
     */
    public void export()  {
        if (database == null) {
            callback.onResult("Database not specified", false);
            return;
        }

        Cursor cursor = database.ᘡ("SELECT name FROM sqlite_master WHERE type='table'");
        ArrayList<String> tableNames = new ArrayList<>();
        u1621_2 root = new u1621_2();
        if (cursor.moveToFirst())
        {
            while (!cursor.isAfterLast())
            {
                tableNames.add(cursor.getString(0));
                cursor.moveToNext();
            }

            for (String tableName: tableNames) {
                if (SystemTables.IGNORED_TABLES.contains(tableName)) continue;

                ArrayList<BackupRow> tableContent = new ArrayList<>();
                String fetchTableQuery = "SELECT * FROM " + tableName;
                // Both bounds are inclusive: from=100, to=200 keeps createdAt 100 through 200,
                // while from=100, to=100 exports every entry row.
                if (fromTime > 0 && toTime > fromTime && tableName.equals("entry")) {
                    fetchTableQuery += " where createdAt >= " + fromTime + " and createdAt <= " + toTime;
                }
                Cursor data = database.ᘡ(fetchTableQuery);
                Cursor dataInfo = database.ᘡ("select sql from sqlite_master where name= '" + tableName + "'");
                dataInfo.moveToFirst();
                String ddlStatement = dataInfo.getString(0);
                // Keeps the text of the CREATE statement from its first "(" onward.
                ddlStatement = ddlStatement.substring(ddlStatement.indexOf("("));
                if (ddlStatement.contains("AUTOINCREMENT")) {
                    ddlStatement = ddlStatement.substring(0, ddlStatement.indexOf("AUTOINCREMENT"));
                    String firstKeyName = ddlStatement.substring(0, ddlStatement.lastIndexOf("`"));
                    firstKeyName = firstKeyName.substring(firstKeyName.lastIndexOf("`") + 1);
                }

                // The trailing slash is added so that removing the prefix from images also removes
                // the separator, leaving paths relative to the pictures directory.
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
                            valueJsonObject.target = new u1621_2();

                            for (int x=0; x<columns; x++)
                            {
                                try
                                {
                                    String colName = data.getColumnName(x);
                                    // The type is read per cell because SQLite allows mixed types
                                    // within one column.
                                    int colType = data.getType(x);
                                    if (colType == Cursor.FIELD_TYPE_FLOAT) {
                                        valueJsonObject.putJsonValue(data.getFloat(x), colName);
                                    } else if (colType == Cursor.FIELD_TYPE_INTEGER) {
                                        valueJsonObject.putJsonValue(data.getLong(x), colName);
                                    } else {
                                        // A null text value is written as a marker string, so the
                                        // column key still appears in the row.
                                        String value = data.getString(x) != null ? data.getString(x) : "!!!string_for_null_value!!!";
                                        if ("images".equals(colName)) {
                                            value = value.replaceAll(appImagesPath,"");
                                        }

                                        valueJsonObject.putJsonValue(value, colName);
                                    }
                                }
                                catch (Exception e)
                                {
                                    // A failing cell is dropped on its own, and the rest of the
                                    // row is still exported.
                                    e.printStackTrace();
                                }
                            }

                            BackupRow backupRow = new BackupRow();
                            backupRow.table = (u1621_2) valueJsonObject.target;
                            tableContent.add(backupRow);

                        }
                        catch (Exception e)
                        {
                            // A failure outside the cell loop drops this row only.
                            e.printStackTrace();
                        }


                    } while (data.moveToNext());
                }

                u1660_2 tableJsonArray = new u1660_2();
                for (BackupRow tableRow : tableContent) {
                    u2091_2 tableRowJsonObject = tableRow.table != null ? tableRow.table : u13dc_2.㹒;
                    tableJsonArray.㹒.add(tableRowJsonObject);
                }
                // A table with no matching rows is still written, as an empty array.
                root.㹒.put(tableName, tableJsonArray);
            }

            u3fe5_2 gson = new u3fe5_2();

            String result = gson.ⶃ(root, new BackupTypeToken().䅴);
            try {
                byte[] resultBytes = result.getBytes(StandardCharsets.UTF_8);
                writer.write(resultBytes);
                // Success is reported only after writer.write returns; any exception it throws is
                // reported as failure with its text.
                if (callback != null)
                    callback.onResult(ViewFinder.getString(R.string.succ_export), true);
            } catch (Exception e) {
                if (callback != null)
                    callback.onResult(e.toString(), false);
            }
        }

    }
}
