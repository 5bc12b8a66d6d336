package continuation;

/** The tree's name for a kotlin continuation (thin type name; util.functions.SuspendBiFunction's parameter). */
public interface BaseContinuation extends kotlin.coroutines.Continuation<Object> {
}
