package app.ui2;

import android.content.Context;
import android.view.MenuItem;

import androidx.annotation.NonNull;

/* ============================================================
 * CopyIdMenuListener – 菜单项点击监听器
 *
 * 把日记 ID {@code id} 交给 Navigator.start 处理。
 * ============================================================ */
public final class CopyIdMenuListener implements MenuItem.OnMenuItemClickListener {
    public final OneDayFragment owner;
    public final long id;  // 日记 ID

    /**
     * @param owner 当前 Fragment，提供上下文
     * @param id    日记 ID
     */
    public CopyIdMenuListener(OneDayFragment owner, long id) {
        this.owner = owner;
        this.id = id;
    }

    /**
     * 菜单项点击回调。
     *
     * @param it 被点击的菜单项
     * @return 永远返回 true，表示本监听器已消费事件
     */
    @Override
    public final boolean onMenuItemClick(@NonNull MenuItem it) {
        // getContext is null once the fragment is detached. The id is passed as its decimal
        // string, so 42 becomes "42".
        Context context = owner.getContext();
        String s = String.valueOf(id);
        Navigator.start(context, s);
        return true;
    }
}
