package app.text;

import java.nio.charset.Charset;

/** The tree's name for kotlin.text.Charsets (thin: UTF_8 only). */
public final class Charsets {
    public static final Charset UTF_8 = kotlin.text.Charsets.UTF_8;

    private Charsets() {
    }
}
