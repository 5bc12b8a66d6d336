package storage;

/** The tree's name for the text-file writer (thin forwarder to streams.BrowserUtils). */
public final class BrowserUtils {
    public static void writeText(String path, String text) {
        streams.BrowserUtils.writeText(path, text);
    }
}
