/*
 * Turns each value from the label dialog's observed streams into view updates on that dialog, with
 * caseIndex choosing the handler. Indices 0 and 2 take a Boolean and expand or collapse the first
 * or second group. Indices 1, 9 and the default take label lists for the second, first and third
 * flows, and 8 takes the list for the fourth flow. Indices 3 to 6 take one clicked Label, and 7
 * takes text to add. List handlers pass a new LabelDialogObserver to renderLabels as the chip
 * callback, so the class serves both as stream observer and as click handler.
 */
package app.daily;

import androidx.lifecycle.ViewModelKt;

import com.mad.android.minimaldaily.LabelSelectDialog;
import com.mad.android.minimaldaily.model.Label;

import java.util.List;

import coroutines.CoroutineBuilders;
import app.ui.binding.EditorBinding;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import util.functions.UnaryFunction;
import jvm.Intrinsics;
import runtime.Unit;
import strings.StringListUtils;
import views.ViewVisibilityUtils;

/**
 * UnaryFunction is a Kotlin Function1, so an instance can be handed to renderLabels or to any
 * one-argument callback slot.
 */
public final class LabelDialogObserver implements UnaryFunction {

    // Selects which of the dialog's observers this instance acts as.
    public final int caseIndex;
    /**
     * The dialog whose binding every handler updates; its binding must be set before any value
     * arrives, or the "bind" path is taken.
     */
    public final LabelSelectDialog dialog;

    /**
     * Takes the dialog first and the index second, the reverse order of ClipboardFocusListener.
     */
    public LabelDialogObserver(LabelSelectDialog dialog, int caseIndex) {
        this.caseIndex = caseIndex;
        this.dialog = dialog;
    }

