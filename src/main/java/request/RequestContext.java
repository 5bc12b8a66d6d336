package request;

/**
 * Context a request handler is wrapped for.
 */
public interface RequestContext {
}
