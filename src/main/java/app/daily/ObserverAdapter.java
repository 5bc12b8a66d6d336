/*
 * Lets a UnaryFunction be registered as a LiveData Observer, with onChanged handing each new value
 * to the wrapped function. Identity comes from the function rather than from the wrapper, since
 * equals, hashCode and getDelegate all go through delegate. Two adapters built around one function
 * therefore count as the same observer wherever observers are compared by equals.
 */
package app.daily;

import androidx.lifecycle.Observer;

import util.functions.UnaryFunction;
import util.jvm.FunctionAdapter;

// Adapts a function to a LiveData observer; every kind behaves the same.
public final class ObserverAdapter implements Observer, FunctionAdapter {

    /**
     * Receives every value and also decides equality and hash code; with a null function, hashCode
     * and onChanged throw NullPointerException.
     */
    public final UnaryFunction delegate;
    /**
     * Callers pass a number per use site, such as 1 in OnThisDayFragment.
     */
    public final int kind;

    public ObserverAdapter(int i, UnaryFunction function) {
        this.kind = i;
        this.delegate = function;
    }

    /**
     * Any object that is both an Observer and a FunctionAdapter matches when its delegate equals
     * this one, whatever its kind or class. Null and plain Observers give false. Example: new
     * ObserverAdapter(1, f) equals new ObserverAdapter(4, f).
     */
    @Override
    public final boolean equals(Object other) {
        switch (kind) {
            case 0:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            case 1:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            case 2:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            case 3:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            case 4:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            case 5:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            case 6:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            case 7:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            case 8:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
            default:
                if ((other instanceof Observer) && (other instanceof FunctionAdapter)) {
                    return this.delegate.equals(((FunctionAdapter) other).getDelegate());
                }
                return false;
        }
    }

    /**
     * Kept in step with equals: adapters that are equal by delegate get the same hash, as
     * hash-based collections need.
     */
    @Override
    public final int hashCode() {
        switch (kind) {
            case 0:
                return this.delegate.hashCode();
            case 1:
                return this.delegate.hashCode();
            case 2:
                return this.delegate.hashCode();
            case 3:
                return this.delegate.hashCode();
            case 4:
                return this.delegate.hashCode();
            case 5:
                return this.delegate.hashCode();
            case 6:
                return this.delegate.hashCode();
            case 7:
                return this.delegate.hashCode();
            case 8:
                return this.delegate.hashCode();
            default:
                return this.delegate.hashCode();
        }
    }

    /**
     * Other adapters' equals reads this to compare the wrapped functions.
     */
    @Override
    public final UnaryFunction getDelegate() {
        switch (kind) {
            case 0:
                return this.delegate;
            case 1:
                return this.delegate;
            case 2:
                return this.delegate;
            case 3:
                return this.delegate;
            case 4:
                return this.delegate;
            case 5:
                return this.delegate;
            case 6:
                return this.delegate;
            case 7:
                return this.delegate;
            case 8:
                return this.delegate;
            default:
                return this.delegate;
        }
    }

    /**
     * The value is passed on unchanged, null included; anything the function throws reaches
     * whoever dispatched the change.
     */
    @Override
    public final void onChanged(Object obj) {
        switch (kind) {
            case 0:
                this.delegate.invoke(obj);
                return;
            case 1:
                this.delegate.invoke(obj);
                return;
            case 2:
                this.delegate.invoke(obj);
                return;
            case 3:
                this.delegate.invoke(obj);
                return;
            case 4:
                this.delegate.invoke(obj);
                return;
            case 5:
                this.delegate.invoke(obj);
                return;
            case 6:
                this.delegate.invoke(obj);
                return;
            case 7:
                this.delegate.invoke(obj);
                return;
            case 8:
                this.delegate.invoke(obj);
                return;
            default:
                this.delegate.invoke(obj);
                return;
        }
    }

}
