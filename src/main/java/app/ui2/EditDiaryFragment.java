/*
 * A screen for editing one diary entry: it inflates and binds its views, loads the entry named by
 * the "did" argument, and keeps the views in step with observed values from DiaryEditViewModel and
 * MainViewModel. Clicks, text edits, image drags and activity results are passed to listener and
 * handler objects built with this fragment and a selector number. The camera, photo pickers and
 * content pickers all share the pending image list, the diary id and the 9-image limit. binding is
 * set in onCreateView and every later method reads it, so those methods must run only after
 * onCreateView. saveDiary builds the final entry from the edit view model plus pending images,
 * checks it, gives it an id and hands it to MainViewModel.
 */
package app.ui2;

import android.util.TypedValue;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.daily.ClipboardFocusListener;
import app.daily.ObserverAdapter;
import app.daily.ViewModelValueLambda;
import app.diary.async.DiaryEditViewModel;
import app.diary.async.LabelStatsViewModel;
import app.diary.db.BackgroundAction;
import app.image.AppUtils;
import app.ui.binding.DetailEditorBinding;
import app.ui.listeners.ActionClickListener;
import app.ui.touch.TouchCallback;
import toast.ToastHelper;
import compat.InsetsCompat;
import compat.ViewCompat;
import viewbinding.ViewFinder;
import adapters.AdapterItem;
import collections.CollectionsKt;
import text.NumberParser;
import text.StringListUtils;
import text.StringPrefixUtils;
import fastadapter.FastAdapter;
import delegates.ColorResolver;
import jvm.Intrinsics;
import lazy.Lazy;
import insets.InsetsListener;

import com.mad.android.minimaldaily.AppIns;
import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.model.Diary;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.UUID;
import java.util.WeakHashMap;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.ItemTouchHelper;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Any code that reads binding before onCreateView has run throws an uninitialized-property error
 * naming "bind", not a plain NullPointerException.
 */
