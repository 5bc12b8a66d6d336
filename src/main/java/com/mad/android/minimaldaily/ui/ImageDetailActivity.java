/*
 * Shows a swipeable, full-screen pager of images whose paths come from the "urlList" extra,
 * opening at the "urlIndex" extra. Each path becomes one ImageDetailAdapterItem in a single
 * AdapterItem, and that item list sits inside the pager's adapter. A PageChangeHandler is
 * registered for page changes. A "Save" toolbar item is wired through ToolbarMenuClickListener,
 * and saveImage copies a file into the shared Pictures collection. Below API 29 it copies the file
 * and then registers it with MediaStore and the media scanner; from API 29 it inserts a MediaStore
 * row and streams the bytes into it.
 */
package com.mad.android.minimaldaily.ui;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.res.ColorStateList;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.view.MenuItemCompat;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.u42f0_2;

import com.google.android.material.datepicker.u1e81_2;
import com.mad.android.minimaldaily.R;

import java.io.File;
import java.io.FileInputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Iterator;

import app.adapter.AdapterItem;

import app.binding.ViewBindingProperty;

import app.daily.ViewBindingFactory;

import app.ui.binding.PagerBinding;

import app.files.FileCopyUtils;

import app.image.AppUtils;
import app.image.MediaScanListener;

import app.imagedetail.ImageDetailAdapterItem;

import app.pager.PageChangeHandler;

import app.res.ViewFinder;

import app.text.StringPrefixUtils;

import kotlin.collections.CollectionsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;

import u39ba.u723_2;

import app.ui2.BaseActivity;
import app.ui2.ToolbarMenuClickListener;
import app.ui2.Navigator;

public final class ImageDetailActivity extends BaseActivity {

	/**
	 * Holds the one property reference that getBinding passes to bindingDelegate.getValue.
	 */
	public static final KProperty[] delegatedProperties;

	public static final Navigator companion = new Navigator();

	public final ViewBindingProperty bindingDelegate = new ViewBindingProperty(0, new ViewBindingFactory(3));

	public final AdapterItem items = new AdapterItem();

	static {
		PropertyReference1Impl propertyReference1Impl = new PropertyReference1Impl(ImageDetailActivity.class, "binding", "getBinding()Lcom/mad/android/minimaldaily/databinding/ActivityImageDetailBinding;", 0);
		delegatedProperties = new KProperty[]{propertyReference1Impl};
	}

	public final PagerBinding getBinding() {
		return (PagerBinding) this.bindingDelegate.getValue(this, delegatedProperties[0]);
	}

