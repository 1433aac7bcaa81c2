/*
 * Shared stateless provider whose getStatusCode returns the boxed Integer 403 for every request.
 */
package unnamed;

public final class StatusCode403Handler implements StatusCodeProvider {
    public static final StatusCodeProvider INSTANCE = new StatusCode403Handler();

    @Override
    public Object getStatusCode(RequestInfo request) {
        Object marker = StatusCodes.marker;
        return 403;
    }
}
