package com.mad.android.minimaldaily.util.backup;

import com.google.gson.JsonObject;

/**
 * Subclassing keeps JsonObject in the generic superclass, where reflection can read it.
 */
class BackupTypeToken extends com.google.gson.reflect.TypeToken<JsonObject> {
    public BackupTypeToken() {}
}
