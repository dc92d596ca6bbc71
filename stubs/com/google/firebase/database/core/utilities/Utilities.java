package com.google.firebase.database.core.utilities;

import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;

import java.net.URI;
import java.net.URISyntaxException;

/**
 * Stand-in for firebase-database's Utilities (the library is not served, see README): only the URL
 * parsing.
 */
public final class Utilities {
    private Utilities() {
    }

    /**
     * Splits a database URL into the database and the path (parseUrl in the library). The namespace is
     * the "ns" query parameter, else the first label of the host.
     */
    public static ParsedUrl c(String url) {
        URI uri;
        try {
            uri = new URI(url);
        } catch (URISyntaxException e) {
            throw new DatabaseException("Invalid Firebase Database url specified", e);
        }
        String host = uri.getHost();
        String scheme = uri.getScheme();
        if (host == null || scheme == null) {
            throw new DatabaseException("Invalid Firebase Database url specified");
        }
        String namespace = host.split("\\.", -1)[0].toLowerCase();
        String query = uri.getQuery();
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith("ns=")) {
                    namespace = pair.substring(3);
                }
            }
        }
        if (uri.getPort() != -1) {
            host = host + ":" + uri.getPort();
        }
        ParsedUrl parsedUrl = new ParsedUrl();
        parsedUrl.a = new RepoInfo(host.toLowerCase(), namespace, scheme.equals("https") || scheme.equals("wss"));
        parsedUrl.b = new Path(uri.getPath() == null ? "" : uri.getPath());
        return parsedUrl;
    }
}
