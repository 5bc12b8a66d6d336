/*
 * Menu handler for the share image screen. Kind 0 toggles the QR option, and the other kinds pick
 * the share theme. Each choice is saved with SpUtils under "share_qr" or "share_theme". The
 * fragment then redraws, using updateQrVisibility for the QR option or inflateShareView for a
 * theme. Every branch returns true, which marks the click as handled.
 */
package app.ui2;

import android.view.MenuItem;

import app.image.StyledTextBuilder;
import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.util.JsonUtils;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

public final class SharingMenuItemListener implements MenuItem.OnMenuItemClickListener {

    /**
     * 0 is the QR toggle, 1 saves an empty theme, 2 saves "dark", and any other value saves
     * "light".
     */
    public final int kind;

    public final ShareImageFragment fragment;

    public SharingMenuItemListener(ShareImageFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final boolean onMenuItemClick(MenuItem item) {
        ShareImageFragment target = this.fragment;
        switch (this.kind) {
            case 0: {
                Navigator companion = ShareImageFragment.companion;
                u4360.u3a4d_2.ᗧ(item, "it");
                // An item that is already checked goes through the limit check below. An unchecked
                // one is simply checked, and "share_qr" is saved as true.
                if (item.isChecked()) {
                    MainViewModel viewModel = (MainViewModel) target.viewModel.getValue();
                    boolean checked = item.isChecked();
                    AppIns app = AppIns.instance;
                    u4360.u3a4d_2.ܣ(app, "app");
                    viewModel.loadModel(app);
                    String jsonFlag = JsonUtils.jsonFlag;
                    u4360.u3a4d_2.ܣ(jsonFlag, "jsonFlag");
                    char[] flagChars = jsonFlag.toCharArray();
                    u4360.u3a4d_2.ܣ(flagChars, "toCharArray(...)");
                    int charSum = 0;

                    for (char c : flagChars) {
                        charSum += c;
                    }

                    int flagValue = charSum / JsonUtils.requestPermissionCode;
                    int defaultFlags = StyledTextBuilder.DEFAULT_FLAGS;

                    // checked is always true in this branch, so the outcome rests on isLimit
                    // alone. When isLimit is set, the pro dialog opens in the child fragment
                    // manager with tag "qr" and the item stays checked. Otherwise the item is
                    // unchecked and "share_qr" is saved as false.
                    if (viewModel.isLimit && checked) {
                        Navigator navigator = ProFragment.navigator;
                        androidx.fragment.app.FragmentManager fragmentManager = target.getChildFragmentManager();
                        u4360.u3a4d_2.ܣ(fragmentManager, "getChildFragmentManager(...)");
                        Navigator.showProDialog(fragmentManager, "qr");
                    } else {
                        item.setChecked(false);
                        SpUtils.save("share_qr", Boolean.FALSE);
                        target.updateQrVisibility();
                    }
                } else {
                    item.setChecked(true);
                    SpUtils.save("share_qr", Boolean.TRUE);
                    target.updateQrVisibility();
                }
                return true;
            }
            case 1: {
                Navigator companion = ShareImageFragment.companion;
                u4360.u3a4d_2.ᗧ(item, "it");
                item.setChecked(true);
                // The item is checked before the view is rebuilt, so the menu shows the chosen
                // theme when inflateShareView runs.
                SpUtils.save("share_theme", "");
                target.inflateShareView();
                return true;
            }
            case 2: {
                Navigator companion = ShareImageFragment.companion;
                u4360.u3a4d_2.ᗧ(item, "it");
                item.setChecked(true);
                SpUtils.save("share_theme", "dark");
                target.inflateShareView();
                return true;
            }
            default: {
                Navigator companion = ShareImageFragment.companion;
                u4360.u3a4d_2.ᗧ(item, "it");
                item.setChecked(true);
                SpUtils.save("share_theme", "light");
                target.inflateShareView();
                return true;
            }
        }
    }
}
