/*
 * Shows the local backup screen: a backup button, a date text and a file-size text inflated from
 * fragment_local_backup_date_selection, with observers on the ProViewModel's message and status
 * LiveData. onCreateView must run before onViewCreated, which reads the binding that onCreateView
 * stores and throws if it is unset. onViewCreated registers the fragment for sync-status events
 * and onDestroyView unregisters it, so onEvent is only delivered between those two calls; each
 * event launches a SyncLogUpdater coroutine. readZipStats scans a backup archive and reports
 * counts to a visitor, and getFileStats exposes the lazily held AlertDialog.
 */
package app.ui2;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.daily.ObserverAdapter;
import app.diary.db.BackgroundAction;
import app.image.AppUtils;
import app.image.SyncStatusEvent;
import app.ui.binding.DialogBinding;
import common.ProStatusAction;
import core.LazyValue;
import fragment.FragmentBase;
import androidx.lifecycle.LifecycleOwner;
import fragment.PickFileContract;
import fragment.ResultLauncher;
import io.BrowserUtils;
import items.AdapterItem;
import runtime.Intrinsics;
import text.Charsets;
import text.StringPrefixUtils;
import ui.insets.ProgressDialog;
import viewutil.ViewFinder;

import com.mad.android.minimaldaily.R;

import java.io.FileInputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.json.JSONArray;
import org.json.JSONObject;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.MutableLiveData;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import org.greenrobot.eventbus.Subscribe;

public final class BackupDateSelectionFragment extends FragmentBase {
    /**
     * Holds the AlertDialog returned by getFileStats, supplied by LazyProvider with index 1.
     */
    public final LazyValue fileStatsLazy;
    /**
     * Holds the ProViewModel returned by getViewModel, supplied by LazyProvider with index 0.
     */
    public final LazyValue viewModelLazy;
    /**
     * Set in onCreateView; onViewCreated throws an uninitialized-property error if it is still
     * null.
     */
    public DialogBinding binding;
    public final ActivityResultLauncher pickFileLauncher;

    public BackupDateSelectionFragment() {
        super();
        this.viewModelLazy = new LazyValue(new LazyProvider(this, 0));
        this.fileStatsLazy = new LazyValue(new LazyProvider(this, 1));
        // Registered in the constructor because the Activity Result API requires registration
        // before the fragment is started; the picked file is delivered to BackupRestoreCallback.
        this.pickFileLauncher = this
                .registerForActivityResult(new PickFileContract(1), new BackupRestoreCallback(this));
        new AdapterItem();
    }

    /**
     * Static accessor that casts the lazy's value, so the provider must yield an AlertDialog or a
     * ClassCastException follows.
     */
    public static final AlertDialog getFileStats(BackupDateSelectionFragment fragment) {
        return (AlertDialog) fragment.fileStatsLazy.getValue();
    }

    // Counts the diary entries, tags and pictures in a backup archive and reports them to the visitor
    public static final void readZipStats(BackupDateSelectionFragment fragment, FileInputStream fis, final ZipEntryVisitor visitor) {
        // try-with-resources closes the ZipInputStream on success and on failure, and closing it
        // also closes fis.
        try (ZipInputStream zin = new ZipInputStream(fis)) {
            ZipEntry ze = zin.getNextEntry();
            // Counts start at zero, so an archive with no data.json still reports success with
            // zero entries and tags.
            int entryNumber = 0;
            int tagNumber = 0;
            int pictureNumber = 0;

            while (ze != null) {
                ze.isDirectory();
                ze.getName();
                // Directory entries are skipped before any counting, so a bare Pictures/ folder
                // entry adds nothing to the picture count.
                if (ze.isDirectory()) {
                    zin.closeEntry();
                    ze = zin.getNextEntry();
                    continue;
                }
                // Only an entry named exactly data.json is parsed; if several exist, the last
                // one's counts win.
                if (Intrinsics.areEqual(ze.getName(), "data.json")) {
                    // ZipInputStream signals end of data at the end of the current entry, so this
                    // yields only data.json's bytes.
                    byte[] bytes = BrowserUtils.readBytes(zin);
                    String json = new String(bytes, Charsets.UTF_8);
                    JSONObject payload = new JSONObject(json);

                    JSONArray entries = payload.optJSONArray("entry");
                    // optJSONArray returns null for a missing or non-array key, which counts as 0
                    // instead of failing.
                    entryNumber = entries != null ? entries.length() : 0;

                    JSONArray tags = payload.optJSONArray("tag");
                    tagNumber = tags != null ? tags.length() : 0;
                }

                String entryName = ze.getName();
                Intrinsics.checkNotNullExpressionValue(entryName, "getName(...)");
                // Every non-directory path under Pictures/ counts as one picture, e.g.
                // Pictures/a.jpg and Pictures/b.jpg give 2.
                if (StringPrefixUtils.startsWith(entryName, "Pictures/", false))
                    ++pictureNumber;

                // Closing the entry before asking for the next one skips any unread data of this
                // entry.
                zin.closeEntry();
                ze = zin.getNextEntry();
            }

            // Worked case: data.json with 3 items under entry and 2 under tag, plus two files
            // under Pictures/, reports (TRUE, 3, 2, 2).
            visitor.visit(Boolean.TRUE, entryNumber, tagNumber, pictureNumber);
        } catch (Exception ex) {
            // Any failure, such as a malformed archive or invalid JSON, drops the partial counts
            // and reports FALSE with zeros.
            visitor.visit(Boolean.FALSE, 0, 0, 0);
        }
    }

