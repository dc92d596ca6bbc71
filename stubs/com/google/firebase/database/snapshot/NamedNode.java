package com.google.firebase.database.snapshot;

/**
 * Stand-in for firebase-database's NamedNode (the library is not served, see README): one child of a
 * node with its key.
 */
public final class NamedNode {
    /** The child's key. */
    public final ChildKey a;
    /** The child's data. */
    public final Node b;

    public NamedNode(ChildKey name, Node node) {
        this.a = name;
        this.b = node;
    }
}
