package insets;

/**
 * Keeps the three inset values of the last insets pass and applies them (TaggedDelegate kind 22).
 */
public abstract class InsetsHolder {
    public int firstInset;
    public int secondInset;
    public int thirdInset;

    public abstract void applyInsets();
}
