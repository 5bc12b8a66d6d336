/*
 * Settings screen built from root_preferences. The constructor prepares a lazily resolved
 * MainViewModel and three activity result launchers. ᣓ inflates the screen and attaches click and
 * change listeners to each preference it finds. 䃬 ties the pro banner and the loading flag to the
 * view model once the view exists. The passcode checkbox is kept in a field so that ࠁ and ᣓ can
 * both resync it with the stored passcode. The condition u20ae.u13dc_2.㱄() hides several entries
 * and is checked in both ᣓ and ᚃ.
 */
package app.ui2;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.XmlResourceParser;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelLazy;
import androidx.preference.CheckBoxPreference;
import androidx.preference.DropDownPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import app.daily.ObserverAdapter;
import app.daily.ViewModelFactoryLambda;
import app.daily.ViewModelValueLambda;
import app.observe.ObserverCallback;
import app.prefs.PreferenceChangeLambda;
import app.work.internal.WorkTask;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.preference.ProPreference;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

public final class SettingsFragment extends u34c3.u1621_2 {

    /**
     * Null until ᣓ runs, or when the screen has no passcode key; updatePasscodePreference skips it
     * in that case.
     */
    public CheckBoxPreference passcodePreference;

    /**
     * Set in ᣓ and read in 䃬, which skips the banner update while this field is null.
     */
    public ProPreference proPreference;
    /**
     * Resolves MainViewModel on the first getValue and returns that same instance afterwards.
     */
    public final ViewModelLazy viewModel;
    public final u1a08.u885_2 pickerLauncher;
    public final ActivityResultLauncher createDocumentLauncher;
    public final ActivityResultLauncher openDocumentLauncher;
    public final ActivityResultLauncher importDocumentLauncher;

