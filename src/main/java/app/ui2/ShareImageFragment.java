/*
 * Builds a separately themed share view of diary content, shows it inside the fragment's scroll
 * view, and wires save and share buttons. onViewCreated first rebuilds the host toolbar menu with
 * a QR toggle and a theme choice, then calls inflateShareView. inflateShareView inflates the share
 * layout under a forced night mode, checks that every required child exists, stores the result in
 * shareViewBinding, fills the date views and starts observing the label list. Content later
 * arrives through updateContent, which posts its work to the share view's RecyclerView.
 * saveToGallery passes the scroll view to AppUtils.saveViewAsBitmap under fileName. Any method
 * that reads shareViewBinding needs inflateShareView to have run first.
 */
package app.ui2;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.view.ContextThemeWrapper;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.mad.android.minimaldaily.R;
import com.mad.android.minimaldaily.ui.CommonActivity;
import com.mad.android.minimaldaily.ui.view.GridImagesLayout;
import com.mad.android.minimaldaily.util.SpUtils;
import com.mad.android.minimaldaily.viewmodel.MainViewModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import per.wsj.library.AndRatingBar;

import app.daily.ObserverAdapter;
import app.daily.ViewBindingFactory;
import app.daily.ViewModelProviderFactory;
import app.daily.ViewModelValueLambda;
import app.diary.async.LabelStatsViewModel;
import app.image.AppUtils;
import app.ui.ViewFinder;
import app.ui.binding.DialogButtonBinding;
import app.ui.binding.ItemDetailBinding;
import app.ui.binding.ShareImageBinding;
import app.ui.binding.ViewBindingDelegate;
import app.ui.binding.ViewBindingProperty;
import app.ui.binding.ViewSwitcherBinding;
import app.util.Callback;
import app.util.ColorResolver;
import app.util.LazyInitializer;
import app.util.PermissionRequest;
import app.util.TimeUtils;
import util.functions.UnaryFunction;

public final class ShareImageFragment extends BaseLayoutFragment {
   /**
    * Has a single entry, the rootBind property, which getBinding passes as index 0 to
    * viewBindingProperty.
    */
   public static final KProperty[] delegatedProperties;
   public static final Navigator companion;
   // The same companion under the name the diary binders read.
   public static final DialogOpener dialogOpener = new DialogOpener();
   /**
    * Assigned only by inflateShareView and replaced on each call. It stays null until then, so
    * updateQrVisibility and updateContent must not run earlier.
    */
   public ItemDetailBinding shareViewBinding;
   public final int layoutId;
   public final ViewBindingProperty viewBindingProperty;
   /**
    * Creates MainViewModel on first access, with store, extras and factory all drawn from the same
    * lazily produced owner.
    */
   public final ViewModelLazy viewModel;
   /**
    * Built by LazyInitializer on the first getValue call. inflateShareView casts the result to
    * LabelStatsViewModel.
    */
   public final Lazy lazyViewModel;
   /**
    * Starts as the bare millisecond timestamp plus .jpg. onViewCreated replaces it with a name
    * prefixed by the app name.
    */
   public String fileName;
   /**
    * Inserted by the constructor as the first entry of adapter.
    */
   public final u18c2.u14f4_2 headerItem;
   public final u39ba.u723_2 adapter;

   static {
      // Describes the rootBind property by owner class, property name and JVM getter signature.
      u4360.u1660_2 rootBindProperty = new u4360.u1660_2(ShareImageFragment.class, "rootBind",
            "getRootBind()Lcom/mad/android/minimaldaily/databinding/FragmentShareImageBinding;");
      delegatedProperties = new KProperty[]{rootBindProperty};
      companion = new Navigator();
   }

