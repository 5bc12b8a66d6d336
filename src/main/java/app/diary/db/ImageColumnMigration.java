package app.diary.db;

import sqlexec.ViewFinder;
import sqlite.SqliteDatabase;
import u42f0.u14f4_2;

public final class ImageColumnMigration extends u14f4_2 {
    public ImageColumnMigration(int i, int i3) {
        super(i, i3);
    }

    @Override // u42f0.u14f4_2
    public final void ᓴ(SqliteDatabase sqliteDatabase) {
        ViewFinder.execSQL(sqliteDatabase, "ALTER TABLE `entry` ADD COLUMN `images` TEXT DEFAULT NULL");
        ViewFinder.execSQL(sqliteDatabase, "CREATE TABLE IF NOT EXISTS `deleted_object` (`delete_id` TEXT NOT NULL, `type` INTEGER NOT NULL, `id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `updateAt` INTEGER NOT NULL)");
    }
}
