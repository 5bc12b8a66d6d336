/*
 * Adapts BackgroundAction to Function1 so it can be passed wherever a one-argument kotlin function
 * is expected.
 */
package data;

import app.diary.db.BackgroundAction;
import kotlin.jvm.functions.Function1;

/** The tree's other name for app.diary.db.BackgroundAction (thin forwarder). */
public final class DiaryDeleteAction implements Function1 {
    public final BackgroundAction action;

    /**
     * The three arguments go unchanged into a new BackgroundAction.
     */
    public DiaryDeleteAction(int kind, Object target, Object payload) {
        this.action = new BackgroundAction(kind, target, payload);
    }

    @Override
    public Object invoke(Object connection) {
        // The connection is passed on as is, and BackgroundAction's result is returned.
        return action.invoke(connection);
    }
}
