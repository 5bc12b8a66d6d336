/*
 * Room migration between the two versions passed to the constructor. It adds a nullable images
 * column to entry and creates deleted_object if that table is missing.
 */
package app.diary.db;

import sqlexec.ViewFinder;
import sqlite.SqliteDatabase;
import androidx.room.migration.Migration;
import androidx.sqlite.SQLite;
import androidx.sqlite.SQLiteConnection;

public final class ImageColumnMigration extends Migration {
    public ImageColumnMigration(int i, int i3) {
        super(i, i3);
    }

    @Override
    public final void migrate(SQLiteConnection sqliteDatabase) {
        // Existing rows get NULL images, and running this a second time fails on the duplicate
        // column.
        ViewFinder.execSQL(sqliteDatabase, "ALTER TABLE `entry` ADD COLUMN `images` TEXT DEFAULT NULL");
        ViewFinder.execSQL(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `deleted_object` (`delete_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateAt` INTEGER NOT NULL)");
    }
}
