package com.mad.android.minimaldaily.util.backup;

import com.google.gson.JsonObject;

/**
 * Holds one exported row; the exporter writes a null table as JsonNull.INSTANCE.
 */
public final class BackupRow {

    public JsonObject table;
}
