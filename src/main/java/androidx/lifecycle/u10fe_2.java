package androidx.lifecycle;

/** The tree's name for MutableLiveData (thin): ᗧ = observe, ܣ = getValue, Ỉ = setValue. */
public class u10fe_2<T> extends MutableLiveData<T> {
    public u10fe_2() {
    }

    public u10fe_2(T value) {
        super(value);
    }

    public final T ܣ() {
        return getValue();
    }

    public final void Ỉ(T value) {
        setValue(value);
    }

    public final void ᗧ(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }
}
