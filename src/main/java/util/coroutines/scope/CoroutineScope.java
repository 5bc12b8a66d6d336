package util.coroutines.scope;

/* Thin type name: the first commit imports it (LabelDiaryCountLoader.java); that code uses the real library class. */
public final class CoroutineScope {
}
