package androidx.lifecycle;

/** The tree's name for MutableLiveData (thin): ᗧ = observe. */
public class u10fe_2<T> extends MutableLiveData<T> {
    public u10fe_2() {
    }

    public u10fe_2(T value) {
        super(value);
    }

    public final void ᗧ(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
