package androidx.lifecycle;

/** The tree's name for ViewModel (thin base class, no members of its own). */
public abstract class u3493_2 extends ViewModel {
}
