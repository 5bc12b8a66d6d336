package intrinsics;

/* Thin type name: the first commit imports it (LabelFlowCollector.java); that code uses the real library class. */
public final class SuspendState {
}