    /**
     * Delivered only between registerSubscriber in onViewCreated and unregisterSubscriber in
     * onDestroyView.
     */
    @Subscribe
    public final void onEvent(SyncStatusEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        event.toString();
        // The coroutine runs in the fragment's lifecycle scope, so it is cancelled once the
        // fragment is destroyed.
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new SyncLogUpdater(event, this, null), 3);
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in onViewCreated, keeping one registration per created view.
        AppUtils.unregisterSubscriber(this);
    }

    public final ProViewModel getViewModel() {
        return (ProViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fragment_local_backup_date_selection, container, false);
        // id always holds the view being looked up, so the exception below names the first missing
        // one.
        int id = R.id.btnBackup;
        Button backupButton = (Button) ViewFinder.findView(root, id);
        if (backupButton != null) {
            id = R.id.datePicker;
            TextView datePicker = (TextView) ViewFinder.findView(root, id);
            if (datePicker != null) {
                id = R.id.fileSize;
                TextView fileSize = (TextView) ViewFinder.findView(root, id);
                if (fileSize != null) {
                    id = R.id.groupPermission;
                    LinearLayout groupPermission = (LinearLayout) ViewFinder.findView(root, id);
                    // groupPermission and recyclerView are required to exist but are not kept in
                    // the binding.
                    if (groupPermission != null) {
                        id = R.id.recyclerView;
                        RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(root, id);
                        if (recyclerView != null) {
                            // The layout's root must be a ConstraintLayout; it becomes the
                            // returned view.
                            ConstraintLayout layout = (ConstraintLayout) root;
                            this.binding = new DialogBinding(layout, backupButton, datePicker, fileSize);
                            return layout;
                        }
                    }
                }
            }
        }

        // Reached only when a lookup returned null; the resource name of that id goes into the
        // message.
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Registers before the observers are added; onDestroyView undoes it.
        AppUtils.registerSubscriber(this);
        MutableLiveData proMessage = this.getViewModel().proMessage;
        LifecycleOwner messageOwner = this.getViewLifecycleOwner();
        BackgroundAction messageAction = new BackgroundAction(7, this, view);
        // Both observers are bound to the view lifecycle, so they are removed with the view and
        // added again on each onViewCreated.
        proMessage.observe(messageOwner, new ObserverAdapter(5, messageAction));
        MutableLiveData proStatus = this.getViewModel().proStatus;
        LifecycleOwner statusOwner = this.getViewLifecycleOwner();
        ProStatusAction statusAction = new ProStatusAction(8, this);
        proStatus.observe(statusOwner, new ObserverAdapter(5, statusAction));

        DialogBinding bind = this.binding;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }

        // The backup button (btnBackup) starts the backup; the date text (datePicker) opens the
        // range picker.
        bind.button.setOnClickListener(new BackupClickListener(this, 1));

        bind = this.binding;
        if (bind == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }

        bind.tvFirst.setOnClickListener(new BackupClickListener(this, 0));
    }
}
