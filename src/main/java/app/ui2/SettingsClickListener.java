/*
 * Routes settings-screen actions by an action code chosen at construction, for both preference
 * clicks and activity results. Preference clicks open dialogs, other screens, browser pages, or
 * share and email choosers, and every click branch returns true. Activity results either start a
 * backup import on the IO dispatcher in the fragment's lifecycle scope, or refresh the passcode
 * preference after the passcode screen returns. Codes a method does not match fall to its default
 * branch, so in onPreferenceClick codes 9 to 11 and any other unlisted code open the app's market
 * listing.
 */
package app.ui2;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import androidx.appcompat.app.AlertDialog;
import androidx.core.app.ShareCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.preference.Preference;
import androidx.preference.TwoStatePreference;

import ui.insets.AlertDialogParams;
import ui.insets.ProgressDialog;
import browser.BrowserUtils;
import app.image.AppUtils;
import app.image.StyledTextBuilder;
import coroutines.CoroutineBuilders;
import coroutines.DispatchersHolder;
import dialogs.AlertDialogBuilder;
import internal.Intrinsics;
import app.diary.ui.DialogConfirmListener;
import prefs.Function2;
import androidx.activity.result.ActivityResult;
import result.ActivityResultCallback;
import androidx.fragment.app.FragmentManager;
import views.ViewFinder;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.FeedbackActivity;
import com.mad.android.minimaldaily.ui.GuideActivity;
import com.mad.android.minimaldaily.ui.HelpActivity;
import com.mad.android.minimaldaily.ui.LabelManagerFragment;
import com.mad.android.minimaldaily.ui.PasscodeActivity;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;
import com.mad.android.minimaldaily.R;

import java.util.ArrayList;

public final class SettingsClickListener implements Function2, ActivityResultCallback {
    public final int action;
    public final SettingsFragment fragment;

    public SettingsClickListener(SettingsFragment settingsFragment, int action) {
        this.action = action;
        this.fragment = settingsFragment;
    }

