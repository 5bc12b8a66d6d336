package com.mad.android.minimaldaily.util.backup;

import u3584.u1621_2;

/**
 * Subclassing keeps u1621_2 in the generic superclass, where reflection can read it.
 */
class BackupTypeToken extends u313c.u14f4_2<u1621_2> {
    public BackupTypeToken() {}
}