   public ShareImageFragment() {
      layoutId = R.layout.fragment_share_image;
      // getBinding reads the root binding through this delegate, keyed by delegatedProperties[0].
      viewBindingProperty = new ViewBindingDelegate(2, new ViewBindingFactory(16));
      // The owner for the view model is produced lazily from this fragment, so nothing is looked
      // up until the view model is first read.
      androidx.lifecycle.u885_2 ownerProducer = new androidx.lifecycle.u885_2(21, this);
      Lazy owner = ColorResolver.lazy(new androidx.lifecycle.u885_2(22, ownerProducer));
      KClass viewModelClass = Reflection.getOrCreateKotlinClass(MainViewModel.class);
      ViewModelValueLambda storeProducer = new ViewModelValueLambda(owner, 24);
      ViewModelValueLambda extrasProducer = new ViewModelValueLambda(owner, 25);
      ViewModelProviderFactory factoryProducer = new ViewModelProviderFactory(9, this, owner);
      viewModel = new ViewModelLazy(viewModelClass, storeProducer, factoryProducer, extrasProducer);
      LazyInitializer initializer = new LazyInitializer(5);
      // Nothing is constructed here; the initializer runs on the first getValue call in
      // inflateShareView.
      lazyViewModel = LazyKt.lazy(initializer);
      fileName = System.currentTimeMillis() + ".jpg";
      headerItem = new u18c2.u14f4_2();
      u39ba.u723_2 fastAdapter = new u39ba.u723_2();
      ArrayList adapters = fastAdapter.ܣ;
      int index = 0;
      // Inserting at index 0 puts the header item first. Anything already in the list shifts up
      // one place before the loop renumbers every entry.
      adapters.add(0, headerItem);
      headerItem.setFastAdapter(fastAdapter);
      // Renumber the order of every registered adapter
      for (Object item : adapters) {
         int nextIndex = index + 1;
         // index turns negative only after more than Integer.MAX_VALUE entries. throwIndexOverflow
         // then throws instead of storing a wrapped number.
         if (index < 0) {
            CollectionsKt.throwIndexOverflow();
         }
         ((u18c2.u14f4_2) item).䅴 = index;
         index = nextIndex;
      }
      fastAdapter.ₑ();
      adapter = fastAdapter;
   }

   /**
    * Reads the share_qr preference, which defaults to true, and sets the QR button's alpha to 1 or
    * 0. Alpha 0 hides the button but keeps its space, so the surrounding layout does not move.
    * Needs shareViewBinding to be set.
    */
   public final void updateQrVisibility() {
      if (SpUtils.get("share_qr", Boolean.TRUE).booleanValue()) {
         ((ImageView) shareViewBinding.headerBinding.buttonView).setAlpha(1.0F);
      } else {
         ((ImageView) shareViewBinding.headerBinding.buttonView).setAlpha(0.0F);
      }
   }

   /**
    * The two paths depend on the API level. Below API 29 only a permission request is made, and
    * this call saves nothing. From API 29 on, no permission is asked and the scroll view's content
    * goes to AppUtils.saveViewAsBitmap as fileName, with withQr passed along and the outcome
    * delivered to action through UriCallbackAdapter.
    */
   public final void saveToGallery(boolean withQr, UnaryFunction action) {
      if (Build.VERSION.SDK_INT < 29) {
         FragmentActivity activity = requireActivity();
         // The request gets the host activity and asks for WRITE_EXTERNAL_STORAGE. Its result goes
         // to a Callback that holds this fragment and action.
         PermissionRequest request = new PermissionRequest(9, false);
         request.activity = activity;
         request.permission("android.permission.WRITE_EXTERNAL_STORAGE").listener(new Callback(6, this, action));
         return;
      }
      AppUtils.saveViewAsBitmap(this, getBinding().scrollView, fileName, withQr, new UriCallbackAdapter(0, action));
   }

   public final void updateContent(List diaries, List labels, boolean inited) {
      // Disabling nested scrolling leaves scrolling to the outer scroll view, so the list moves as
      // part of the whole share view rather than on its own.
      shareViewBinding.recyclerView.setNestedScrollingEnabled(false);
      ItemDetailBinding binding = shareViewBinding;
      UpdateContentRunnable runnable = new UpdateContentRunnable(this, diaries, labels, inited);
      // Posting defers UpdateContentRunnable so that it runs later on the UI thread, not inside
      // this call. The diaries, labels and inited flag are handed to it unchanged.
      binding.recyclerView.post(runnable);
   }

   public final ShareImageBinding getBinding() {
      // The delegate resolves the binding for this fragment, and the cast expects a
      // ShareImageBinding.
      KProperty property = delegatedProperties[0];
      return (ShareImageBinding) viewBindingProperty.getValue(this, property);
   }

