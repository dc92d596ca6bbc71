/*
 * Maps server error ids to the string resources shown for them. Each constant pairs the id a
 * response carries with a message resource, and the two getters hand both to code that works
 * through ErrorMessageSource. Several ids share one message, so a message alone does not tell
 * which error occurred.
 */
package com.sydara.sydara.v2.api.account;

import androidx.annotation.Keep;

import app.common.ErrorMessageSource;

import com.sydara.sydara.R;

/**
 * Keep stops a code shrinker from removing or renaming the enum or its constants.
 */
@Keep
public enum AccountError implements ErrorMessageSource {
    EMAIL_EXISTS("email_in_use", R.string.error_email_exists),
    USERNAME_EXISTS("username_in_use", R.string.error_username_exists),

    /**
     * Confirmation code has expired.
     */
    CONFIRMATION_CODE_EXPIRED("confirmation_code_expired", R.string.error_code_expired),

    /**
     * Confirmation code can not be found
     */
    CONFIRMATION_CODE_NOT_FOUND("confirmation_code_not_found", R.string.error_code_not_matched),

    /**
     * Provided code does not match
     */
    CONFIRMATION_CODE_NOT_MATCHED("confirmation_code_not_matched", R.string.error_code_not_matched),

    PASSWORD_EMPTY("empty_password", R.string.error_password_criteria),
    PASSWORD_LENGTH("invalid_password_length", R.string.error_password_criteria),
    PASSWORD_INCORRECT("5", R.string.error_password_incorrect),
    GRANT_INVALID("invalid_grant", R.string.error_password_incorrect),

    USER_NOT_FOUND("user_not_found", R.string.error_user_not_found),

    /**
     * The user's account was deleted.
     */
    USER_DELETED("user_is_deleted", R.string.error_account_deleted),

    /**
     * Shares the code-not-matched message with the two confirmation-code errors.
     */
    EMAIL_CHANGE_FAILED("email_change_failed", R.string.error_code_not_matched);

    /**
     * String id returned by getId. All twelve ids differ, unlike the messages.
     */
    private final String id;
    /**
     * Android string resource id, an int from R rather than the text itself.
     */
    private final int errorMessage;

    AccountError(String id, int errorMessage) {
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
