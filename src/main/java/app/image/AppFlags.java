package app.image;

/**
 * Flag state left over from the code protection. Its readers only read it; nothing sets it.
 */
public final class AppFlags {
    public static int state;
    public static int value;
}
