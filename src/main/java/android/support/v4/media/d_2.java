package android.support.v4.media;

/**
 * The app's shared start of a generated toString(): a builder that already holds the class name and the first
 * property's label, e.g. a("AuthResult(accessToken=") .
 */
public final class d_2 {
    private d_2() {
    }

    public static StringBuilder a(String start) {
        StringBuilder builder = new StringBuilder();
        builder.append(start);
        return builder;
    }
}