    @Override
    public void onActivityResult(Object result) {
        // Only 9 and 10 are matched here; any other code takes the default branch, which casts the
        // result to ActivityResult.
        int type = this.action;
        SettingsFragment fragment = this.fragment;
        switch (type) {
            case 9:
                Uri uri = (Uri) result;
                // The isShowing guard means a second result that arrives while the progress dialog
                // is open does not show it again.
                if (!((AlertDialog) fragment.pickerLauncher.getValue()).isShowing()) {
                    ((AlertDialog) fragment.pickerLauncher.getValue()).show();
                }
                // ImportBackupJob gets the picked Uri and the fragment, and runs on
                // DispatchersHolder.IO in the fragment's lifecycle scope, so it is cancelled with
                // that lifecycle.
                CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(fragment), DispatchersHolder.IO, 0, new ImportBackupJob(uri, fragment, null), 2);
                return;
            case 10:
                ActivityResult res = (ActivityResult) result;
                Intrinsics.checkNotNullParameter(res, "res");
                // The stored passcode is removed only on success; a cancelled screen keeps it.
                if (res.getResultCode() == Activity.RESULT_OK) {
                    SpUtils.remove("passcode");
                }
                // The preference is refreshed on both outcomes, so a cancelled screen also redraws
                // the switch.
                fragment.updatePasscodePreference();
                return;
            default:
                // The result code is ignored here; after the null check, only the passcode
                // preference is refreshed.
                Intrinsics.checkNotNullParameter((ActivityResult) result, "res");
                fragment.updatePasscodePreference();
                return;
        }
    }

    @Override
    public boolean onPreferenceClick(Preference preference) {
        int type = action;
        SettingsFragment fragment = this.fragment;
        switch (type) {
            case 0:
                Navigator navigator = ProFragment.navigator;
                FragmentManager childFragmentManager = fragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // getClass on the companion works only as a null check, because showProDialog is
                // static and does the actual work.
                navigator.getClass();
                Navigator.showProDialog(childFragmentManager, "pref_pro");
                return true;
            case 1:
                try {
                    // Any exception from building or starting the chooser is printed and
                    // swallowed, and the click still counts as handled.
                    ShareCompat.IntentBuilder share = new ShareCompat.IntentBuilder(fragment.requireContext());
                    Intent intent = share.getIntent();
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.SUBJECT", fragment.getString(R.string.app_name));

                    // The link placed in the share text is replaced by the second one only when
                    // the AppUtils device check returns true.
                    String url = "http://www.notes.example/#home";
                    if (AppUtils.isOppoDevice()) {
                        url = "https://play.google.com/store/apps/details?id=com.mad.android.minimaldaily";
                    }
                    CharSequence shareText = fragment.getString(com.mad.android.minimaldaily.R.string.share_text, url);
                    intent.putExtra("android.intent.extra.TEXT", shareText);
                    share.startChooser();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return true;
            case 2:
                // An unchecked switch opens the passcode screen with passcodeType 1 through
                // openDocumentLauncher. A checked switch, or a missing preference, opens it with
                // type 0 through importDocumentLauncher. Both screens are cancelable.
                TwoStatePreference passcodePreference = fragment.passcodePreference;
                if (passcodePreference != null && !passcodePreference.isChecked()) {
                    int typeNone = PasscodeActivity.TYPE_NONE;
                    Context context = fragment.requireContext();
                    Intent intent = new Intent(context, PasscodeActivity.class);
                    intent.putExtra("cancelable", true);
                    intent.putExtra("passcodeType", 1);
                    fragment.openDocumentLauncher.launch(intent);
                } else {
                    int typeNone1 = PasscodeActivity.TYPE_NONE;
                    Context context1 = fragment.requireContext();
                    Intent intent1 = new Intent(context1, PasscodeActivity.class);
                    intent1.putExtra("cancelable", true);
                    intent1.putExtra("passcodeType", 0);
                    fragment.importDocumentLauncher.launch(intent1);
                }
                return true;
            case 3:
                BrowserUtils.openUrl(fragment.requireContext(), "https://beian.miit.gov.cn/");
                return true;
            case 4:
                // Picks one of two help pages using the same device check as the share link.
                if (!AppUtils.isOppoDevice()) {
                    BrowserUtils.openUrl(fragment.requireContext(), "https://docs.notes.example/docs/help/");
                } else {
                    BrowserUtils.openUrl(fragment.requireContext(), "https://docs.notes.example/docx/help-intl");
                }
                return true;
            case 5:
                // Shows a fixed notice dialog built from inline title and message strings.
                AlertDialogBuilder builder = new AlertDialogBuilder(fragment.requireContext());
                ((AlertDialogParams) builder.params).title = "注销账户";
                ((AlertDialogParams) builder.params).message = "如需注销账号，请发邮件送至 contact@mail.example，并在邮件标题中写明：申请注销。注销操作会在15个工作日内完成。";
                builder.setPositiveListener(null);
                builder.show();
                return true;
            case 6:
                int navigator1 = FeedbackActivity.navigator;
                Context context2 = fragment.requireContext();
                Intent intent2 = new Intent(context2, FeedbackActivity.class);
                context2.startActivity(intent2);
                return true;
            case 7:
                int navigator2 = HelpActivity.navigator;
                Context context3 = fragment.requireContext();
                String url2 = "https://docs.notes.example/docs/help";
                String title2 = "常见问题";
                // Cases 7, 14 and 15 differ only in page and title; here the title is an inline
                // string, while 14 and 15 read string resources.
                com.bumptech.glide.u723_2.ࡔ(context3, url2, title2);
                return true;
            case 8:
                // Skipped when the fragment is detached, since getContext then returns null. The
                // fragment class name and a Bundle holding mode 1 go to CommonActivity as extras.
                Context context4 = fragment.getContext();
                if (context4 != null) {
                    Navigator labelNavigator = LabelManagerFragment.companion;
                    Context context5 = fragment.getContext();
                    labelNavigator.getClass();
                    Intent labelIntent = new Intent(context5, CommonActivity.class);
                    labelIntent.putExtra("extra_fragment_class", LabelManagerFragment.class.getName());
                    Bundle argument = new Bundle();
                    argument.putInt("mode", 1);
                    labelIntent.putExtra("extra_fragment_args", argument);
                    context4.startActivity(labelIntent);
                }
                return true;
            case 12:
                // Also skipped when detached.
                Context context6 = fragment.getContext();
                if (context6 != null) {
                    Context context7 = fragment.getContext();
                    Intent intent3 = new Intent(context7, GuideActivity.class);
                    context6.startActivity(intent3);
                }
                return true;
            case 13:
                // Addresses the chooser to the contact mailbox with a message/rfc822 type.
                // Failures here are swallowed without printing, unlike the share case.
                try {
                    ShareCompat.IntentBuilder builder3 = new ShareCompat.IntentBuilder(fragment.requireContext());
                    Intent emailIntent = builder3.getIntent();
                    emailIntent.setType("message/rfc822");
                    emailIntent.putExtra("android.intent.extra.SUBJECT", ViewFinder.getStringRes(R.string.app_name));

                    builder3.addEmailTo("contact@mail.example");
                    builder3.startChooser();
                } catch (Exception e) {
                }
                return true;
            case 14:
                int navigator4 = HelpActivity.navigator;
                Context context8 = fragment.requireContext();
                String url4 = "https://docs.notes.example/docs/privacy";
                String title4 = ViewFinder.getStringRes(com.mad.android.minimaldaily.R.string.privacy);
                com.bumptech.glide.u723_2.ࡔ(context8, url4, title4);
                return true;
            case 15:
                int navigator5 = HelpActivity.navigator;
                Context context9 = fragment.requireContext();
                String url5 = "https://docs.notes.example/docs/terms";
                String title5 = ViewFinder.getStringRes(com.mad.android.minimaldaily.R.string.user_agreement);
                com.bumptech.glide.u723_2.ࡔ(context9, url5, title5);
                return true;
            case 16:
                MainViewModel viewModel = fragment.getViewModel();
                // isProVersion only records whether proPreference exists, not any purchase state.
                boolean isProVersion = fragment.proPreference != null;
                AppIns app = AppIns.instance;
                Intrinsics.checkNotNullExpressionValue(app, "app");
                // loadModel(app) is called before isLimit is read from the same view model.
                viewModel.loadModel(app);
                String jsonFlag = JsonUtils.jsonFlag;
                Intrinsics.checkNotNullExpressionValue(jsonFlag, "jsonFlag");

                // Character sum of the flag; the computed values are not used further.
                char[] chs = jsonFlag.toCharArray();
                Intrinsics.checkNotNullExpressionValue(chs, "toCharArray(...)");

                int charSum = 0;
                for (char ch : chs) {
                    charSum += ch;
                }

                int quotient = charSum / JsonUtils.requestPermissionCode;
                int flags = StyledTextBuilder.DEFAULT_FLAGS;

                // The pro dialog, tagged cloud, shows only when both conditions hold. Otherwise
                // CommonActivity opens WebdavFragment with an empty title.
                if (viewModel.isLimit && isProVersion) {
                    Navigator navigator6 = ProFragment.navigator;
                    FragmentManager childFragmentManager3 = fragment.getChildFragmentManager();
                    Intrinsics.checkNotNullExpressionValue(childFragmentManager3, "getChildFragmentManager(...)");
                    navigator6.getClass();
                    Navigator.showProDialog(childFragmentManager3, "cloud");
                } else {
                    CommonActivity.start(fragment.requireContext(), "", WebdavFragment.class, null);
                }
                return true;
            case 17:
                // Opens BackupDateSelectionFragment with the data-export string as its title.
                CommonActivity.start(fragment.requireContext(), fragment.getResources().getString(com.mad.android.minimaldaily.R.string.settings_data_export), BackupDateSelectionFragment.class, null);
                return true;
            case 18:
                // Skipped when detached. The confirm button of the restore dialog is bound to
                // DialogConfirmListener with code 2 and the fragment.
                Context context10 = fragment.getContext();
                if (context10 != null) {
                    AlertDialogBuilder dataDialog = new AlertDialogBuilder(context10);
                    dataDialog.setTitle(com.mad.android.minimaldaily.R.string.restore_data);
                    AlertDialogParams dataParams = (AlertDialogParams) dataDialog.params;
                    dataParams.message = dataParams.context.getText(com.mad.android.minimaldaily.R.string.restore_tip);
                    dataDialog.setPositiveListener(new DialogConfirmListener(2, fragment));
                    dataDialog.show();
                }
                return true;
            default:
                try {
                    // The market URI needs an app that can handle it. When startActivity throws, a
                    // web link is chosen by the same device check, and a second failure is printed
                    // and ignored.
                    fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=com.mad.android.minimaldaily")));
                } catch (Exception e) {
                    e.printStackTrace();
                    fragment.getClass();
                    // No market app available: fall back to a web page.
                    try {
                        String fallbackUrl = AppUtils.isOppoDevice()
                                ? "https://play.google.com/store/apps/details?id=com.mad.android.minimaldaily"
                                : "http://www.notes.example/#home";
                        fragment.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(fallbackUrl)));
                    } catch (Exception e1) {
                        e1.printStackTrace();
                    }
                }
                return true;
        }
    }
}