    @Override
    public final Object invoke(Object value) {
        boolean expanded;
        float rotation;
        boolean empty;
        List list;

        // The value is cast unchecked to what the index expects: Boolean for 0 and 2, List for 1,
        // 8, 9 and default, Label for 3 to 6, String for 7. A mismatch throws ClassCastException,
        // and a null Boolean throws NullPointerException on unboxing. Every path returns
        // Unit.INSTANCE.
        switch (this.caseIndex) {
            case 0: {
                expanded = ((Boolean) value).booleanValue();
                LabelSelectDialog dialog0 = this.dialog;
                EditorBinding binding = dialog0.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                } else {
                    // The arrow turns to 90 degrees when expanded and back to 0 when collapsed,
                    // animated from its current rotation; a repeated true leaves it at 90 without
                    // visible motion.
                    if (expanded) {
                        rotation = 90.0f;
                    } else {
                        rotation = 0.0f;
                    }
                    binding.ivFirst.animate().rotation(rotation).start();
                    // Only flowFirst follows the flag here; linearSecond is left to index 9.
                    if (expanded) {
                        EditorBinding binding2 = dialog0.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.show(binding2.flowFirst);
                        }
                    } else {
                        EditorBinding binding3 = dialog0.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.hide(binding3.flowFirst);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }

            case 1: {
                list = (List) value;
                LabelSelectDialog dialog1 = this.dialog;
                // An empty list hides both the second flow and its linearThird container, whatever
                // the layout offset.
                if (list.isEmpty()) {
                    EditorBinding binding5 = dialog1.binding;
                    if (binding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    } else {
                        ViewVisibilityUtils.hide(binding5.flowSecond);
                        EditorBinding binding6 = dialog1.binding;
                        if (binding6 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.hide(binding6.linearThird);
                        }
                    }
                } else {
                    // With items present, both views are shown only when the layout's translationY
                    // is exactly 0. Example: two labels at offset 0 show both, and the same two at
                    // offset 120 hide both. After a hide they reappear only when a later list
                    // arrives while the offset is 0, for instance after ClipboardFocusListener
                    // clears it.
                    EditorBinding binding7 = dialog1.binding;
                    if (binding7 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    } else if (binding7.layout.getTranslationY() == 0.0f) {
                        EditorBinding binding8 = dialog1.binding;
                        if (binding8 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.show(binding8.flowSecond);
                            EditorBinding binding9 = dialog1.binding;
                            if (binding9 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            } else {
                                ViewVisibilityUtils.show(binding9.linearThird);
                            }
                        }
                    } else {
                        EditorBinding binding10 = dialog1.binding;
                        if (binding10 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.hide(binding10.flowSecond);
                            EditorBinding binding11 = dialog1.binding;
                            if (binding11 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            } else {
                                ViewVisibilityUtils.hide(binding11.linearThird);
                            }
                        }
                    }
                }

                // Rendering comes after visibility is settled and also runs for an empty list;
                // chips in flowSecond call back through index 4.
                EditorBinding binding = dialog1.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                } else {
                    dialog1.renderLabels(binding.flowSecond, list, new LabelDialogObserver(dialog1, 4));
                    return Unit.INSTANCE;
                }
            }

            case 2: {
                // Same as index 0 but for ivSecond and flowSecond. This toggle shows flowSecond
                // even when index 1 last hid it for an empty list or a nonzero offset, so
                // whichever handler runs last decides.
                expanded = ((Boolean) value).booleanValue();
                LabelSelectDialog dialog2 = this.dialog;
                EditorBinding binding = dialog2.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                } else {
                    float rotation2;
                    if (expanded) {
                        rotation2 = 90.0f;
                    } else {
                        rotation2 = 0.0f;
                    }
                    binding.ivSecond.animate().rotation(rotation2).start();
                    if (expanded) {
                        EditorBinding binding2 = dialog2.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.show(binding2.flowSecond);
                        }
                    } else {
                        EditorBinding binding3 = dialog2.binding;
                        if (binding3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.hide(binding3.flowSecond);
                        }
                    }
                    return Unit.INSTANCE;
                }
            }

            case 3: {
                // Indices 3, 4 and 5 do the same thing: the clicked label is checked under the
                // name "label" and saved through the dialog's view model. They are the chip
                // callbacks given by index 9 for flowFirst, index 1 for flowSecond and the default
                // for flowThird.
                Label label = (Label) value;
                Intrinsics.checkNotNullParameter(label, "label");
                LabelSelectDialog dialog3 = this.dialog;
                LabelSelectViewModel viewModel = dialog3.getViewModel();
                viewModel.saveLabel(label);
                return Unit.INSTANCE;
            }

            case 4: {
                Label label2 = (Label) value;
                Intrinsics.checkNotNullParameter(label2, "label");
                LabelSelectDialog dialog4 = this.dialog;
                LabelSelectViewModel viewModel2 = dialog4.getViewModel();
                viewModel2.saveLabel(label2);
                return Unit.INSTANCE;
            }

            case 5: {
                Label label3 = (Label) value;
                Intrinsics.checkNotNullParameter(label3, "label");
                LabelSelectDialog dialog5 = this.dialog;
                LabelSelectViewModel viewModel3 = dialog5.getViewModel();
                viewModel3.saveLabel(label3);
                return Unit.INSTANCE;
            }

            case 6: {
                // Chips in flowFourth, rendered by index 8, use this handler, which removes the
                // label instead of saving it.
                Label label4 = (Label) value;
                Intrinsics.checkNotNullParameter(label4, "label");
                LabelSelectDialog dialog6 = this.dialog;
                LabelSelectViewModel viewModel4 = dialog6.getViewModel();
                viewModel4.getClass();
                // Unlike indices 3 to 5, the view model is not called directly; the label goes
                // into a RemoveLabelCoroutine started in the view model's viewModelScope.
                CoroutineBuilders.launch$default(ViewModelKt.getViewModelScope(viewModel4), null, 0, new RemoveLabelCoroutine(viewModel4, label4, null), 3);
                return Unit.INSTANCE;
            }

            case 7: {
                // The text goes to addLabel exactly as received, without the trim that the default
                // handler applies to the input field.
                String text = (String) value;
                Intrinsics.checkNotNullParameter(text, "it");
                LabelSelectDialog dialog7 = this.dialog;
                dialog7.addLabel(text);
                return Unit.INSTANCE;
            }

            case 8: {
                list = (List) value;
                LabelSelectDialog dialog8 = this.dialog;
                EditorBinding binding12 = dialog8.binding;
                if (binding12 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                } else {
                    int visibility;
                    // 8 and 0 are the View constants GONE and VISIBLE, so an empty list removes
                    // flowFourth from layout. Unlike the other lists, no translation check applies
                    // here.
                    empty = list.isEmpty();
                    if (empty) {
                        visibility = 8;
                    } else {
                        visibility = 0;
                    }
                    // Visibility is set directly on the view here instead of through
                    // ViewVisibilityUtils.
                    binding12.flowFourth.setVisibility(visibility);
                    EditorBinding binding13 = dialog8.binding;
                    if (binding13 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    } else {
                        // Chips drawn here call back through index 6, so clicking one removes that
                        // label.
                        dialog8.renderLabels(binding13.flowFourth, list, new LabelDialogObserver(dialog8, 6));
                        EditorBinding binding14 = dialog8.binding;
                        if (binding14 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            // After the fourth flow is redrawn, the first, second and third flows
                            // get their chip styles refreshed in that order, so every change to
                            // this list also restyles the chips in the other three groups.
                            dialog8.refreshLabelStyles(binding14.flowFirst);
                            EditorBinding binding15 = dialog8.binding;
                            if (binding15 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            } else {
                                dialog8.refreshLabelStyles(binding15.flowSecond);
                                EditorBinding binding16 = dialog8.binding;
                                if (binding16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                                    throw null;
                                } else {
                                    dialog8.refreshLabelStyles(binding16.flowThird);
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    }
                }
            }

            case 9: {
                list = (List) value;
                LabelSelectDialog dialog9 = this.dialog;
                // Mirrors index 1 for the first group: flowFirst and linearSecond are hidden for
                // an empty list or a nonzero layout offset and shown otherwise, then the list is
                // rendered into flowFirst with index 3 as the chip callback.
                empty = list.isEmpty();
                if (empty) {
                    EditorBinding binding17 = dialog9.binding;
                    if (binding17 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    } else {
                        ViewVisibilityUtils.hide(binding17.flowFirst);
                        EditorBinding binding18 = dialog9.binding;
                        if (binding18 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.hide(binding18.linearSecond);
                        }
                    }
                } else {
                    EditorBinding binding19 = dialog9.binding;
                    if (binding19 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("bind");
                        throw null;
                    } else if (binding19.layout.getTranslationY() == 0.0f) {
                        EditorBinding binding20 = dialog9.binding;
                        if (binding20 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.show(binding20.flowFirst);
                            EditorBinding binding21 = dialog9.binding;
                            if (binding21 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            } else {
                                ViewVisibilityUtils.show(binding21.linearSecond);
                            }
                        }
                    } else {
                        EditorBinding binding22 = dialog9.binding;
                        if (binding22 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.hide(binding22.flowFirst);
                            EditorBinding binding23 = dialog9.binding;
                            if (binding23 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            } else {
                                ViewVisibilityUtils.hide(binding23.linearSecond);
                            }
                        }
                    }
                }

                EditorBinding binding = dialog9.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                } else {
                    dialog9.renderLabels(binding.flowFirst, list, new LabelDialogObserver(dialog9, 3));
                    return Unit.INSTANCE;
                }
            }

            default: {
                // Reached for any index outside 0 to 9.
                List labels = (List) value;
                LabelSelectDialog dialog10 = this.dialog;
                EditorBinding binding = dialog10.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                    throw null;
                } else {
                    CharSequence text = binding.text.getText();
                    // The input is trimmed before the blank check, so "   " counts as blank and "
                    // work " becomes "work".
                    String trimmed = StringListUtils.trim(text.toString()).toString();

                    boolean blank = StringListUtils.isBlank(trimmed);
                    if (!blank) {
                        // linearFirst is shown, titled with the trimmed text, only when that text
                        // is non-blank and the list is empty. Example: input " work " with no
                        // matching labels shows linearFirst titled "work"; every other combination
                        // hides it.
                        empty = labels.isEmpty();
                        if (empty) {

                            EditorBinding binding2 = dialog10.binding;
                            if (binding2 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            } else {
                                ViewVisibilityUtils.show(binding2.linearFirst);
                                EditorBinding binding3 = dialog10.binding;
                                if (binding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                                    throw null;
                                } else {
                                    binding3.tvTitle.setText(trimmed);
                                }
                            }
                            EditorBinding binding4 = dialog10.binding;
                            if (binding4 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            } else {
                                // All three branches render flowThird with index 5 callbacks, so
                                // only linearFirst depends on the typed text.
                                dialog10.renderLabels(binding4.flowThird, labels, new LabelDialogObserver(dialog10, 5));
                                return Unit.INSTANCE;
                            }
                        } else {
                            EditorBinding binding5 = dialog10.binding;
                            if (binding5 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            } else {
                                ViewVisibilityUtils.hide(binding5.linearFirst);
                                EditorBinding binding6 = dialog10.binding;
                                if (binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("bind");
                                    throw null;
                                } else {
                                    dialog10.renderLabels(binding6.flowThird, labels, new LabelDialogObserver(dialog10, 5));
                                    return Unit.INSTANCE;
                                }
                            }
                        }
                    } else {
                        EditorBinding binding7 = dialog10.binding;
                        if (binding7 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("bind");
                            throw null;
                        } else {
                            ViewVisibilityUtils.hide(binding7.linearFirst);
                            EditorBinding binding8 = dialog10.binding;

                            // This branch tests the binding before using it instead of after, but
                            // a null binding ends the same way.
                            if (binding8 != null) {
                                dialog10.renderLabels(binding8.flowThird, labels, new LabelDialogObserver(dialog10, 5));
                                return Unit.INSTANCE;
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("bind");
                                throw null;
                            }
                        }
                    }
                }
            }
        }
    }
}
