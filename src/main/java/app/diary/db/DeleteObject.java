package app.diary.db;

import java.io.Serializable;
import u4360.u3a4d_2;

/**
 * Identity is deleteId plus type; updateAt and id are left out of equals and hashCode,
 * so a re-stamped record still matches.
 */
public final class DeleteObject implements Serializable {
    public final String deleteId;
    public final int type;
    public long updateAt;
    public long id;

    public DeleteObject(String str, int i) {
        u3a4d_2.ᗧ(str, "deleteId");
        this.deleteId = str;
        this.type = i;
        // updateAt starts at construction time in milliseconds.
        this.updateAt = System.currentTimeMillis();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DeleteObject)) {
            return false;
        }
        DeleteObject other = (DeleteObject) obj;
        return u3a4d_2.ᓴ(this.deleteId, other.deleteId) && this.type == other.type;
    }

    public final int hashCode() {
        return this.type + (this.deleteId.hashCode() * 31);
    }

    public final String toString() {
        return "DeleteObject(deleteId=" + this.deleteId + ", type=" + this.type + ")";
    }
}
