/*
 * Serializable holder of metadata: lists of entries, tags and resource strings plus an update
 * timestamp. All three lists start empty, not null.
 */
package com.mad.android.minimaldaily.util;

import java.io.Serializable;
import java.util.ArrayList;

import annotations.Preserve;

@Preserve
public final class Meta implements Serializable {
    public ArrayList<MetaEntry> entries = new ArrayList<>();
    public ArrayList<MetaTag> tags = new ArrayList<>();
    public ArrayList<String> resources = new ArrayList<>();
    public long updateAt;
    
}
