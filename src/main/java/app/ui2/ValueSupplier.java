/*
 * Supplier whose ᓴ returns the TagDiariesFragment it was built with. Both index branches return
 * that same fragment.
 */
package app.ui2;

public class ValueSupplier extends u4360.u1ec8_2 implements u2c17.u14f4_2 {

    public final int index;

    public final TagDiariesFragment source;

    public ValueSupplier(TagDiariesFragment source, int index) {
        super(0);
        this.index = index;
        this.source = source;
    }

    @Override
    public final Object ᓴ() {
        switch (this.index) {
            case 0:
                return this.source;
            default:
                return this.source;
        }
    }
}
