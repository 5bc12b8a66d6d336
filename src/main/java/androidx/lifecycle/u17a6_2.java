/*
 * On every activity creation, checks that the activity is non-null and calls
 * ReportFragment.injectIfNeededIn on it.
 */
package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import checks.Intrinsics;

public final class u17a6_2 extends EmptyActivityLifecycleCallbacks {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkParameter(activity, "activity");
        ReportFragment.injectIfNeededIn(activity);
    }
}