   public final void inflateShareView() {
      // A fresh Configuration has an undefined uiMode, so only the dark and light preferences
      // force a night mode. Any other value, including the empty default, leaves the system
      // setting in effect.
      Configuration configuration = new Configuration();
      String theme = SpUtils.get("share_theme", "");
      if (theme.equals("dark")) {
         // Clears the two night bits and sets the requested one. Example: from uiMode 0, dark
         // gives 0 & ~0x30 | 0x20 = 0x20, and light gives 0x10.
         configuration.uiMode = configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK | Configuration.UI_MODE_NIGHT_YES;
      } else if (theme.equals("light")) {
         configuration.uiMode = configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK | Configuration.UI_MODE_NIGHT_NO;
      }
      Context context = requireContext();
      ContextThemeWrapper themedContext = new ContextThemeWrapper(context, R.style.Theme_MinimalDiary);
      // Must come before LayoutInflater.from reads the wrapper's resources below. The AppCompat
      // wrapper rejects an override once its resources exist.
      themedContext.applyOverrideConfiguration(configuration);
      // Inflated against scrollView to get layout parameters, but not attached. It is attached at
      // the end, only after every required view has been found.
      View view = LayoutInflater.from(themedContext).inflate(R.layout.share_view, getBinding().scrollView, false);
      // missingId holds the ID of the view about to be checked. A break out of the labelled block
      // therefore reports exactly the view that was absent.
      int missingId = R.id.bottomInfo;
      View bottomInfoView = ViewFinder.findView(view, R.id.bottomInfo);
      missingView:
      {
         // Children of bottomInfo are tracked in bottomInfoMissingId and reported through
         // bottomInfoView's resources. If bottomInfo itself is missing, control falls through to
         // the outer throw with missingId still R.id.bottomInfo.
         if (bottomInfoView != null) {
            int bottomInfoMissingId = R.id.logo;
            if ((ImageView) ViewFinder.findView(bottomInfoView, R.id.logo) != null) {
               bottomInfoMissingId = R.id.name;
               if ((TextView) ViewFinder.findView(bottomInfoView, R.id.name) != null) {
                  bottomInfoMissingId = R.id.qr;
                  ImageView qrView = (ImageView) ViewFinder.findView(bottomInfoView, R.id.qr);
                  if (qrView != null) {
                     bottomInfoMissingId = R.id.slogan;
                     if ((TextView) ViewFinder.findView(bottomInfoView, R.id.slogan) != null) {
                        // Of the four children checked, only qr is kept in the binding along with
                        // the root. Logo, name and slogan are required only to exist.
                        DialogButtonBinding bottomInfo = new DialogButtonBinding((ConstraintLayout) bottomInfoView, qrView);
                        missingId = R.id.dayLayout;
                        ConstraintLayout dayLayout = (ConstraintLayout) ViewFinder.findView(view, R.id.dayLayout);
                        if (dayLayout != null) {
                           missingId = R.id.fakeView;
                           // fakeView, like logo, name and slogan, must exist but is not stored in
                           // the binding.
                           if (ViewFinder.findView(view, R.id.fakeView) != null) {
                              missingId = R.id.images;
                              GridImagesLayout images = (GridImagesLayout) ViewFinder.findView(view, R.id.images);
                              if (images != null) {
                                 missingId = R.id.labelLayoutFlow;
                                 Flow labelLayoutFlow = (Flow) ViewFinder.findView(view, R.id.labelLayoutFlow);
                                 if (labelLayoutFlow != null) {
                                    missingId = R.id.labelTitle;
                                    TextView labelTitle = (TextView) ViewFinder.findView(view, R.id.labelTitle);
                                    if (labelTitle != null) {
                                       missingId = R.id.mainTitle;
                                       View mainTitleView = ViewFinder.findView(view, R.id.mainTitle);
                                       if (mainTitleView != null) {
                                          // Children of mainTitle use a third tracker. Example: if
                                          // tvMonth is absent, mainTitleMissingId is R.id.tvMonth
                                          // when the throw below runs.
                                          int mainTitleMissingId = R.id.layoutCalendar;
                                          if ((FrameLayout) ViewFinder.findView(mainTitleView, R.id.layoutCalendar) != null) {
                                             mainTitleMissingId = R.id.tvDay;
                                             TextView tvDay = (TextView) ViewFinder.findView(mainTitleView, R.id.tvDay);
                                             if (tvDay != null) {
                                                mainTitleMissingId = R.id.tvMonth;
                                                TextView tvMonth = (TextView) ViewFinder.findView(mainTitleView, R.id.tvMonth);
                                                if (tvMonth != null) {
                                                   mainTitleMissingId = R.id.tvWeek;
                                                   TextView tvWeek = (TextView) ViewFinder.findView(mainTitleView, R.id.tvWeek);
                                                   if (tvWeek != null) {
                                                      mainTitleMissingId = R.id.tvYear;
                                                      TextView tvYear = (TextView) ViewFinder.findView(mainTitleView, R.id.tvYear);
                                                      if (tvYear != null) {
                                                         ViewSwitcherBinding mainTitle = new ViewSwitcherBinding((ConstraintLayout) mainTitleView,
                                                               tvDay, tvMonth, tvWeek, tvYear);
                                                         // From here on, each check sets missingId only on
                                                         // failure and breaks straight to the outer throw.
                                                         AndRatingBar rateView = (AndRatingBar) ViewFinder.findView(view, R.id.rateView);
                                                         if (rateView == null) {
                                                            missingId = R.id.rateView;
                                                            break missingView;
                                                         }
                                                         RecyclerView recyclerView = (RecyclerView) ViewFinder.findView(view, R.id.recyclerView);
                                                         if (recyclerView == null) {
                                                            missingId = R.id.recyclerView;
                                                            break missingView;
                                                         }
                                                         ConstraintLayout singleDiary = (ConstraintLayout) ViewFinder.findView(view, R.id.singleDiary);
                                                         if (singleDiary == null) {
                                                            missingId = R.id.singleDiary;
                                                            break missingView;
                                                         }
                                                         TextView tvDate = (TextView) ViewFinder.findView(view, R.id.tvDate);
                                                         if (tvDate == null) {
                                                            missingId = R.id.tvDate;
                                                            break missingView;
                                                         }
                                                         TextView tvDesc = (TextView) ViewFinder.findView(view, R.id.tvDesc);
                                                         if (tvDesc == null) {
                                                            missingId = R.id.tvDesc;
                                                            break missingView;
                                                         }
                                                         TextView tvTime = (TextView) ViewFinder.findView(view, R.id.tvTime);
                                                         if (tvTime == null) {
                                                            missingId = R.id.tvTime;
                                                            break missingView;
                                                         }
                                                         TextView tvTitle = (TextView) ViewFinder.findView(view, R.id.tvTitle);
                                                         if (tvTitle == null) {
                                                            missingId = R.id.tvTitle;
                                                            break missingView;
                                                         }
                                                         // The root is cast to LinearLayout, so a share_view
                                                         // root of another type fails here with
                                                         // ClassCastException.
                                                         shareViewBinding = new ItemDetailBinding((LinearLayout) view, bottomInfo,
                                                               dayLayout, images, labelLayoutFlow, labelTitle, mainTitle,
                                                               rateView, recyclerView, singleDiary, tvDate, tvDesc,
                                                               tvTime, tvTitle);
                                                         Bundle diaryArguments = getArguments();
                                                         String diaryId;
                                                         // A missing arguments bundle or key yields an empty
                                                         // string, so did, lid and dataRange are never null
                                                         // when handed on.
                                                         if (diaryArguments == null || (diaryId = diaryArguments.getString("did")) == null) {
                                                            diaryId = "";
                                                         }
                                                         Bundle labelArguments = getArguments();
                                                         String labelId;
                                                         if (labelArguments == null || (labelId = labelArguments.getString("lid")) == null) {
                                                            labelId = "";
                                                         }
                                                         Bundle rangeArguments = getArguments();
                                                         String dataRange;
                                                         if (rangeArguments == null || (dataRange = rangeArguments.getString("dataRange")) == null) {
                                                            dataRange = "";
                                                         }
                                                         Bundle timeArguments = getArguments();
                                                         String timeText;
                                                         Long parsedTime;
                                                         long time;
                                                         // If the time argument is absent or TimeUtils.parse
                                                         // returns null, the current time is used instead.
                                                         if (timeArguments != null
                                                               && (timeText = timeArguments.getString("time")) != null
                                                               && (parsedTime = TimeUtils.parse(timeText)) != null) {
                                                            time = parsedTime;
                                                         } else {
                                                            time = System.currentTimeMillis();
                                                         }
                                                         // Runs only now because it reads shareViewBinding,
                                                         // which was assigned just above.
                                                         updateQrVisibility();
                                                         shareViewBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                                         shareViewBinding.recyclerView.setAdapter(adapter);
                                                         Long boxedTime = time;
                                                         ViewSwitcherBinding statsBinding = shareViewBinding.statsBinding;
                                                         TextView contentView = (TextView) statsBinding.contentView;
                                                         TextView secondView = (TextView) statsBinding.secondView;
                                                         // The parsed or fallback time fills the stats
                                                         // binding's date views. The label observation that
                                                         // follows is tied to the view lifecycle, so
                                                         // ShareLabelsCallback stops receiving lists once the
                                                         // fragment's view is destroyed.
                                                         // getViewLifecycleOwner also requires that view to
                                                         // exist when this runs.
                                                         AppUtils.setDateViews(boxedTime, contentView, (TextView) statsBinding.firstView,
                                                               statsBinding.titleText, secondView);
                                                         ((LabelStatsViewModel) lazyViewModel.getValue()).getLabelList().observe(getViewLifecycleOwner(),
                                                               new ObserverAdapter(8, new ShareLabelsCallback(diaryId, this, labelId, dataRange, time)));
                                                         // Clearing first leaves the new share root as the
                                                         // scroll view's only child. A repeated call
                                                         // therefore replaces the old share view instead of
                                                         // adding a second one.
                                                         getBinding().scrollView.removeAllViews();
                                                         getBinding().scrollView.addView(shareViewBinding.root);
                                                         return;
                                                      }
                                                   }
                                                }
                                             }
                                          }
                                          // Thrown for a missing mainTitle child, whose name is
                                          // looked up through mainTitleView's resources.
                                          throw new NullPointerException("Missing required view with ID: "
                                                .concat(mainTitleView.getResources().getResourceName(mainTitleMissingId)));
                                       }
                                    }
                                 }
                              }
                           }
                        }
                        break missingView;
                     }
                  }
               }
            }
            // Thrown when logo, name, qr or slogan is missing inside bottomInfo.
            throw new NullPointerException("Missing required view with ID: "
                  .concat(bottomInfoView.getResources().getResourceName(bottomInfoMissingId)));
         }
      }
      // Reached for a missing top-level view, including bottomInfo itself. getResourceName gives
      // the full resource name of missingId in the message.
      throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
   }

