package app.common;

import com.sydara.sydara.R;

/**
 * Errors that the backend names by id in a failed request of the app's own actions (follow or unfollow a company);
 * ids that no constant has count as a generic failure (see app.follow.FollowCallable).
 */
public enum ResultError implements ErrorMessageSource {
    /** The user behind the request is unknown to the backend. */
    USER_NOT_FOUND("user_not_found", R.string.follow_request_error),
    /** The user's account was deleted. */
    USER_DELETED("user_is_deleted", R.string.follow_request_error);

    private final String id;
    private final int errorMessage;

    ResultError(String id, int errorMessage) {
        this.id = id;
        this.errorMessage = errorMessage;
    }

    @Override
    public int getErrorMessage() {
        return errorMessage;
    }

    @Override
    public String getId() {
        return id;
    }
}
