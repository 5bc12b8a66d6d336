/*
 * Receives the finished UTF-8 JSON export; DatabaseExporter calls write once per export.
 */
package com.mad.android.minimaldaily.util.backup;

import java.io.IOException;

import org.json.JSONException;

public interface BackupWriter  {
    void write(byte[] backupContent) throws IOException, JSONException;
}
