package request;

/**
 * Wraps the shared state in a handler for the given context.
 */
public interface PermissionRequest {
    RequestHandler wrapAdapter(RequestContext requestContext);
}
