package request;

/**
 * Handles requests on behalf of a shared state.
 */
public interface RequestHandler {
}
