package com.google.firebase.database.core;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseException;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.core.utilities.encoding.CustomClassMapper;
import com.google.firebase.database.core.view.QueryParams;
import com.google.firebase.database.core.view.QuerySpec;
import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.IndexedNode;
import com.google.firebase.database.snapshot.Node;

import java.util.ArrayList;
import java.util.Collection;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.SortedMap;
import java.util.TreeMap;

/**
 * Stand-in for firebase-database's Repo (the library is not served, see README). It keeps the whole
 * database as one tree in memory, with no server and no disk: writes apply at once, and every value
 * listener whose query result changed is called after the write, on the main thread (posted, as the
 * library raises its events). A new value listener is called with the current data, as the real
 * client does once data is loaded.
 */
public final class Repo {
    private final RepoInfo repoInfo;
    private Node root = Node.EMPTY;
    private final List<EventRegistration> registrations = new ArrayList<>();
    private final Map<EventRegistration, Node> lastSeen = new IdentityHashMap<>();

    public Repo(RepoInfo repoInfo) {
        this.repoInfo = repoInfo;
    }

    public RepoInfo getRepoInfo() {
        return repoInfo;
    }

    /** The data a query sees now: the node at its path, cut to its limit. */
    public synchronized Node query(QuerySpec spec) {
        Node node = root.getChild(spec.path);
        QueryParams params = spec.params;
        if (params.a == null || node.isLeaf() || node.children().size() <= params.a) {
            return node;
        }
        List<ChildKey> keys = new ArrayList<>(node.children().keySet());
        int limit = params.a;
        List<ChildKey> kept = params.b == QueryParams.VIEW_FROM_RIGHT
                ? keys.subList(keys.size() - limit, keys.size()) : keys.subList(0, limit);
        SortedMap<ChildKey, Node> children = new TreeMap<>();
        for (ChildKey key : kept) {
            children.put(key, node.children().get(key));
        }
        return Node.withChildren(children);
    }

    public DataSnapshot snapshot(QuerySpec spec) {
        return new DataSnapshot(new DatabaseReference(this, spec.path), IndexedNode.d(query(spec)));
    }

    public void addEventRegistration(EventRegistration registration) {
        Node current;
        synchronized (this) {
            registrations.add(registration);
            current = query(registration.getQuerySpec());
            lastSeen.put(registration, current);
        }
        registration.fireValue(new DataSnapshot(new DatabaseReference(this, registration.getQuerySpec().path),
                IndexedNode.d(current)));
    }

    /** Removes the registrations of this listener on this query. */
    public synchronized void removeEventRegistration(QuerySpec spec, Object listener) {
        for (int i = registrations.size() - 1; i >= 0; i--) {
            EventRegistration registration = registrations.get(i);
            if (registration.isFor(listener) && registration.getQuerySpec().equals(spec)) {
                registration.zombify();
                registrations.remove(i);
                lastSeen.remove(registration);
            }
        }
    }

    /** Replaces the data at path with value (null removes it). */
    public void setValue(Path path, Object value) {
        synchronized (this) {
            root = root.updateChild(path, toNode(CustomClassMapper.convertToPlainJavaTypes(value)));
        }
        fireChanged();
    }

    /** Writes each value at path/key in one step; a key may hold several levels ("a/b/c"). */
    public void updateChildren(Path path, Map<String, Object> update) {
        synchronized (this) {
            Node newRoot = root;
            for (Map.Entry<String, Object> entry : update.entrySet()) {
                Path target = path.child(new Path(entry.getKey()));
                newRoot = newRoot.updateChild(target, toNode(CustomClassMapper.convertToPlainJavaTypes(entry.getValue())));
            }
            root = newRoot;
        }
        fireChanged();
    }

    private void fireChanged() {
        List<EventRegistration> changed = new ArrayList<>();
        List<Node> values = new ArrayList<>();
        synchronized (this) {
            for (EventRegistration registration : registrations) {
                Node now = query(registration.getQuerySpec());
                if (!now.equals(lastSeen.get(registration))) {
                    lastSeen.put(registration, now);
                    changed.add(registration);
                    values.add(now);
                }
            }
        }
        for (int i = 0; i < changed.size(); i++) {
            EventRegistration registration = changed.get(i);
            registration.fireValue(new DataSnapshot(new DatabaseReference(this, registration.getQuerySpec().path),
                    IndexedNode.d(values.get(i))));
        }
    }

    /** Plain value to node; ServerValue.TIMESTAMP becomes the current time. */
    private static Node toNode(Object value) {
        if (value == null) {
            return Node.EMPTY;
        }
        if (value instanceof Map) {
            Map<?, ?> map = (Map<?, ?>) value;
            if (map.size() == 1 && "timestamp".equals(map.get(".sv"))) {
                return Node.leaf(System.currentTimeMillis());
            }
            SortedMap<ChildKey, Node> children = new TreeMap<>();
            for (Map.Entry<?, ?> entry : map.entrySet()) {
                String key = String.valueOf(entry.getKey());
                validateKey(key);
                Node child = toNode(entry.getValue());
                if (!child.isEmpty()) {
                    children.put(new ChildKey(key), child);
                }
            }
            return Node.withChildren(children);
        }
        if (value instanceof Collection) {
            SortedMap<ChildKey, Node> children = new TreeMap<>();
            int index = 0;
            for (Object item : (Collection<?>) value) {
                Node child = toNode(item);
                if (!child.isEmpty()) {
                    children.put(new ChildKey(String.valueOf(index)), child);
                }
                index++;
            }
            return Node.withChildren(children);
        }
        return Node.leaf(value);
    }

    /** Keys may not be empty nor hold '.', '#', '$', '[', ']' or '/'. */
    public static void validateKey(String key) {
        if (key.isEmpty() || key.matches(".*[.#$\\[\\]/].*")) {
            throw new DatabaseException("Invalid key: " + key + ". Keys must not contain '/', '.', '#', '$', '[', or ']'");
        }
    }
}