	/**
	 * Returns true when the copy ends without an exception it catches, and false when it catches
	 * one; other throwables reach the outer catch and are rethrown unchanged.
	 */
	public final boolean saveImage(String str) {
		try {
			File file = new File(str);
			String name = file.getName();
			// API 29 is where scoped storage starts, so older devices write straight into the
			// public Pictures directory.
			if (Build.VERSION.SDK_INT < 29) {
				File file2 = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), u42f0_2.㱄("/MinimalDiary/", name));
				// A missing target gets its parent directories and an empty file created; an
				// existing one is deleted before the copy, so a second save of the same name
				// overwrites it.
				if (!file2.exists()) {
					file2.getParentFile().mkdirs();
					file2.createNewFile();
				} else {
					file2.delete();
				}
				FileCopyUtils.copy(file, file2);
				try {
					// If the MediaStore insert or the scan fails, false is returned even though
					// the file copy has already been written.
					MediaStore.Images.Media.insertImage(getContentResolver(), file2.getAbsolutePath(), name, (String) null);
					MediaScannerConnection.scanFile(this, new String[]{file2.getAbsolutePath()}, null, new MediaScanListener(this, 1));
					return true;
				} catch (Exception e) {
					e.printStackTrace();
					return false;
				}
			}
			// From API 29 the image is published through MediaStore with relative_path "Pictures/"
			// and type image/jpeg; the title is fixed at "Image.jpg" whatever the source file is
			// called.
			ContentValues contentValues = new ContentValues();
			contentValues.put("description", "Shot from " + getString(R.string.app_name));
			contentValues.put("_display_name", name);
			contentValues.put("mime_type", "image/jpeg");
			contentValues.put("title", "Image.jpg");
			contentValues.put("relative_path", "Pictures/");
			ContentResolver contentResolver = getContentResolver();
			Uri uri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
			Uri insert2 = contentResolver.insert(uri, contentValues);
			try {
				FileInputStream fileInputStream = new FileInputStream(file);
				try {
					ContentResolver contentResolver2 = getContentResolver();
					// A null row URI from insert makes checkNotNull throw; the catch at the end of
					// this block turns that into a false return.
					Intrinsics.checkNotNull(insert2);
					OutputStream openOutputStream = contentResolver2.openOutputStream(insert2);
					if (openOutputStream != null) {
						try {
							// The bytes are copied in 4096-byte chunks until read returns -1 at
							// end of file.
							byte[] bArr = new byte[4096];
							while (true) {
								int read = fileInputStream.read(bArr);
								if (read < 0) {
									break;
								}
								openOutputStream.write(bArr, 0, read);
							}
							openOutputStream.flush();
						} catch (Throwable th) {
							try {
								throw th;
							} catch (Throwable th2) {
								// The stream is closed with the first failure attached, then the
								// failure is rethrown, the same as Kotlin's use block.
								CloseableKt.closeFinally(openOutputStream, th);
								throw th2;
							}
						}
						CloseableKt.closeFinally(openOutputStream, null);
					}
				} catch (Throwable th3) {
					try {
						throw th3;
					} catch (Throwable th4) {
						CloseableKt.closeFinally(fileInputStream, th3);
						throw th4;
					}
				}
				CloseableKt.closeFinally(fileInputStream, null);
				return true;
			} catch (Exception e2) {
				e2.printStackTrace();
				return false;
			}
		} catch (Throwable th5) {
			throw sneakyThrow(th5);
		}
	}

	// rethrows any throwable without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		// The cast to T is unchecked and erased at runtime, so any Throwable passes through
		// unchanged; the RuntimeException return type only lets callers write throw.
		throw (T) thrown;
	}

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		// 1792 is 256 + 512 + 1024, the layout-stable, layout-hide-navigation and
		// layout-fullscreen flags, which let the pager draw behind the now-transparent system
		// bars.
		getWindow().getDecorView().setSystemUiVisibility(1792);
		getWindow().setStatusBarColor(0);
		getWindow().setNavigationBarColor(0);
		setContentView(R.layout.activity_image_detail);
		String[] stringArrayExtra = getIntent().getStringArrayExtra("urlList");
		// With no "urlIndex" extra the index defaults to 0, the first image.
		int intExtra = getIntent().getIntExtra("urlIndex", 0);
		getBinding().toolBar.setNavigationOnClickListener(new u1e81_2(12, this));
		Menu menu = getBinding().toolBar.getMenu();
		if (menu != null) {
			MenuItem add = menu.add("Save");
			add.setIcon(ViewFinder.getDrawable(this, R.drawable.ic_outline_save_alt_24));
			if (Build.VERSION.SDK_INT >= 26) {
				// -1 is opaque white; the icon tint is set only on API 26 and later.
				MenuItemCompat.setIconTintList(add, ColorStateList.valueOf(-1));
			}
			add.setShowAsAction(2);
			add.setOnMenuItemClickListener(new ToolbarMenuClickListener(1, this));
		}
		AdapterItem adapterItem = this.items;
		if (stringArrayExtra != null) {
			for (String str : stringArrayExtra) {
				Intrinsics.checkNotNull(str);
				// Paths that already start with "/" are used as they are; any other string is
				// resolved through AppUtils.getLocalImagePath.
				if (!StringPrefixUtils.startsWith(str, "/", false)) {
					str = AppUtils.getLocalImagePath(str);
				}
				adapterItem.add(new ImageDetailAdapterItem[]{new ImageDetailAdapterItem(str, LifecycleOwnerKt.getLifecycleScope(this))});
			}
		}
		Intrinsics.checkNotNullParameter(adapterItem, "adapter");
		u723_2 fastAdapter = new u723_2();
		ArrayList list = fastAdapter.ܣ;
		// The item list is inserted at index 0 of the adapter's list and then attached to the
		// adapter; the loop below numbers each list in the adapter by its position.
		list.add(0, adapterItem);
		adapterItem.attachAdapter(fastAdapter);
		// give every attached adapter its position
		Iterator it = list.iterator();
		int i = 0;
		while (it.hasNext()) {
			int i2 = i + 1;
			// The counter only goes negative through int overflow, which throwIndexOverflow
			// reports.
			if (i >= 0) {
				((AdapterItem) it.next()).order = i;
				i = i2;
			} else {
				CollectionsKt.throwIndexOverflow();
				throw null;
			}
		}
		fastAdapter.ₑ();
		getBinding().pager.setAdapter(fastAdapter);
		getBinding().pager.registerOnPageChangeCallback(new PageChangeHandler(this, fastAdapter));
		// An index outside 0 to fastAdapter.getItemCount() - 1 leaves the pager on its first page and the title
		// unset.
		if (intExtra < 0 || intExtra >= fastAdapter.getItemCount()) {
			return;
		}
		getBinding().pager.setCurrentItem(intExtra, false);
		// The title counts from 1; for example, urlIndex 2 with five images shows "3/5".
		getBinding().toolBar.setTitle((1 + intExtra) + "/" + fastAdapter.getItemCount());
	}
}
