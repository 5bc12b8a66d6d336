/*
 * Zero-argument callback that returns the EditDiaryFragment it was built with.
 */
package app.ui2;

public final class ViewModelLambda extends u4360.u1ec8_2 implements u2c17.u14f4_2 {
    public final int kind;
    public final EditDiaryFragment target;

    public ViewModelLambda(EditDiaryFragment editDiaryFragment, int i) {
        super(0);
        this.kind = i;
        this.target = editDiaryFragment;
    }

    @Override
    public final Object ᓴ() {
        // Both branches return target, so kind does not change the result.
        switch (this.kind) {
            case 0:
                return this.target;
            default:
                return this.target;
        }
    }
}
