package json;

/* Thin type name: the first commit imports it (TaggedDelegate.java); that code uses the real library class. */
public final class JsonObjectNode {
}
