package androidx.lifecycle;

/** The tree's name for Lifecycle (thin, imports only). */
public abstract class u10e1_2 extends Lifecycle {
}
