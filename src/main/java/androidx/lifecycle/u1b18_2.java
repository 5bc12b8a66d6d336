package androidx.lifecycle;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/** The tree's name for a LifecycleCoroutineScope (thin holder): ᓴ and 㴤 launch a block in it. */
public final class u1b18_2 {
    public final LifecycleCoroutineScope scope;

    public u1b18_2(LifecycleCoroutineScope scope) {
        this.scope = scope;
    }

    public Job ᓴ(Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public Job 㴤(Function2 block) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }
}
