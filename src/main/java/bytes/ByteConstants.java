package bytes;

/** The tree's name for the shared empty byte array. */
public final class ByteConstants {
    public static final byte[] EMPTY = new byte[0];
}
