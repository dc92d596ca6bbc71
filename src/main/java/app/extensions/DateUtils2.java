package app.extensions;

import app.common.Resource;

/**
 * Checks on the state kept per request in a pending-requests map (CommentRepository's comment fetches): Empty while
 * a fetch runs, Success once it is done, Stamped (the error resource) when it failed.
 */
public final class DateUtils2 {
    private DateUtils2() {
    }

    /** True when the request has to be made (again): it was never made (null) or the last attempt failed. */
    public static boolean isAbsentOrStale(Resource<?> resource) {
        return resource == null || resource instanceof Resource.Stamped;
    }
}
