package androidx.lifecycle;

/** The tree's name for the lifecycle-runtime-ktx helpers (thin forwarder): 䀼 = lifecycleScope. */
public final class u3cb3_2 {
    public static u1b18_2 䀼(LifecycleOwner owner) {
        return new u1b18_2(LifecycleOwnerKt.getLifecycleScope(owner));
    }

    /** 㹒 = viewModelScope. */
    public static kotlinx.coroutines.CoroutineScope 㹒(ViewModel viewModel) {
        return ViewModelKt.getViewModelScope(viewModel);
    }

    /** H9: ᓴ = Flow.asLiveData(). */
    public static LiveData ᓴ(kotlinx.coroutines.flow.Flow flow) {
        return FlowLiveDataConversions.asLiveData(flow);
    }
}
