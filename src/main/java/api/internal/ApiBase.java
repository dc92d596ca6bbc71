/*
 * Abstract base that adds nothing to GoogleApiClient; subclasses supply all behaviour.
 */
package api.internal;

public abstract class ApiBase extends com.google.android.gms.common.api.GoogleApiClient {
}
