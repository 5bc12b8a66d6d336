/*
 * Pairs an entry id with its images list, with value equality and a hash over both fields.
 */
package app.diary.db;

import java.util.ArrayList;

import checks.Checks;
import kotlin.jvm.internal.Intrinsics;

public final class DiaryIdAndImages {
    public ArrayList images;
    public String id;

    @Override
    public final boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o instanceof DiaryIdAndImages) {
            final DiaryIdAndImages data_IdAndImages = (DiaryIdAndImages) o;
            // Both fields must be equal for the objects to be equal; images is compared first.
            if (!Checks.areEqual(images, data_IdAndImages.images)) {
                return false;
            }
            if (!Checks.areEqual(id, data_IdAndImages.id)) {
                return false;
            }
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        int n;
        if (images == null) {
            n = 0;
        } else {
            n = images.hashCode();
        }
        // A null images list adds 0, so the hash is then 31 × 0 plus the id's hash, which is just
        // the id's hash.
        return n * 31 + id.hashCode();
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder("DiaryIdAndImages(images=");
        sb.append(images);
        sb.append(", id=");
        sb.append(id);
        sb.append(")");
        return sb.toString();
    }
}
