package paging;

import androidx.core.util.Pair;

/**
 * The tree's name for the date range of a tag's diaries: an androidx Pair of start and end
 * millis, where (0, 0) means all dates.
 */
public class PageRequest extends Pair<Long, Long> {
    public PageRequest(Long first, Long second) {
        super(first, second);
    }
}
