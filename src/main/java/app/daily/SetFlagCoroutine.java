package app.daily;

import kotlin.coroutines.Continuation;

/** The "show time" toggle's name for SetEnabledCoroutine: stores the flag in showTime. */
public final class SetFlagCoroutine extends SetEnabledCoroutine {
    public SetFlagCoroutine(DisplayOptionsViewModel displayOptions, boolean flag, Continuation continuation) {
        super(displayOptions.showTime, flag, continuation);
    }
}
