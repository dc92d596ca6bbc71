package api.internal;

/**
 * Adds only the type parameter O, bounded like ApiKey's options.
 */
public final class ApiClient<O extends ja.a_2.d_2> extends ApiBase {
}
