package ranges;

/** The tree's name for kotlin.ranges.IntRange (thin holder of first and last). */
public class IntRange extends IntProgression {
    public IntRange(kotlin.ranges.IntRange range) {
        super(range);
    }
}
