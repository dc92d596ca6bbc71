/*
 * Stateless function, shared through INSTANCE, that wraps a URL string in an OpenUrlSpan. A
 * non-String input fails the cast.
 */
package app.chat3;

import java.util.function.Function;

import app.text.OpenUrlSpan;

public final class UrlToRequestFunction implements Function {

    public static final UrlToRequestFunction INSTANCE = new UrlToRequestFunction();

    @Override
    public final Object apply(Object t) {
        String url = (String) t;
        tf.b_2.g(url, "url");
        return new OpenUrlSpan(url);
    }
}
