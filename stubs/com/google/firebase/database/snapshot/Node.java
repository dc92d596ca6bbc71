package com.google.firebase.database.snapshot;

import com.google.firebase.database.core.Path;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Stand-in for firebase-database's Node (the library is not served, see README): an immutable piece of
 * the in-memory tree. A node is empty, a leaf (String, Long, Double or Boolean) or has children in key
 * order; a node whose children are all gone is empty.
 */
public final class Node {
    public static final Node EMPTY = new Node(null, Collections.<ChildKey, Node>emptySortedMap());

    private final Object leaf;
    private final SortedMap<ChildKey, Node> children;

    private Node(Object leaf, SortedMap<ChildKey, Node> children) {
        this.leaf = leaf;
        this.children = children;
    }

    public static Node leaf(Object value) {
        if (value == null) {
            return EMPTY;
        }
        if (value instanceof Integer || value instanceof Long || value instanceof Short || value instanceof Byte) {
            value = ((Number) value).longValue();
        } else if (value instanceof Float || value instanceof Double) {
            double d = ((Number) value).doubleValue();
            value = (d == Math.rint(d) && Math.abs(d) < 9.0E15) ? (Object) (long) d : (Object) d;
        } else if (!(value instanceof String || value instanceof Boolean)) {
            throw new IllegalArgumentException("Not a leaf value: " + value.getClass().getName());
        }
        return new Node(value, Collections.<ChildKey, Node>emptySortedMap());
    }

    public static Node withChildren(SortedMap<ChildKey, Node> children) {
        return children.isEmpty() ? EMPTY : new Node(null, Collections.unmodifiableSortedMap(children));
    }

    public boolean isEmpty() {
        return leaf == null && children.isEmpty();
    }

    public boolean isLeaf() {
        return leaf != null;
    }

    public SortedMap<ChildKey, Node> children() {
        return children;
    }

    public Node getImmediateChild(ChildKey key) {
        Node child = children.get(key);
        return child == null ? EMPTY : child;
    }

    public Node getChild(Path path) {
        Node node = this;
        for (String segment : path.segments()) {
            node = node.getImmediateChild(new ChildKey(segment));
        }
        return node;
    }

    /** A copy of this node with the data at path replaced (removed when the new node is empty). */
    public Node updateChild(Path path, Node node) {
        if (path.isEmpty()) {
            return node;
        }
        ChildKey first = new ChildKey(path.segments().get(0));
        Node newChild = getImmediateChild(first).updateChild(path.popFront(), node);
        TreeMap<ChildKey, Node> copy = new TreeMap<>(children);
        if (newChild.isEmpty()) {
            copy.remove(first);
        } else {
            copy.put(first, newChild);
        }
        return withChildren(copy);
    }

    /** Plain value: the leaf, a map of the children's values, or null when empty. */
    public Object getValue() {
        if (leaf != null) {
            return leaf;
        }
        if (children.isEmpty()) {
            return null;
        }
        Map<String, Object> map = new HashMap<>();
        for (Map.Entry<ChildKey, Node> entry : children.entrySet()) {
            map.put(entry.getKey().n, entry.getValue().getValue());
        }
        return map;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof Node)) {
            return false;
        }
        Node other = (Node) o;
        return (leaf == null ? other.leaf == null : leaf.equals(other.leaf)) && children.equals(other.children);
    }

    @Override
    public int hashCode() {
        return (leaf == null ? 0 : leaf.hashCode()) * 31 + children.hashCode();
    }

    @Override
    public String toString() {
        return String.valueOf(getValue());
    }
}