   @Override
   public final int getLayoutId() {
      return layoutId;
   }

   @Override
   public final void onViewCreated(View view, Bundle savedInstanceState) {
      super.onViewCreated(view, savedInstanceState);
      FragmentActivity hostActivity = getActivity();
      CommonActivity activity;
      // Menu setup runs only when the host is a CommonActivity that has a toolbar and a menu.
      // Otherwise it is skipped, and the share view is still inflated.
      if (hostActivity instanceof CommonActivity) {
         activity = (CommonActivity) hostActivity;
      } else {
         activity = null;
      }
      if (activity != null) {
         Toolbar toolbar = activity.toolbar;
         if (toolbar != null) {
            Menu menu = toolbar.getMenu();
            if (menu != null) {
               // Clearing first means repeated calls rebuild the menu instead of appending
               // duplicate items.
               menu.clear();
               MenuItem qrItem = menu.add(R.string.share_qr_display);
               qrItem.setCheckable(true);
               Boolean showQr = SpUtils.get("share_qr", Boolean.TRUE);
               qrItem.setChecked(showQr);
               // 0 is SHOW_AS_ACTION_NEVER, so the toggle is placed in the overflow menu.
               qrItem.setShowAsAction(0);
               // Every item gets a ShareMenuClickListener with its own index: 0 for the QR toggle,
               // and 1 to 3 for system, dark and light.
               qrItem.setOnMenuItemClickListener(new ShareMenuClickListener(this, 0));
               Menu themeMenu = menu.addSubMenu(R.string.share_theme);
               String theme = SpUtils.get("share_theme", "");
               // Checked states mirror share_theme. With no stored value, the empty default checks
               // the system item.
               themeMenu.add(1, R.id.theme_system, 0, R.string.share_theme_system).setChecked(theme.equals(""))
                     .setOnMenuItemClickListener(new ShareMenuClickListener(this, 1));
               themeMenu.add(1, R.id.theme_dark, 0, R.string.share_theme_dark).setChecked(theme.equals("dark"))
                     .setOnMenuItemClickListener(new ShareMenuClickListener(this, 2));
               themeMenu.add(1, R.id.theme_light, 0, R.string.share_theme_light).setChecked(theme.equals("light"))
                     .setOnMenuItemClickListener(new ShareMenuClickListener(this, 3));
               // Group 1 is made checkable and exclusive, so the three theme items act as radio
               // buttons with one checked at a time.
               themeMenu.setGroupCheckable(1, true, true);
            }
         }
      }
      // Called here because inflateShareView observes with the view lifecycle owner, which exists
      // once onViewCreated runs.
      inflateShareView();
      // Replaces the constructor's name. Example: a clock of 1234 ms gives the app name followed
      // by _1234.jpg.
      fileName = getString(R.string.app_name) + "_" + System.currentTimeMillis() + ".jpg";
      // Any cached extension of the adapter fails the expected cast
      Iterator extensions = adapter.㹒.values().iterator();
      if (extensions.hasNext()) {
         extensions.next().getClass();
         throw new ClassCastException();
      }
      // Both buttons use ShareImageClickListener, told apart by 0 on the save button and 1 on the
      // share button.
      getBinding().saveButton.setOnClickListener(new ShareImageClickListener(this, 0));
      getBinding().shareButton.setOnClickListener(new ShareImageClickListener(this, 1));
   }
}
