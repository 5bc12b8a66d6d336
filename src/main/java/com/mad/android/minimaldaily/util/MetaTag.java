/*
 * Serializable record of one named tag with an id, creation and update times and a deletion flag.
 */
package com.mad.android.minimaldaily.util;

import java.io.Serializable;

import annotations.Preserve;

@Preserve
public final class MetaTag implements Serializable {
    public String name = "";
    public String objectId = "";
    public long createdAt;
    public long updatedAt;
    public boolean isDeleted;
}
