package com.mad.android.minimaldaily.util.backup;

import u3584.u1621_2;

/**
 * Holds one exported row; the exporter writes a null table as u13dc_2.㹒.
 */
public final class BackupRow {

    public u1621_2 table;
}
