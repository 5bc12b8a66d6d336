package app.ui2;

/**
 * The owner producer of TagDiariesFragment's viewModels() under the name the fragment uses
 * (ValueSupplier).
 */
public final class FragmentProducer extends ValueSupplier {
    public FragmentProducer(TagDiariesFragment source, int index) {
        super(source, index);
    }
}
