package com.google.firebase.database.tubesock;

/**
 * Stand-in for firebase-database's tubesock WebSocketException (the library is not served, see
 * README): a failed web socket handshake.
 */
public class WebSocketException extends RuntimeException {
    public WebSocketException(String message) {
        super(message);
    }

    public WebSocketException(String message, Throwable t) {
        super(message, t);
    }
}
