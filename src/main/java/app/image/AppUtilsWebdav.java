package app.image;

/** The WebDAV helpers' other name: the statics are AppUtils' own (thin, no members of its own). */
public abstract class AppUtilsWebdav extends AppUtils {
}
