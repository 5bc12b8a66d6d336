package com.mad.android.minimaldaily.ui;

import android.content.res.AssetManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.viewpager2.widget.ViewPager2;

import com.mad.android.minimaldaily.R;
import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.adapters.ItemAdapter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import app.ui2.GuideItemDelegate;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;

/**
 * The usage guide opened from the settings screen: one swipeable page per tip. A page plays its
 * clip from the app's external "guide_videos" folder, which process fills from the assets.
 */
public final class GuideActivity extends AppCompatActivity {
	public final ItemAdapter itemAdapter = new ItemAdapter();
	public final FastAdapter fastAdapter = FastAdapter.with(itemAdapter);

	@Override
	public final void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.activity_guide);
		ViewPager2 viewPager = (ViewPager2) findViewById(R.id.viewPager);
		viewPager.setAdapter(fastAdapter);
		List pages = new ArrayList();
		pages.add(new GuideItemDelegate(this, 0, "guide_1.mp4", R.string.guide_title_1, R.string.guide_desc_1, false, 0));
		pages.add(new GuideItemDelegate(this, 1, "guide_2.mp4", R.string.guide_title_2, R.string.guide_desc_2, false, 0));
		// Only the last page is centered, which shows its start button.
		pages.add(new GuideItemDelegate(this, 2, "guide_3.mp4", R.string.guide_title_3, R.string.guide_desc_3, true, 0));
		itemAdapter.set(pages);
		BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this), Dispatchers.getIO(), CoroutineStart.DEFAULT,
				(scope, continuation) -> process(null, null, (Continuation) continuation));
	}

	/**
	 * Copies the clips under the assets' "guide_videos" folder to the external folder the pages
	 * read, skipping those already there. Missing assets leave the pages without video.
	 */
	public final Object process(Object first, Object second, Continuation continuation) {
		File dir = getExternalFilesDir("guide_videos");
		AssetManager assets = getAssets();
		try {
			String[] names = assets.list("guide_videos");
			if (dir == null || names == null) {
				return Unit.INSTANCE;
			}
			for (String name : names) {
				File target = new File(dir, name);
				if (target.exists()) {
					continue;
				}
				File partial = new File(dir, name + ".part");
				try (InputStream in = assets.open("guide_videos/" + name); OutputStream out = new FileOutputStream(partial)) {
					byte[] buffer = new byte[8192];
					int read;
					while ((read = in.read(buffer)) != -1) {
						out.write(buffer, 0, read);
					}
				}
				if (!partial.renameTo(target)) {
					partial.delete();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return Unit.INSTANCE;
	}
}
