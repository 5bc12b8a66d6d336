package comparators;

import com.mad.android.minimaldaily.model.Diary;

import java.util.Comparator;

/**
 * Orders entries by creation time, oldest first.
 */
public final class DiaryOrder implements Comparator<Diary> {
    public static final DiaryOrder DEFAULT = new DiaryOrder();

    @Override
    public int compare(Diary a, Diary b) {
        return Long.compare(a.getCreatedAt(), b.getCreatedAt());
    }
}
