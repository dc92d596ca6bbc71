package api.internal;

/**
 * Adds nothing to its superclass.
 */
public class ApiBase extends ja.d_2 {
}
