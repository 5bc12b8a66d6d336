/*
 * Table-name list type that SystemTables uses for the tables export skips.
 */
package com.mad.android.minimaldaily.util.backup;

import java.util.ArrayList;

public final class SystemTableList extends ArrayList<String> {
}
