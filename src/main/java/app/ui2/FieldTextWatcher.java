/*
 * Text watcher shared by the diary editor fields. Its kind decides what the final text does after
 * each edit: either ask the EditDiaryFragment to refresh, or store the trimmed text in the edit
 * view model's text or note live data. The before and during callbacks stay empty, so each edit is
 * handled once, after the Editable holds its new content.
 */
package app.ui2;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Only afterTextChanged acts. Kinds 0 and 1 call refreshIfNeeded. Kinds 2 and 3 push the trimmed
 * text into the entry's text or note.
 */
public final class FieldTextWatcher implements TextWatcher {

    /**
     * Fixed per field at construction. Values above 3 behave like 3.
     */
    public final int kind;

    public final EditDiaryFragment target;

    public FieldTextWatcher(EditDiaryFragment target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    private final void noOpBeforeFirstField(int start, int before, int count, CharSequence text) {
    }

    private final void noOpBeforeSecondField(int start, int before, int count, CharSequence text) {
    }

    private final void noOpBeforeThirdField(int start, int before, int count, CharSequence text) {
    }

    private final void noOpBeforeFourthField(int start, int before, int count, CharSequence text) {
    }

    private final void noOpOnFirstField(int start, int before, int count, CharSequence text) {
    }

    private final void noOpOnSecondField(int start, int before, int count, CharSequence text) {
    }

    private final void noOpOnThirdField(int start, int before, int count, CharSequence text) {
    }

    private final void noOpOnFourthField(int start, int before, int count, CharSequence text) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        switch (this.kind) {
            case 0:
                this.target.refreshIfNeeded();
                return;
            case 1:
                this.target.refreshIfNeeded();
                return;
            case 2:
                // Kind 2 writes to the entry's text, and the default branch (kind 3 and above)
                // writes to its note.
                this.target.getEditViewModel().text.setValue(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editable)).toString());
                return;
            default:
                // The value is replaced on every edit with the field's trimmed content. Example: "
                // rain \n" is stored as "rain".
                this.target.getEditViewModel().note.setValue(kotlin.text.StringsKt.trim((CharSequence) String.valueOf(editable)).toString());
                return;
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
    }
}
