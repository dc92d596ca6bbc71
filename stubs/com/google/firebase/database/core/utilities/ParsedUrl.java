package com.google.firebase.database.core.utilities;

import com.google.firebase.database.core.Path;
import com.google.firebase.database.core.RepoInfo;

/**
 * Stand-in for firebase-database's ParsedUrl (the library is not served, see README).
 */
public final class ParsedUrl {
    /** The database the URL names. */
    public RepoInfo a;
    /** The path part of the URL. */
    public Path b;
}
