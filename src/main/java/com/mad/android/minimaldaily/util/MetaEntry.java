/*
 * Serializable record for one entry with id, image list, timestamps, tags text and deletion flag.
 * Its images field holds comma-separated values that imageList splits into a list.
 */
package com.mad.android.minimaldaily.util;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import annotations.Preserve;

import text.StringListUtils;

@Preserve
public final class MetaEntry implements Serializable {
    public String objectId = "";
    public String images = "";
    public long createdAt;
    public long updatedAt;
    public String tags = "";
    public boolean isDeleted;

    public final List<String> imageList () {
        // Null or empty images yields a new empty list instead of a split.
        if (images == null || StringListUtils.isEmpty(images)) {
            return new ArrayList<>();
        }
        return StringListUtils.split(images, new char[]{','});
    }
}
