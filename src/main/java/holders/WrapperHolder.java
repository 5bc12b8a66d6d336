package holders;

/**
 * Holds one value (u1660_2 kind 13: the work launcher of a time limit).
 */
public final class WrapperHolder {
    public final Object value;

    public WrapperHolder(Object value) {
        this.value = value;
    }
}
