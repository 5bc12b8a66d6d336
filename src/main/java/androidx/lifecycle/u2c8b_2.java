package androidx.lifecycle;

import guide.GuideHolder;
import guidedata.GuideData;

/**
 * Runnable posted by u1660_2 kind 14: hands the guide step to its holder.
 */
public final class u2c8b_2 implements Runnable {
    public final int kind;
    public final GuideData data;
    public final GuideHolder holder;

    public u2c8b_2(int kind, GuideData data, GuideHolder holder) {
        this.kind = kind;
        this.data = data;
        this.holder = holder;
    }

    @Override
    public void run() {
        this.holder.show(this.data);
    }
}
