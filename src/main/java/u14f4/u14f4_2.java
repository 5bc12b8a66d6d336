package u14f4;

import android.content.Context;
import android.graphics.drawable.Drawable;

import androidx.appcompat.content.res.AppCompatResources;

import com.mad.android.minimaldaily.AppIns;

/**
 * The tree's name for resource lookups: 㩈 = the app's getString, Ḝ = AppCompatResources.getDrawable.
 */
public final class u14f4_2 {
    private u14f4_2() {
    }

    public static String 㩈(int resId) {
        return AppIns.instance.getString(resId);
    }

    public static Drawable Ḝ(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }
}