    public SettingsFragment() {
        final androidx.lifecycle.u885_2 ownerProducer = new androidx.lifecycle.u885_2(19, this);
        final u1a08.u3d24_2 ownerLazy = u3fa6.u2d83_2.ს(new androidx.lifecycle.u885_2(20, ownerProducer));
        // ViewModelLazy receives the class plus store, factory and extras producers. All three
        // producers share ownerLazy, so they agree on one owner.
        this.viewModel = new ViewModelLazy(u4360.u3c44_2.ᓴ(MainViewModel.class), new ViewModelValueLambda(ownerLazy, 22), new ViewModelFactoryLambda(8, this, ownerLazy), new ViewModelValueLambda(ownerLazy, 23));
        this.pickerLauncher = new u1a08.u885_2(new WorkTask(8, this));
        // GetContent takes a MIME type string as its launch input and yields a Uri. The two
        // StartActivityForResult launchers take an Intent and yield an ActivityResult. Each result
        // goes to its own SettingsClickListener index.
        this.createDocumentLauncher = 㰂(new ActivityResultContracts.GetContent(), new SettingsClickListener(this, 9));
        this.openDocumentLauncher = 㰂(new ActivityResultContracts.StartActivityForResult(), new SettingsClickListener(this, 10));
        this.importDocumentLauncher = 㰂(new ActivityResultContracts.StartActivityForResult(), new SettingsClickListener(this, 11));
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    @Override
    public final void ࠁ() {
        ホ = true;
        updatePasscodePreference();
    }

    @Override
    public final void ᚃ() {
        super.ᚃ();
        // This is the same condition ᣓ uses to hide help, privacy, user_agreement and appbeian.
        // removeAccount is hidden here, while ᣓ only sets its click listener.
        if (u20ae.u13dc_2.㱄()) {
            Preference removeAccount = ㆴ("removeAccount");
            if (removeAccount != null) {
                removeAccount.setVisible(false);
            }
        }
    }

    @Override
    public final void ᣓ(String str) {
        // Inflate root_preferences and install it (or the sub-screen named by str) as the shown screen
        setPreferencesFromResource(R.xml.root_preferences, str);
        // Kept in a field so that 䃬 can update its banner; a missing key leaves the field null.
        ProPreference pro = (ProPreference) ㆴ("get_pro");
        this.proPreference = pro;
        if (pro != null) {
            // Each SettingsClickListener index from 0 to 19 is used exactly once across this
            // method and the constructor, so no two preferences or launchers share an index.
            pro.setOnPreferenceClickListener(new SettingsClickListener(this, 0));
        }
        CheckBoxPreference readClipboard = (CheckBoxPreference) ㆴ("read_clipboard");
        if (readClipboard != null) {
            // PreferenceClickListener also receives the checkbox itself, with index 0 here and
            // index 1 for imgInCalender.
            readClipboard.setOnPreferenceClickListener(new PreferenceClickListener(this, readClipboard, 0));
        }
        CheckBoxPreference imageInCalendar = (CheckBoxPreference) ㆴ("imgInCalender");
        if (imageInCalendar != null) {
            imageInCalendar.setOnPreferenceClickListener(new PreferenceClickListener(this, imageInCalendar, 1));
        }
        // The field must be set before updatePasscodePreference runs, or that call finds null and
        // leaves the checkbox unchanged.
        this.passcodePreference = (CheckBoxPreference) ㆴ("passcode");
        updatePasscodePreference();
        Preference passcode = this.passcodePreference;
        if (passcode != null) {
            passcode.setOnPreferenceClickListener(new SettingsClickListener(this, 2));
        }
        Preference theme = (DropDownPreference) ㆴ("theme");
        if (theme != null) {
            // Theme uses a change listener rather than a click listener, so it sees the newly
            // chosen value before that value is stored.
            theme.setOnPreferenceChangeListener(new PreferenceChangeLambda(24));
        }
        // When this condition holds, help, privacy, user_agreement and appbeian are hidden, but
        // the code below still sets their titles and listeners.
        if (u20ae.u13dc_2.㱄()) {
            Preference help = ㆴ("help");
            if (help != null) {
                help.setVisible(false);
            }
            Preference privacy = ㆴ("privacy");
            if (privacy != null) {
                privacy.setVisible(false);
            }
            Preference userAgreement = ㆴ("user_agreement");
            if (userAgreement != null) {
                userAgreement.setVisible(false);
            }
            Preference beian = ㆴ("appbeian");
            if (beian != null) {
                beian.setVisible(false);
            }
        }
        Preference beian = ㆴ("appbeian");
        if (beian != null) {
            // The two text parts are appended in order, and 㴤 is assigned before 䅴 is called. The
            // builder is then read from 㱄.
            u20ae.u3a4d_2 spans = new u20ae.u3a4d_2();
            spans.ᓴ("App 备案编号: ");
            spans.ᓴ("\n辽ICP备2021008414号-2A");
            spans.㴤 = -16776961;
            spans.䅴();
            SpannableStringBuilder builder = spans.㱄;
            // setTitle replaces the title only when the text actually changed.
            beian.setTitle(builder);
            beian.setOnPreferenceClickListener(new SettingsClickListener(this, 3));
        }
        Preference dataAlter = ㆴ("data_alter");
        if (dataAlter != null) {
            String title = u14f4.u14f4_2.㩈(R.string.data_alter);
            SpannableStringBuilder append = new SpannableStringBuilder(title).append((CharSequence) "  ");
            // The span covers only the title and not the two appended spaces. For example, a title
            // of length 4 is coloured over 0 to 4, leaving indexes 4 and 5 plain.
            append.setSpan(new ForegroundColorSpan(-1092784), 0, title.length(), 17);
            dataAlter.setTitle(append);
            // getIcon loads the icon from its resource id when it is not yet loaded. An id of 0
            // means no icon.
            Drawable drawable = dataAlter.getIcon();
            if (drawable != null) {
                // API 21 tints the icon with a SRC_IN colour filter, while later versions use
                // setTint with the same colour.
                if (Build.VERSION.SDK_INT == 21) {
                    drawable.setColorFilter(-1092784, PorterDuff.Mode.SRC_IN);
                } else {
                    drawable.setTint(-1092784);
                }
            }
            dataAlter.setOnPreferenceClickListener(new SettingsClickListener(this, 4));
        }
        Preference removeAccount = ㆴ("removeAccount");
        if (removeAccount != null) {
            removeAccount.setOnPreferenceClickListener(new SettingsClickListener(this, 5));
        }
        Preference help = ㆴ("help");
        if (help != null) {
            help.setOnPreferenceClickListener(new SettingsClickListener(this, 6));
        }
        Preference helpProblems = ㆴ("help_problems");
        if (helpProblems != null) {
            helpProblems.setOnPreferenceClickListener(new SettingsClickListener(this, 7));
        }
        Preference labelEdit = ㆴ("label_edit");
        if (labelEdit != null) {
            labelEdit.setOnPreferenceClickListener(new SettingsClickListener(this, 8));
        }
        Preference guideTips = ㆴ("guide_tips");
        if (guideTips != null) {
            guideTips.setOnPreferenceClickListener(new SettingsClickListener(this, 12));
        }
        Preference contactUs = ㆴ("contact_us");
        if (contactUs != null) {
            contactUs.setOnPreferenceClickListener(new SettingsClickListener(this, 13));
        }
        Preference privacy = ㆴ("privacy");
        if (privacy != null) {
            privacy.setOnPreferenceClickListener(new SettingsClickListener(this, 14));
        }
        Preference userAgreement = ㆴ("user_agreement");
        if (userAgreement != null) {
            userAgreement.setOnPreferenceClickListener(new SettingsClickListener(this, 15));
        }
        Preference cloudSync = ㆴ("cloud_sync");
        if (cloudSync != null) {
            cloudSync.setOnPreferenceClickListener(new SettingsClickListener(this, 16));
        }
        Preference version = ㆴ("version");
        if (version != null) {
            // The summary is a fixed string here, not a value read from the package at run time.
            version.setSummary("v1.3.13 (66)");
        }
        Preference dataExport = ㆴ("data_export");
        if (dataExport != null) {
            dataExport.setOnPreferenceClickListener(new SettingsClickListener(this, 17));
        }
        Preference dataImport = ㆴ("data_import");
        if (dataImport != null) {
            dataImport.setOnPreferenceClickListener(new SettingsClickListener(this, 18));
        }
        Preference star = ㆴ("star");
        if (star != null) {
            star.setOnPreferenceClickListener(new SettingsClickListener(this, 19));
        }
        Preference share = ㆴ("share");
        if (share != null) {
            share.setOnPreferenceClickListener(new SettingsClickListener(this, 1));
        }
    }

    public final void updatePasscodePreference() {
        // The stored value is cast to CharSequence, so it must be text. The empty-string default
        // covers a missing key.
        TwoStatePreference checkBoxPreference = this.passcodePreference;
        if (checkBoxPreference != null) {
            Object passcode = SpUtils.get("passcode", "");
            // Checked whenever a passcode is stored
            checkBoxPreference.setChecked(!u30e0.u2d83_2.㴓((CharSequence) passcode));
        }
    }

    @Override
    public final void 䃬(View view, Bundle bundle) {
        super.䃬(view, bundle);
        ProPreference pro = this.proPreference;
        if (pro != null) {
            pro.updateProBanner(getViewModel().isLimit);
        }
        MutableLiveData isLoading = getViewModel().isLoading;
        LifecycleOwner lifecycleOwner = ᘡ();
        ObserverCallback callback = new ObserverCallback(10, this);
        isLoading.observe(lifecycleOwner, new ObserverAdapter(2, callback));
    }
}
