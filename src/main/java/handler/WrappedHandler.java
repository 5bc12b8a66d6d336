package handler;

import request.RequestHandler;
import state.SharedState;

/**
 * Request handler over a shared state.
 */
public final class WrappedHandler implements RequestHandler {
    public final SharedState state;

    public WrappedHandler(SharedState state) {
        this.state = state;
    }
}
