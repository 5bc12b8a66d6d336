package androidx.lifecycle;

import android.app.Activity;
import android.os.Bundle;

import checks.Intrinsics;

public final class u17a6_2 extends u1e1c_2 {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        Intrinsics.checkParameter(activity, "activity");
        int flag = ud93_2.㩍;
        // Every created activity is passed to u1027_2.䅴, whatever the bundle holds.
        u1027_2.䅴(activity);
    }
}
