package com.google.firebase.database.snapshot;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for firebase-database's IndexedNode (the library is not served, see README): a node whose
 * children are walked in key order.
 */
public final class IndexedNode implements Iterable<NamedNode> {
    /** The wrapped node. */
    public final Node n;

    private IndexedNode(Node node) {
        this.n = node;
    }

    /** Wraps a node (IndexedNode.from in the library). */
    public static IndexedNode d(Node node) {
        return new IndexedNode(node);
    }

    @Override
    public Iterator<NamedNode> iterator() {
        List<NamedNode> children = new ArrayList<>();
        for (Map.Entry<ChildKey, Node> entry : n.children().entrySet()) {
            children.add(new NamedNode(entry.getKey(), entry.getValue()));
        }
        return children.iterator();
    }
}
