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

import androidx.preference.CheckBoxPreference;
import androidx.preference.DropDownPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceGroup;
import androidx.preference.PreferenceScreen;
import androidx.preference.TwoStatePreference;

import app.daily.ViewModelFactoryLambda;
import app.daily.ViewModelValueLambda;
import app.observe.ObserverCallback;
import app.prefs.PreferenceChangeLambda;
import app.work.internal.WorkTask;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.preference.ProPreference;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

/**
 * Builds the settings screen from root_preferences and wires each entry by key. It also keeps the
 * passcode checkbox matching the stored passcode.
 */
public final class SettingsFragment extends u34c3.u1621_2 {

    public CheckBoxPreference passcodePreference;

    public ProPreference proPreference;
    public final androidx.lifecycle.ue8f_2 viewModel;
    public final u1a08.u885_2 pickerLauncher;
    public final ud93.u4283_2 createDocumentLauncher;
    public final ud93.u4283_2 openDocumentLauncher;
    public final ud93.u4283_2 importDocumentLauncher;

    /**
     * The three document launchers are made during construction, each with its own
     * SettingsClickListener code (9, 10, 11).
     */
    public SettingsFragment() {
        final androidx.lifecycle.u885_2 ownerProducer = new androidx.lifecycle.u885_2(19, this);
        final u1a08.u3d24_2 ownerLazy = u3fa6.u2d83_2.ს(new androidx.lifecycle.u885_2(20, ownerProducer));
        this.viewModel = new androidx.lifecycle.ue8f_2(u4360.u3c44_2.ᓴ(MainViewModel.class), new ViewModelValueLambda(ownerLazy, 22), new ViewModelFactoryLambda(8, this, ownerLazy), new ViewModelValueLambda(ownerLazy, 23));
        this.pickerLauncher = new u1a08.u885_2(new WorkTask(8, this));
        this.createDocumentLauncher = 㰂(new ud93.u388c_2(2), new SettingsClickListener(this, 9));
        this.openDocumentLauncher = 㰂(new ud93.u388c_2(8), new SettingsClickListener(this, 10));
        this.importDocumentLauncher = 㰂(new ud93.u388c_2(8), new SettingsClickListener(this, 11));
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * Refreshes the passcode checkbox each time this hook runs, so it follows the stored value
     * after changes made away from this screen.
     */
    @Override
    public final void ࠁ() {
        ホ = true;
        updatePasscodePreference();
    }

    @Override
    public final void ᚃ() {
        super.ᚃ();
        if (u20ae.u13dc_2.㱄()) {
            Preference removeAccount = ㆴ("removeAccount");
            if (removeAccount != null) {
                removeAccount.ఈ();
            }
        }
    }

    @Override
    public final void ᣓ(String str) {
        // Inflate root_preferences and install it (or the sub-screen named by str) as the shown screen
        u34c3.u1133_2 manager = 㡓;
        // The manager exists only after super.onCreate has run, so calling earlier fails here.
        if (manager == null) {
            throw new RuntimeException("This should be called after super.onCreate.");
        }
        Context context = 㪥();
        // ᗧ is true only while inflating. Pending editor changes are applied before it is cleared.
        manager.ᗧ = true;
        u34c3.u3c3a_2 inflater = new u34c3.u3c3a_2(context, manager);
        XmlResourceParser xml = context.getResources().getXml(R.xml.root_preferences);
        PreferenceGroup group;
        // The parser is closed even when inflation throws.
        try {
            group = inflater.㴤(xml);
        } finally {
            xml.close();
        }
        PreferenceScreen screen = (PreferenceScreen) group;
        Preference preference = screen;
        preference.Ỉ(manager);
        SharedPreferences.Editor editor = manager.ܣ;
        if (editor != null) {
            editor.apply();
        }
        manager.ᗧ = false;
        // A non-null str must name a nested PreferenceScreen, or IllegalArgumentException is
        // thrown.
        if (str != null) {
            preference = screen.㳒(str);
            if (!(preference instanceof PreferenceScreen)) {
                throw new IllegalArgumentException(androidx.lifecycle.u42f0_2.Ỉ("Preference object with key ", str,
                        " is not a PreferenceScreen"));
            }
        }
        PreferenceScreen rootScreen = (PreferenceScreen) preference;
        u34c3.u1133_2 currentManager = 㡓;
        PreferenceGroup currentScreen = currentManager.䀼;
        // The screen is swapped only when it differs. The old screen gets ₑ() before it is
        // replaced.
        if (rootScreen != currentScreen) {
            if (currentScreen != null) {
                currentScreen.ₑ();
            }
            currentManager.䀼 = rootScreen;
            if (rootScreen != null) {
                㝰 = true;
                if (㲳) {
                    Handler handler = 㤡;
                    // Message 1 is posted only when none is pending, so repeated calls never queue
                    // duplicates.
                    if (!handler.hasMessages(1)) {
                        handler.obtainMessage(1).sendToTarget();
                    }
                }
            }
        }
        // Any key missing from the XML yields null, so each listener is set only when its entry is
        // found.
        ProPreference pro = (ProPreference) ㆴ("get_pro");
        this.proPreference = pro;
        if (pro != null) {
            pro.ₑ = new SettingsClickListener(this, 0);
        }
        CheckBoxPreference readClipboard = (CheckBoxPreference) ㆴ("read_clipboard");
        if (readClipboard != null) {
            readClipboard.ₑ = new ProfileClickListener(this, readClipboard, 0);
        }
        CheckBoxPreference imageInCalendar = (CheckBoxPreference) ㆴ("imgInCalender");
        if (imageInCalendar != null) {
            imageInCalendar.ₑ = new ProfileClickListener(this, imageInCalendar, 1);
        }
        // The field must be set before updatePasscodePreference, which reads it.
        this.passcodePreference = (CheckBoxPreference) ㆴ("passcode");
        updatePasscodePreference();
        Preference passcode = this.passcodePreference;
        if (passcode != null) {
            passcode.ₑ = new SettingsClickListener(this, 2);
        }
        Preference theme = (DropDownPreference) ㆴ("theme");
        if (theme != null) {
            theme.ᙠ = new PreferenceChangeLambda(24);
        }
        // Under 㱄(), the help, privacy, user agreement and appbeian entries get ఈ(). They are
        // still looked up again below and given listeners.
        if (u20ae.u13dc_2.㱄()) {
            Preference help = ㆴ("help");
            if (help != null) {
                help.ఈ();
            }
            Preference privacy = ㆴ("privacy");
            if (privacy != null) {
                privacy.ఈ();
            }
            Preference userAgreement = ㆴ("user_agreement");
            if (userAgreement != null) {
                userAgreement.ఈ();
            }
            Preference beian = ㆴ("appbeian");
            if (beian != null) {
                beian.ఈ();
            }
        }
        Preference beian = ㆴ("appbeian");
        if (beian != null) {
            // The appbeian title is built from two text pieces with span colour 㴤 applied by 䅴().
            u20ae.u3a4d_2 spans = new u20ae.u3a4d_2();
            spans.ᓴ("App 备案编号: ");
            spans.ᓴ("\n辽ICP备2021008414号-2A");
            spans.㴤 = -16776961;
            spans.䅴();
            SpannableStringBuilder builder = spans.㱄;
            // The title is replaced, and ࢅ() called, only when the text actually changed.
            if (!TextUtils.equals(builder, beian.Ꮬ)) {
                beian.Ꮬ = builder;
                beian.ࢅ();
            }
            beian.ₑ = new SettingsClickListener(this, 3);
        }
        Preference dataAlter = ㆴ("data_alter");
        if (dataAlter != null) {
            String title = u14f4.u14f4_2.㩈(R.string.data_alter);
            // Two spaces follow the title. The colour span covers only the title characters.
            SpannableStringBuilder append = new SpannableStringBuilder(title).append((CharSequence) "  ");
            append.setSpan(new ForegroundColorSpan(-1092784), 0, title.length(), 17);
            if (!TextUtils.equals(append, dataAlter.Ꮬ)) {
                dataAlter.Ꮬ = append;
                dataAlter.ࢅ();
            }
            // The icon is loaded from resource id 㱄 when it is not yet loaded. An id of 0 means no
            // icon.
            if (dataAlter.䊃 == null) {
                int i = dataAlter.㱄;
                if (i != 0) {
                    dataAlter.䊃 = u14f4.u14f4_2.Ḝ(dataAlter.㹒, i);
                }
            }
            Drawable drawable = dataAlter.䊃;
            if (drawable != null) {
                // API 21 colours the icon with a colour filter. Later versions use setTint.
                if (Build.VERSION.SDK_INT == 21) {
                    drawable.setColorFilter(-1092784, PorterDuff.Mode.SRC_IN);
                } else {
                    drawable.setTint(-1092784);
                }
            }
            dataAlter.ₑ = new SettingsClickListener(this, 4);
        }
        // SettingsClickListener codes in this class, including the constructor, cover 0 to 19 once
        // each.
        Preference removeAccount = ㆴ("removeAccount");
        if (removeAccount != null) {
            removeAccount.ₑ = new SettingsClickListener(this, 5);
        }
        Preference help = ㆴ("help");
        if (help != null) {
            help.ₑ = new SettingsClickListener(this, 6);
        }
        Preference helpProblems = ㆴ("help_problems");
        if (helpProblems != null) {
            helpProblems.ₑ = new SettingsClickListener(this, 7);
        }
        Preference labelEdit = ㆴ("label_edit");
        if (labelEdit != null) {
            labelEdit.ₑ = new SettingsClickListener(this, 8);
        }
        Preference guideTips = ㆴ("guide_tips");
        if (guideTips != null) {
            guideTips.ₑ = new SettingsClickListener(this, 12);
        }
        Preference contactUs = ㆴ("contact_us");
        if (contactUs != null) {
            contactUs.ₑ = new SettingsClickListener(this, 13);
        }
        Preference privacy = ㆴ("privacy");
        if (privacy != null) {
            privacy.ₑ = new SettingsClickListener(this, 14);
        }
        Preference userAgreement = ㆴ("user_agreement");
        if (userAgreement != null) {
            userAgreement.ₑ = new SettingsClickListener(this, 15);
        }
        Preference cloudSync = ㆴ("cloud_sync");
        if (cloudSync != null) {
            cloudSync.ₑ = new SettingsClickListener(this, 16);
        }
        Preference version = ㆴ("version");
        if (version != null) {
            version.ᄳ("v1.3.13 (66)");
        }
        Preference dataExport = ㆴ("data_export");
        if (dataExport != null) {
            dataExport.ₑ = new SettingsClickListener(this, 17);
        }
        Preference dataImport = ㆴ("data_import");
        if (dataImport != null) {
            dataImport.ₑ = new SettingsClickListener(this, 18);
        }
        Preference star = ㆴ("star");
        if (star != null) {
            star.ₑ = new SettingsClickListener(this, 19);
        }
        Preference share = ㆴ("share");
        if (share != null) {
            share.ₑ = new SettingsClickListener(this, 1);
        }
    }

    /**
     * Does nothing until the passcode checkbox has been looked up in ᣓ.
     */
    public final void updatePasscodePreference() {
        TwoStatePreference checkBoxPreference = this.passcodePreference;
        if (checkBoxPreference != null) {
            Object passcode = SpUtils.get("passcode", "");
            // Checked whenever a passcode is stored
            checkBoxPreference.㳒(!u30e0.u2d83_2.㴓((CharSequence) passcode));
        }
    }

    @Override
    public final void 䃬(View view, Bundle bundle) {
        super.䃬(view, bundle);
        ProPreference pro = this.proPreference;
        if (pro != null) {
            pro.㳒(getViewModel().isLimit);
        }
        androidx.lifecycle.u10fe_2 isLoading = getViewModel().isLoading;
        ud93.u314b_2 lifecycleOwner = ᘡ();
        ObserverCallback callback = new ObserverCallback(10, this);
        isLoading.ᗧ(lifecycleOwner, new ObserverWrapper(2, callback));
    }
}
