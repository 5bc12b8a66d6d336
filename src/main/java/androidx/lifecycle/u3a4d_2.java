package androidx.lifecycle;

/** The tree's name for LiveData (thin, imports only). */
public abstract class u3a4d_2<T> extends LiveData<T> {
}