public final class EditDiaryFragment extends BaseLayoutFragment {
    /**
     * The entry being edited, or null until it is loaded. createImageFile can write a new id into
     * it, so images and the saved entry end up sharing that id.
     */
    public Diary diary;
    public boolean isFirstRun = true;
    public final int layoutId = R.layout.fragment_edit;
    /**
     * Assigned only in onCreateView. Every read checks it for null and throws rather than skipping
     * the work.
     */
    public DetailEditorBinding binding;
    /**
     * Neither view model is created when the fragment is constructed. getMainViewModel and
     * getEditViewModel resolve them on first use, and later calls reuse the same instance.
     */
    public final ViewModelLazy mainViewModelLazy;
    public final ViewModelLazy editViewModelLazy;
    /**
     * updateButtons compares the image adapter's count with this. The multi-picker below passes
     * its own literal 9 as well, so both need changing together.
     */
    public final int maxImages = 9;
    /**
     * Holds the file the camera is told to write into. launchCamera sets it before launching, so
     * it refers to the most recent capture.
     */
    public File photoFile;
    /**
     * Passed to buildDiary in saveDiary together with the entry, so anything held here becomes
     * part of the saved entry.
     */
    public final ArrayList pendingImages;
    public boolean needsRefresh;
    /**
     * All result launchers are registered in field initializers or the constructor because the
     * activity-result API only accepts registration before the fragment is created.
     */
    public final ActivityResultLauncher takePictureLauncher = registerForActivityResult(new ActivityResultContracts.TakePicture(), new ActivityResultHandler(this, 0));
    public final AdapterItem imageAdapter = new AdapterItem();
    /**
     * The platform picker limits one selection to 9 items. Whether this brings the total past
     * maxImages is decided elsewhere.
     */
    public final ActivityResultLauncher pickImageLauncher = registerForActivityResult(new ActivityResultContracts.PickMultipleVisualMedia(9), new ActivityResultHandler(this, 1));
    public final ActivityResultLauncher requestPermissionLauncher = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), new ActivityResultHandler(this, 2));
    public final ActivityResultLauncher pickerLauncher = registerForActivityResult(new ActivityResultContracts.GetContent(), new ActivityResultHandler(this, 3));
    public final ActivityResultLauncher selectLauncher = registerForActivityResult(new ActivityResultContracts.GetMultipleContents(), new ActivityResultHandler(this, 5));

    /**
     * Each view model gets a chain of producers: a lazily resolved owner, then a store, extras and
     * factory drawn from that owner. These feed a ViewModelLazy, so nothing is built until
     * getValue is called.
     */
    public EditDiaryFragment() {
        ViewModelLambda mainOwnerProducer = new ViewModelLambda(this, 0);
        Lazy mainOwnerLazy = ColorResolver.lazy(new androidx.lifecycle.u885_2(8, mainOwnerProducer));
        KClass mainViewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
        ViewModelValueLambda mainStoreProducer = new ViewModelValueLambda(mainOwnerLazy, 6);
        ViewModelValueLambda mainExtrasProducer = new ViewModelValueLambda(mainOwnerLazy, 7);
        ViewModelStoreSupplier mainFactoryProducer = new ViewModelStoreSupplier(this, mainOwnerLazy, 1);
        this.mainViewModelLazy = new ViewModelLazy(mainViewModelClass, mainStoreProducer, mainFactoryProducer, mainExtrasProducer);
        // This chain mirrors the main one. Only the view model class and the selector numbers
        // passed to each producer differ.
        ViewModelLambda editOwnerProducer = new ViewModelLambda(this, 1);
        Lazy editOwnerLazy = ColorResolver.lazy(new androidx.lifecycle.u885_2(9, editOwnerProducer));
        KClass editViewModelClass = Reflection.getOrCreateKotlinClass(DiaryEditViewModel.class);
        ViewModelValueLambda editStoreProducer = new ViewModelValueLambda(editOwnerLazy, 8);
        ViewModelValueLambda editExtrasProducer = new ViewModelValueLambda(editOwnerLazy, 9);
        ViewModelStoreSupplier editFactoryProducer = new ViewModelStoreSupplier(this, editOwnerLazy, 0);
        this.editViewModelLazy = new ViewModelLazy(editViewModelClass, editStoreProducer, editFactoryProducer, editExtrasProducer);
        this.registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 6));
        this.pendingImages = new ArrayList<>();
    }

    /**
     * Rejects an entry only when its text is blank and its image collection is null or empty. For
     * example, blank text with two images passes, and blank text with no images shows a short
     * toast and stops before any id is assigned or anything is saved.
     */
    public final void saveDiary() {
        Diary edited = this.getEditViewModel().buildDiary(this.diary, this.pendingImages);
        if (StringListUtils.isBlank(edited.getText())) {
            Collection images = edited.getImages();
            if (images == null || images.isEmpty()) {
                ToastHelper.showShort(this.getString(R.string.text_cannot_be_empty));
                return;
            }
        }
        // A new entry without pictures has no id yet: it gets a fresh one, as createImageFile gives.
        if (StringListUtils.isBlank(edited.getId())) {
            edited.setId(StringPrefixUtils.replace(UUID.randomUUID().toString(), "-", ""));
        }
        // Runs on the built copy after the id is settled and before the hand-off, so the saved
        // entry is the one it has acted on.
        edited.clearUnusedFile();
        // The built entry is passed both to saveDiary and to the BackgroundAction callback, so the
        // callback sees the same object that was saved.
        this.getMainViewModel().saveDiary(edited, new BackgroundAction(4, this, edited));
    }

    /**
     * The cast depends on the lazy having been built with DiaryEditViewModel as its class, as the
     * constructor does.
     */
    public final DiaryEditViewModel getEditViewModel() {
        return (DiaryEditViewModel) this.editViewModelLazy.getValue();
    }

    public final MainViewModel getMainViewModel() {
        return (MainViewModel) this.mainViewModelLazy.getValue();
    }

    /**
     * The sync job runs in the fragment's lifecycle scope, so it is cancelled when the fragment's
     * lifecycle is destroyed. The list is handed to the job as given.
     */
    public final void showImages(List images) {
        System.currentTimeMillis();
        coroutines.CoroutineBuilders.launch(LifecycleOwnerKt.getLifecycleScope(this), null, 0, new ImageSyncJob(this, images, null), 3);
    }

    /**
     * This does nothing unless needsRefresh is set, and it never clears the flag itself.
     * launchWhenStarted holds the reload until the lifecycle is at least STARTED.
     */
    public final void refreshIfNeeded() {
        if (!this.needsRefresh) {
            return;
        }
        LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted((scope, continuation) -> new ReloadTask(this).run(continuation));
    }

    /**
     * The name is the diary id, an underscore and the given name, turned into a path by AppUtils.
     * For example, id abc and name 123.png give abc_123.png. A null or blank id is first replaced
     * on the diary itself, so later files and the saved entry share the new id.
     */
    public final File createImageFile(String fileName) {
        Diary current = this.diary;
        String id;
        if (current != null) {
            id = current.getId();
        } else {
            id = null;
        }

        String fileId;
        if (id != null && !StringListUtils.isBlank(id)) {
            Diary existing = this.diary;
            Intrinsics.checkNotNull(existing);
            fileId = existing.getId();
        } else {
            // a diary without an id gets a fresh one before its images are stored
            Diary existing = this.diary;
            // If diary is null, no id is written and the check just below throws. The method
            // therefore needs a loaded diary.
            if (existing != null) {
                String uuid = UUID.randomUUID().toString();
                Intrinsics.checkNotNullExpressionValue(uuid, "toString(...)");
                existing.setId(StringPrefixUtils.replace(uuid, "-", ""));
            }
            Diary updated = this.diary;
            Intrinsics.checkNotNull(updated);
            fileId = updated.getId();
        }

        // The id is read back from the diary rather than kept locally, so the file name always
        // matches what the diary now holds.
        return new File(AppUtils.getLocalImagePath(fileId + "_" + fileName));
    }

    /**
     * The file name is the current time in milliseconds plus .png. The authority is the package
     * name plus .fileprovider, which must match a FileProvider declared for the app or
     * getUriForFile throws.
     */
    public final void launchCamera(Context context) {
        File imageFile = this.createImageFile(System.currentTimeMillis() + ".png");
        // Set before launch so the file written by the camera can still be found after the result
        // comes back.
        this.photoFile = imageFile;
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", imageFile);
        this.takePictureLauncher.launch(uri);
    }

    /**
     * When the adapter holds at least maxImages items, both iconNine and iconOne are disabled and
     * dimmed to 0.3 alpha. Below that they are enabled at full alpha. For example, 9 images
     * disable them and 8 re-enable them. The alpha is chosen once per branch and reused for both
     * icons.
     */
    public final void updateButtons() {
        DetailEditorBinding binding;
        float alpha;
        if (this.imageAdapter.getCount() >= this.maxImages) {
            binding = this.binding;
            if (binding != null) {
                binding.iconNine.setEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }

            binding = this.binding;
            if (binding != null) {
                alpha = 0.3F;
                binding.iconNine.setAlpha(alpha);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }

            binding = this.binding;
            if (binding != null) {
                binding.iconOne.setEnabled(false);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }

            binding = this.binding;
            if (binding != null) {
                binding.iconOne.setAlpha(alpha);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        } else {
            binding = this.binding;
            if (binding != null) {
                binding.iconNine.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }

            binding = this.binding;
            if (binding != null) {
                alpha = 1.0F;
                binding.iconNine.setAlpha(alpha);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }

            binding = this.binding;
            if (binding != null) {
                binding.iconOne.setEnabled(true);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }

            binding = this.binding;
            if (binding != null) {
                binding.iconOne.setAlpha(alpha);
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("bind");
                throw null;
            }
        }

    }

    /**
     * Shows the filled tag when the observed label id list has at least one entry, and the outline
     * when the list is null or empty. The binding check comes after the read, so a missing binding
     * still throws here.
     */
    public final void updateTagIcon() {
        Collection labelIds = (List) this.getEditViewModel().labelIds.getValue();
        DetailEditorBinding binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        int icon = labelIds != null && !labelIds.isEmpty() ? R.drawable.tag : R.drawable.tag_outline;
        binding.iconFour.setImageResource(icon);
    }

    /**
     * Static, and launched in the scope passed in, so the job lives as long as the caller's scope
     * rather than this fragment.
     */
    public static final void observePopup(PopupWindow window, LifecycleCoroutineScope scope) {
        coroutines.CoroutineBuilders.launch(scope, null, 0, (coroutineScope, continuation) -> new PopupAutoDismisser(window).run((kotlin.coroutines.Continuation) continuation), 3);
    }

    @Override
    public final int getLayoutId() {
        // Gives the same layout that onCreateView inflates directly.
        return this.layoutId;
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_edit, container, false);
        // missingId is set to each view's id just before that view is looked up. The first lookup
        // that returns null leaves its id here and falls through to the throw. For example, a
        // layout without etTitle fails with a message naming etTitle.
        int missingId = R.id.bottomTools;
        if ((ConstraintLayout) ViewFinder.find(view, R.id.bottomTools) != null) {
            missingId = R.id.etDesc;
            EditText descInput = (EditText) ViewFinder.find(view, R.id.etDesc);
            if (descInput != null) {
                missingId = R.id.etTitle;
                EditText titleInput = (EditText) ViewFinder.find(view, R.id.etTitle);
                if (titleInput != null) {
                    missingId = R.id.gallery;
                    ImageView galleryView = (ImageView) ViewFinder.find(view, R.id.gallery);
                    if (galleryView != null) {
                        missingId = R.id.icDone;
                        ImageView doneIcon = (ImageView) ViewFinder.find(view, R.id.icDone);
                        if (doneIcon != null) {
                            missingId = R.id.icEmotion;
                            ImageView emotionIcon = (ImageView) ViewFinder.find(view, R.id.icEmotion);
                            if (emotionIcon != null) {
                                missingId = R.id.icLabel;
                                ImageView labelIcon = (ImageView) ViewFinder.find(view, R.id.icLabel);
                                if (labelIcon != null) {
                                    missingId = R.id.icRate;
                                    ImageView rateIcon = (ImageView) ViewFinder.find(view, R.id.icRate);
                                    if (rateIcon != null) {
                                        missingId = R.id.ivClose;
                                        ImageView closeIcon = (ImageView) ViewFinder.find(view, R.id.ivClose);
                                        if (closeIcon != null) {
                                            missingId = R.id.ivCloseClip;
                                            ImageView closeClipIcon = (ImageView) ViewFinder.find(view, R.id.ivCloseClip);
                                            if (closeClipIcon != null) {
                                                missingId = R.id.ivCopyClip;
                                                ImageView copyClipIcon = (ImageView) ViewFinder.find(view, R.id.ivCopyClip);
                                                if (copyClipIcon != null) {
                                                    missingId = R.id.layoutClipText;
                                                    ConstraintLayout clipTextLayout = (ConstraintLayout) ViewFinder.find(view, R.id.layoutClipText);
                                                    if (clipTextLayout != null) {
                                                        missingId = R.id.layoutImages;
                                                        RecyclerView imagesView = (RecyclerView) ViewFinder.find(view, R.id.layoutImages);
                                                        if (imagesView != null) {
                                                            missingId = R.id.layoutTime;
                                                            ConstraintLayout timeLayout = (ConstraintLayout) ViewFinder.find(view, R.id.layoutTime);
                                                            if (timeLayout != null) {
                                                                missingId = R.id.takePhoto;
                                                                ImageView takePhotoView = (ImageView) ViewFinder.find(view, R.id.takePhoto);
                                                                if (takePhotoView != null) {
                                                                    missingId = R.id.toolBar;
                                                                    Toolbar toolbar = (Toolbar) ViewFinder.find(view, R.id.toolBar);
                                                                    if (toolbar != null) {
                                                                        missingId = R.id.tvClipText;
                                                                        TextView clipTextView = (TextView) ViewFinder.find(view, R.id.tvClipText);
                                                                        if (clipTextView != null) {
                                                                            missingId = R.id.tvDate;
                                                                            TextView dateView = (TextView) ViewFinder.find(view, R.id.tvDate);
                                                                            if (dateView != null) {
                                                                                missingId = R.id.tvTime;
                                                                                TextView timeView = (TextView) ViewFinder.find(view, R.id.tvTime);
                                                                                if (timeView != null) {
                                                                                    missingId = R.id.tvTimeTip;
                                                                                    TextView timeTipView = (TextView) ViewFinder.find(view, R.id.tvTimeTip);
                                                                                    if (timeTipView != null) {
                                                                                        // The inflated root must itself be a
                                                                                        // ConstraintLayout, or this cast throws.
                                                                                        ConstraintLayout root = (ConstraintLayout) view;
                                                                                        // The binding constructor takes the views by
                                                                                        // position, so this argument order must match its
                                                                                        // parameter order.
                                                                                        this.binding = new DetailEditorBinding(root, descInput, titleInput, galleryView, doneIcon, emotionIcon, labelIcon, rateIcon, closeIcon, closeClipIcon, copyClipIcon, clipTextLayout, imagesView, timeLayout, takePhotoView, toolbar, clipTextView, dateView, timeView, timeTipView);
                                                                                        return root;
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // getResourceName gives the full package:type/entry name, which identifies the missing
        // view in the exception message.
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        throw new NullPointerException(message);
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The header is hidden only when the host is a CommonActivity whose headerView is
        // non-null. Any other host leaves the header alone.
        super.onViewCreated(view, savedInstanceState);
        DetailEditorBinding binding;
        Object host = this.getActivity();
        CommonActivity activity;
        if (host instanceof CommonActivity) {
            activity = (CommonActivity) host;
        } else {
            activity = null;
        }

        if (activity != null) {
            View overlay = activity.headerView;
            if (overlay != null) {
                overlay.setVisibility(View.GONE);
            }
        }

        Bundle bundle = this.getArguments();
        String did;
        // A missing bundle or missing key gives an empty id rather than null, so searchDiaries
        // below always receives a string.
        if (bundle == null || (did = bundle.getString("did")) == null) {
            did = "";
        }

        bundle = this.getArguments();
        String initTimeText;
        Long parsedTime;
        long initTime;
        // Falls back to 0 when the argument is absent or not a number. For example, "42" gives 42
        // and "abc" gives 0.
        if (bundle != null && (initTimeText = bundle.getString("initTime")) != null
                && (parsedTime = NumberParser.toLongOrNull(initTimeText)) != null) {
            initTime = parsedTime;
        } else {
            initTime = 0L;
        }

        AppIns app = AppIns.instance;
        Intrinsics.checkNotNullExpressionValue(app, "app");
        // The provider is built on the application instance, so this view model is scoped to the
        // app and outlives this fragment.
        LabelStatsViewModel labelStats = (LabelStatsViewModel) new androidx.lifecycle.ViewModelProvider(app).get(LabelStatsViewModel.class);
        // The label list and every view model observer below use the view lifecycle owner. They
        // stop when the view is destroyed and are added fresh when the view is recreated, so no
        // observer is registered twice.
        labelStats.getLabelList().observe(this.getViewLifecycleOwner(), new ObserverAdapter(2, new BindingAction(this, 3)));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        InsetsListener insetsListener = new InsetsListener(23);
        WeakHashMap viewMap = InsetsCompat.viewMap;
        // The insets listener is attached to the root view, so insets reach it through the root.
        ViewCompat.setListener(binding.root, insetsListener);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // Window focus changes seen by the panel's view tree are sent to the listener along with
        // this fragment.
        binding.panel.getViewTreeObserver().addOnWindowFocusChangeListener(new ClipboardFocusListener(1, this));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // Images are laid out in a grid of three columns.
        binding.recyclerView.setLayoutManager(new GridLayoutManager(binding.recyclerView.getContext(), 3));

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // wrap the image adapter and number every adapter by its position
        AdapterItem itemAdapter = this.imageAdapter;
        Intrinsics.checkNotNullParameter(itemAdapter, "adapter");
        FastAdapter fastAdapter = new FastAdapter();
        ArrayList adapters = fastAdapter.adapters;
        // The image adapter is inserted at index 0, so with only this adapter its order becomes 0.
        adapters.add(0, itemAdapter);
        itemAdapter.setFastAdapter(fastAdapter);
        int index = 0;
        for (Object adapter : adapters) {
            int next = index + 1;
            // The index only goes negative if the int counter wraps around, and then the loop
            // throws instead of storing a negative order.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            ((AdapterItem) adapter).order = index;
            index = next;
        }
        fastAdapter.addAdapters(adapters);
        binding.recyclerView.setAdapter(fastAdapter);

        TouchCallback touchCallback = new TouchCallback();
        // The from and to positions start at -1, the value RecyclerView uses for no position.
        // delegate makes drag callbacks reach this fragment.
        touchCallback.cachedMaxScrollSpeed = -1;
        touchCallback.dragFlags = 51;
        touchCallback.fromPosition = -1;
        touchCallback.toPosition = -1;
        touchCallback.delegate = this;
        ItemTouchHelper touchHelper = new ItemTouchHelper(touchCallback);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // attach the touch helper to the image list, detaching it from any previous list first
        touchHelper.attachToRecyclerView(binding.recyclerView);

        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // The selector number tells ViewClickListener which action to run for this fragment. Each
        // icon below gets its own number.
        binding.iconTwo.setOnClickListener(new ViewClickListener(this, 4));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        binding.iconSix.setOnClickListener(new ViewClickListener(this, 5));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // iconNine and iconOne are the two buttons that updateButtons disables at the image limit.
        // iconNine's listener also receives the root view.
        binding.iconNine.setOnClickListener(new ActionClickListener(6, this, view));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        binding.iconOne.setOnClickListener(new ViewClickListener(this, 6));

        MainViewModel mainViewModel = this.getMainViewModel();
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        TextView contentView = binding.contentInput;
        TextView titleView = binding.titleInput;
        // Both sizes scale with the user's font setting.
        // The title is 85% of the body size, e.g. 20sp body text gives 17sp title text.
        contentView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mainViewModel.diaryTextSize);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, mainViewModel.diaryTextSize * 0.85F);
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // Body and title edits each get their own watcher, told apart by the selector number.
        binding.contentInput.addTextChangedListener(new FieldTextWatcher(this, 2));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        binding.titleInput.addTextChangedListener(new FieldTextWatcher(this, 3));
        // createdAt, emotion, rate, labelIds and images each go through their own BindingAction
        // selector, so a change to one value refreshes only its own view.
        this.getEditViewModel().createdAt.observe(this.getViewLifecycleOwner(), new ObserverAdapter(2, new BindingAction(this, 1)));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        binding.labelTwo.setOnClickListener(new ViewClickListener(this, 7));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        binding.footer.setOnClickListener(new ViewClickListener(this, 8));
        this.getEditViewModel().emotion.observe(this.getViewLifecycleOwner(), new ObserverAdapter(2, new BindingAction(this, 4)));
        this.getEditViewModel().rate.observe(this.getViewLifecycleOwner(), new ObserverAdapter(2, new BindingAction(this, 5)));
        this.getEditViewModel().labelIds.observe(this.getViewLifecycleOwner(), new ObserverAdapter(2, new BindingAction(this, 6)));
        this.getEditViewModel().images.observe(this.getViewLifecycleOwner(), new ObserverAdapter(2, new BindingAction(this, 0)));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        binding.iconFour.setOnClickListener(new ViewClickListener(this, 0));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        binding.iconFive.setOnClickListener(new ViewClickListener(this, 1));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        binding.iconThree.setOnClickListener(new ViewClickListener(this, 2));
        // The entry is looked up by the "did" argument, and the fallback time from initTime goes
        // to the binder that fills the views when the result arrives.
        this.getMainViewModel().searchDiaries(did).observe(this.getViewLifecycleOwner(), new ObserverAdapter(2, new DiaryBinder2(this, initTime, 0)));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        // The navigation icon and the menu item below each have their own click listener.
        binding.toolbar.setNavigationOnClickListener(new ViewClickListener(this, 3));
        binding = this.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("bind");
            throw null;
        }
        Menu menu = binding.toolbar.getMenu();
        Context context = this.getContext();
        String label;
        // Uses the string resource when a context is available, and "Done" when there is none.
        if (context == null || (label = context.getString(R.string.done_btn_label)) == null) {
            label = "Done";
        }
        // The item is added by title only, so it has no menu id and is handled only by the
        // listener set on it below.
        MenuItem doneItem = menu.add(label);
        // Keeps the done action on the toolbar instead of in the overflow menu.
        doneItem.setShowAsAction(MenuItem.SHOW_AS_ACTION_ALWAYS);
        doneItem.setOnMenuItemClickListener(new ToolbarMenuClickListener(0, this));
    }
}
