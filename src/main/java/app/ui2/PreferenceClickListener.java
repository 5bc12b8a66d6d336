/*
 * Handles clicks on two checkbox options in the settings screen. Kind 0 guards the option reported
 * to the pro dialog as "clipboard", and any other kind the option reported as "imgInCalender". On
 * each click the main view model is first loaded with the application instance. Then, if isLimit
 * is set, the box is unchecked and the pro dialog opens in the fragment's child fragment manager.
 */
package app.ui2;

import androidx.preference.CheckBoxPreference;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import app.image.StyledTextBuilder;
import prefs.Function2;
import runtime.Intrinsics;
import androidx.fragment.app.FragmentManager;

public final class PreferenceClickListener implements Function2 {
    public final int kind;
    public final SettingsFragment fragment;
    public final CheckBoxPreference preference;

    public PreferenceClickListener(SettingsFragment settingsFragment, CheckBoxPreference checkBoxPreference, int i) {
        this.kind = i;
        this.fragment = settingsFragment;
        this.preference = checkBoxPreference;
    }

    @Override
    public final boolean onPreferenceClick(Preference it) {
        TwoStatePreference checkBoxPreference = this.preference;
        SettingsFragment settingsFragment = this.fragment;
        MainViewModel viewModel = settingsFragment.getViewModel();
        AppIns appIns = AppIns.instance;
        Intrinsics.checkNotNullExpressionValue(appIns, "app");
        // loadModel runs before isLimit is read below, on every click.
        viewModel.loadModel(appIns);
        char[] chars = JsonUtils.jsonFlag.toCharArray();
        Intrinsics.checkNotNullExpressionValue(chars, "toCharArray(...)");
        int sum = 0;
        for (char c : chars) {
            sum += c;
        }
        int i = sum / JsonUtils.requestPermissionCode;
        int i2 = StyledTextBuilder.DEFAULT_FLAGS;
        // Limited users get the option unchecked and the pro dialog instead
        switch (this.kind) {
            case 0:
                if (viewModel.isLimit) {
                    checkBoxPreference.setChecked(false);
                    Navigator navigator = ProFragment.navigator;
                    FragmentManager childFragmentManager = settingsFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                    navigator.getClass();
                    Navigator.showProDialog(childFragmentManager, "clipboard");
                    // true is returned only after the box is unchecked and the dialog is shown;
                    // users who are not limited get false and keep the state they clicked to.
                    return true;
                }
                return false;
            default:
                if (viewModel.isLimit) {
                    checkBoxPreference.setChecked(false);
                    Navigator navigator2 = ProFragment.navigator;
                    FragmentManager childFragmentManager2 = settingsFragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                    navigator2.getClass();
                    // Same flow as kind 0; only the key passed to the pro dialog differs.
                    Navigator.showProDialog(childFragmentManager2, "imgInCalender");
                    return true;
                }
                return false;
        }
    }
}
