package com.google.firebase.database;

/**
 * Stand-in for firebase-database's DatabaseException (the library is not served, see README).
 */
public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }

    public DatabaseException(String message, Throwable cause) {
        super(message, cause);
    }
}
