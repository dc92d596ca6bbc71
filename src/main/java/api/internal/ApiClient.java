/*
 * Abstract ApiBase subtype parameterised by an ApiOptions type, declaring no members of its own.
 */
package api.internal;

public abstract class ApiClient<O extends com.google.android.gms.common.api.Api.ApiOptions> extends ApiBase {
}
