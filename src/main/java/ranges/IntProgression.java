package ranges;

/** The tree's name for kotlin.ranges.IntProgression (thin holder of first and last). */
public class IntProgression {
    public final int first;
    public final int last;
    public final kotlin.ranges.IntProgression progression;

    public IntProgression(kotlin.ranges.IntProgression progression) {
        this.first = progression.getFirst();
        this.last = progression.getLast();
        this.progression = progression;
    }

    public boolean isEmpty() {
        return progression.isEmpty();
    }
}
