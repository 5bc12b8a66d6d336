/*
 * Pairs an entry's creation time with its image list, as built by DiaryQuery case 4; equality and
 * hash compare both fields.
 */
package app.diary.db;

import java.util.ArrayList;

public final class DiaryCreatedImages {
    public final long createdAt;
    public final ArrayList images;

    public DiaryCreatedImages(long j, ArrayList arrayList) {
        this.createdAt = j;
        this.images = arrayList;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return (obj instanceof DiaryCreatedImages) && this.createdAt == ((DiaryCreatedImages) obj).createdAt && this.images.equals(((DiaryCreatedImages) obj).images);
    }

    public final int hashCode() {
        long j = this.createdAt;
        // Folds the long into an int by XOR of its high and low 32 bits, then adds the list hash
        // to 31 times that.
        return this.images.hashCode() + (((int) (j ^ (j >>> 32))) * 31);
    }

    public final String toString() {
        return "DiaryCreatedImages(createdAt=" + this.createdAt + ", images=" + this.images + ")";
    }
}
