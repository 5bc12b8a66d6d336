/*
 * Reacts to window focus changes in one of two modes, chosen by caseIndex. In mode 0 the target is
 * a LabelSelectDialog: when focus is lost, its layout goes back to zero vertical offset, the
 * layout is reset and searching ends. In any other mode the target is an EditDiaryFragment: when
 * focus is gained, new non-blank clipboard text is offered in a panel. The last offered text is
 * kept in SpUtils under "last_clipboard", so the same clip is offered only once.
 */
package app.daily;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.ViewTreeObserver;

import androidx.fragment.app.Fragment;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.util.SpUtils;

import base.BaseFragment;
import app.ui.binding.DetailEditorBinding;
import app.ui.binding.EditorBinding;
import app.ui2.EditDiaryFragment;
import app.ui2.ViewClickListener;
import jvm.Intrinsics;
import kotlin.text.StringsKt;
import app.ui.listeners.ActionClickListener;
import strings.StringListUtils;
import views.ViewVisibilityUtils;

public final class ClipboardFocusListener implements ViewTreeObserver.OnWindowFocusChangeListener {
    public final int caseIndex;
    public final Fragment target;

    /**
     * caseIndex 0 needs a LabelSelectDialog target and any other value needs an EditDiaryFragment;
     * a wrong type throws ClassCastException on the first focus change that mode acts on.
     */
    public ClipboardFocusListener(int caseIndex, Fragment target) {
        this.caseIndex = caseIndex;
        this.target = target;
    }

    @Override
    public final void onWindowFocusChanged(boolean hasFocus) {
        boolean isBlank;
        if (this.caseIndex == 0) {
            if (hasFocus) {
                return;
            }
            LabelSelectDialog dialog = (LabelSelectDialog) this.target;
            EditorBinding binding = dialog.binding;
            // A null binding goes to Intrinsics.throwUninitializedPropertyAccessException under
            // the name "bind", and the throw null after it ends the branch either way; the same
            // guard precedes every binding read below.
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }

            // The offset is cleared here; LabelDialogObserver shows its label flows for a
            // non-empty list only while this translationY is exactly 0.
            binding.layout.setTranslationY(0.0F);
            EditorBinding binding1 = dialog.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }

            ViewVisibilityUtils.reset(binding1.layout);
            dialog.setSearching(false);
        } else {
            if (!hasFocus) {
                return;
            }
            EditDiaryFragment fragment = (EditDiaryFragment) this.target;
            // If isLimit is set or readClipboard is off, the clipboard is not read at all and the
            // else branch hides the panel.
            if (!fragment.getMainViewModel().isLimit && fragment.getMainViewModel().readClipboard) {
                // Stays empty when there is no clip, when the first item has no text or when
                // reading throws, so each of those cases counts as blank below.
                String clippedText = "";

                try {
                    ClipboardManager cm = (ClipboardManager) AppIns.instance.getSystemService("clipboard");
                    if (cm != null && cm.hasPrimaryClip()) {
                        ClipData primaryClip = cm.getPrimaryClip();
                        if (primaryClip != null) {
                            // Only the first item of the clip is read, and an item that holds no
                            // text gives null here.
                            CharSequence text = primaryClip.getItemAt(0).getText();
                            if (text != null) clippedText = text.toString();
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                String lastText = SpUtils.get("last_clipboard", "");
                Intrinsics.checkNotNull(clippedText);
                isBlank = StringListUtils.isBlank(clippedText);
                // Example: saved "hello" and clip "hello" leaves the panel untouched; clip "hi"
                // saves "hi" and shows it. A blank clip also leaves the panel as it was, neither
                // shown nor hidden.
                if (!isBlank && !lastText.equals(clippedText)) {
                    // Saving before the panel is filled means the same text is not offered again
                    // on the next focus gain, whatever the user does with the panel.
                    SpUtils.save("last_clipboard", clippedText);
                    DetailEditorBinding binding = fragment.binding;
                    if (binding == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }

                    // The panel holds the clip text (labelOne) and its close (iconSeven) and apply
                    // (iconEight) buttons.
                    binding.labelOne.setText(clippedText);
                    DetailEditorBinding binding1 = fragment.binding;
                    if (binding1 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }

                    binding1.iconSeven.setOnClickListener(new ViewClickListener(fragment, 9));
                    DetailEditorBinding binding2 = fragment.binding;
                    if (binding2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }

                    // The apply listener gets the text captured at this focus gain, not a fresh
                    // read of the clipboard when clicked.
                    binding2.iconEight.setOnClickListener(new ActionClickListener(7, fragment, clippedText));
                    DetailEditorBinding binding3 = fragment.binding;
                    if (binding3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    }

                    ViewVisibilityUtils.show(binding3.panel);
                }
            } else {
                DetailEditorBinding binding = fragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                }

                ViewVisibilityUtils.hide(binding.panel);
            }
        }
    }
}
