/*
 * Base fragment that inflates whatever layout a subclass returns from getLayoutId and, once that
 * view exists, sets the host window's navigation bar to the resolved window_bg color. Subclasses
 * also get final accessors that simply forward to requireContext and getActivity.
 */
package app.ui2;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import colors.ColorResolver;

import com.mad.android.minimaldaily.R;

/* ============================================================
 * BaseLayoutFragment – 基础片段抽象类
 *
 * 功能：
 *   1. onCreateView() 中按 getLayoutId() 返回的布局 ID 加载视图；
 *   2. onViewCreated() 中将底部导航栏颜色设为窗口背景色。
 * ============================================================ */
public abstract class BaseLayoutFragment extends Fragment {
    public abstract int getLayoutId();
    @Nullable @Override public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself; the container only supplies layout parameters.
        return inflater.inflate(getLayoutId(), container, false);
    }
    @Override public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        Activity activity = getActivity();
        // With no activity or no window the color step is skipped and nothing else changes.
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) window.setNavigationBarColor(ColorResolver.resolveColor(view.getContext(), R.color.window_bg));
        }
    }

    /** The tree's names for requireContext() (thin). */
    public final android.content.Context 㪥() {
        // Throws IllegalStateException when the fragment is not attached, as does the method
        // below.
        return requireContext();
    }

    public final android.content.Context 㩍() {
        return requireContext();
    }

    /** The tree's name for getActivity() (thin). */
    public final androidx.fragment.app.FragmentActivity getHostActivity() {
        // Unlike the two accessors above, this returns null instead of throwing when the fragment
        // is detached.
        return getActivity();
    }
}
