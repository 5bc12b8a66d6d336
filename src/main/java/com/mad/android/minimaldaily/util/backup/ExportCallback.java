package com.mad.android.minimaldaily.util.backup;

/**
 * Callback interface for export completion
 */
public interface ExportCallback {
    /**
     * success is true after the write, and false with an error text otherwise.
     */
    void onResult(String message, boolean success);
}
