package app.common;

/** Protection residue: a byte table its readers only read (nothing uses the value). */
public final class ByteHolder {
    public static byte[] bytes = new byte[0];

    private ByteHolder() {
    }
}
