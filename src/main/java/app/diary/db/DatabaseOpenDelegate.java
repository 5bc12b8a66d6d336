/*
 * Describes to Room a version-2 database with three tables, `entry`, `tag` and `deleted_object`,
 * and supplies the create, drop and check steps Room calls on open. createAllTables builds the
 * tables and writes the hash string into room_master_table. onValidateSchema builds the expected
 * TableInfo for each table and compares it with what is read from the live connection, one table
 * at a time. dropAllTables removes the three entity tables, and onOpen hands the connection to the
 * owning database object.
 */
package app.diary.db;

import com.mad.android.minimaldaily.model.AppDatabase_Impl;

import java.util.HashMap;
import java.util.HashSet;

import openhelper.OpenHelperDelegate;
import schemareader.ColorResolver;
import sqlexec.ViewFinder;
import sqlite.SqliteDatabase;
import validation.ValidationResult;
import androidx.room.RoomOpenDelegate;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.room.util.TableInfo.Column;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class DatabaseOpenDelegate extends RoomOpenDelegate {
    public final AppDatabase_Impl database;

    public DatabaseOpenDelegate(final AppDatabase_Impl database) {
        // The version is 2, and the first hash string is the same one createAllTables writes into
        // room_master_table, so the two must change together when the schema changes.
        super(2, "a8efd785852f86ff68df1649b2b4e0df", "d46859f90b4f1e1d2c97d9aea2da51bf");
        this.database = database;
    }

    @Override
    public final RoomOpenDelegate.ValidationResult onValidateSchema(final SQLiteConnection sqliteDatabase) {
        // Column arguments are name, SQL type, not-null flag, primary-key position, default value
        // and created-from; position 0 means the column is not part of the key.
        final Column column = new Column("text", "TEXT", true, 0, null, 1);
        // `id` has key position 1, making it the single primary-key column, which matches PRIMARY
        // KEY(`id`) in createAllTables.
        final Column column2 = new Column("id", "TEXT", true, 1, null, 1);
        final Column column3 = new Column("note", "TEXT", true, 0, null, 1);
        final Column column4 = new Column("rate", "INTEGER", true, 0, null, 1);
        final Column column5 = new Column("emotion", "TEXT", true, 0, null, 1);
        final Column column6 = new Column("isBlurred", "INTEGER", true, 0, null, 1);
        final Column column7 = new Column("isCollapsed", "INTEGER", true, 0, null, 1);
        final Column column8 = new Column("createdAt", "INTEGER", true, 0, null, 1);
        final Column column9 = new Column("updateAt", "INTEGER", true, 0, null, 1);
        // `labelIds` and `images` are the only nullable columns here, matching the plain TEXT
        // declarations in the create statement.
        final Column column10 = new Column("labelIds", "TEXT", false, 0, null, 1);
        final Column column11 = new Column("images", "TEXT", false, 0, null, 1);

        final HashMap<String, Column> columnHashMap = new HashMap<>(11);
        columnHashMap.put("text", column);
        columnHashMap.put("id", column2);
        columnHashMap.put("note", column3);
        columnHashMap.put("rate", column4);
        columnHashMap.put("emotion", column5);
        columnHashMap.put("isBlurred", column6);
        columnHashMap.put("isCollapsed", column7);
        columnHashMap.put("createdAt", column8);
        columnHashMap.put("updateAt", column9);
        columnHashMap.put("labelIds", column10);
        columnHashMap.put("images", column11);

        // The two empty sets are the expected foreign keys and indices; adding either to the table
        // without adding it here makes the equals check fail.
        final HashSet hashSet = new HashSet(0);
        final HashSet hashSet2 = new HashSet(0);
        final TableInfo tableInfo = new TableInfo("entry", columnHashMap, hashSet, hashSet2);
        // Reads the description of `entry` as it exists on the given connection, to compare with
        // the expected one.
        final TableInfo read = ColorResolver.readTableInfo(sqliteDatabase, "entry");
        // On the first mismatch the method returns at once with an Expected/Found message, so
        // later tables are not checked.
        if (!tableInfo.equals(read)) {
            return new RoomOpenDelegate.ValidationResult(false, "entry(com.mad.android.minimaldaily.model.Diary).\n Expected:\n" + tableInfo + "\n Found:\n" + read);
        }

        final HashMap hashMap2 = new HashMap(4);
        hashMap2.put("text", new Column("text", "TEXT", true, 0, null, 1));
        hashMap2.put("id", new Column("id", "TEXT", true, 1, null, 1));
        hashMap2.put("createdAt", new Column("createdAt", "INTEGER", true, 0, null, 1));
        hashMap2.put("updateAt", new Column("updateAt", "INTEGER", true, 0, null, 1));
        final TableInfo tableInfo2 = new TableInfo("tag", hashMap2, new HashSet(0), new HashSet(0));
        final TableInfo read2 = ColorResolver.readTableInfo(sqliteDatabase, "tag");
        if (!tableInfo2.equals(read2)) {
            return new RoomOpenDelegate.ValidationResult(false, "tag(com.mad.android.minimaldaily.model.Label).\n Expected:\n" + tableInfo2 + "\n Found:\n" + read2);
        }

        final HashMap hashMap3 = new HashMap(4);
        hashMap3.put("delete_id", new Column("delete_id", "TEXT", true, 0, null, 1));
        hashMap3.put("type", new Column("type", "INTEGER", true, 0, null, 1));
        // In `deleted_object` the key is an INTEGER `id` declared AUTOINCREMENT in the create SQL,
        // not a TEXT id as in the other two tables.
        hashMap3.put("id", new Column("id", "INTEGER", true, 1, null, 1));
        hashMap3.put("updateAt", new Column("updateAt", "INTEGER", true, 0, null, 1));
        final TableInfo tableInfo3 = new TableInfo("deleted_object", hashMap3, new HashSet(0), new HashSet(0));
        final TableInfo read3 = ColorResolver.readTableInfo(sqliteDatabase, "deleted_object");
        if (!tableInfo3.equals(read3)) {
            return new RoomOpenDelegate.ValidationResult(false, "deleted_object(com.mad.android.minimaldaily.model.DeleteObject).\n Expected:\n" + tableInfo3 + "\n Found:\n" + read3);
        }

        // Reached only when all three tables matched.
        return new RoomOpenDelegate.ValidationResult(true, null);
    }

    @Override
    public final void onPreMigrate(final SQLiteConnection sqliteDatabase) {
        // Runs before any migration step and clears Room's FTS sync triggers.
        DBUtil.dropFtsSyncTriggers(sqliteDatabase);
    }

    @Override
    public final void createAllTables(final SQLiteConnection sqliteDatabase) {
        // IF NOT EXISTS lets these statements run against a file that already holds some of the
        // tables without failing.
        ViewFinder.execute(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `entry` (`text` TEXT NOT NULL, `id` TEXT NOT NULL, `note` TEXT NOT NULL, `rate` INTEGER NOT NULL, `emotion` TEXT NOT NULL, `isBlurred` INTEGER NOT NULL, `isCollapsed` INTEGER NOT NULL, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, `labelIds` TEXT, `images` TEXT, PRIMARY KEY(`id`))");
        ViewFinder.execute(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `tag` (`text` TEXT NOT NULL, `id` TEXT NOT NULL, `createdAt` INTEGER NOT NULL, `updateAt` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        ViewFinder.execute(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `deleted_object` (`delete_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateAt` INTEGER NOT NULL)");
        // Room keeps the identity hash in room_master_table; INSERT OR REPLACE on the fixed id 42
        // keeps it to a single row that is overwritten, never duplicated.
        ViewFinder.execute(sqliteDatabase, "CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        ViewFinder.execute(sqliteDatabase, "INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'a8efd785852f86ff68df1649b2b4e0df')");
    }

    @Override
    public final void onOpen(final SQLiteConnection sqliteDatabase) {
        // Passes the opened connection on to the database object's own open handling.
        this.database.onOpened(sqliteDatabase);
    }

    /**
     * Nothing runs when the tables are first created, nor after a migration.
     */
    @Override
    public final void onCreate(final SQLiteConnection sqliteDatabase) {
    }

    @Override
    public final void dropAllTables(final SQLiteConnection sqliteDatabase) {
        ViewFinder.execute(sqliteDatabase, "DROP TABLE IF EXISTS `entry`");
        ViewFinder.execute(sqliteDatabase, "DROP TABLE IF EXISTS `tag`");
        ViewFinder.execute(sqliteDatabase, "DROP TABLE IF EXISTS `deleted_object`");
    }

    @Override
    public final void onPostMigrate(final SQLiteConnection sqliteDatabase) {
    }
}
