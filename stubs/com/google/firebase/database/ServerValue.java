package com.google.firebase.database;

import java.util.Collections;
import java.util.Map;

/**
 * Stand-in for firebase-database's ServerValue (the library is not served, see README): the marker
 * that the in-memory Repo replaces by the time of the write.
 */
public class ServerValue {
    public static final Map<String, String> TIMESTAMP = Collections.singletonMap(".sv", "timestamp");
}
