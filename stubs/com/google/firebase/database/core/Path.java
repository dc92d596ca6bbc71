package com.google.firebase.database.core;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Stand-in for firebase-database's Path (the library is not served, see README): a location in the
 * tree as its list of keys; "/a//b/" and "a/b" are the same path.
 */
public final class Path {
    private final List<String> segments;

    public Path(String path) {
        List<String> parts = new ArrayList<>();
        for (String part : path.split("/", -1)) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        this.segments = Collections.unmodifiableList(parts);
    }

    private Path(List<String> segments) {
        this.segments = Collections.unmodifiableList(segments);
    }

    public List<String> segments() {
        return segments;
    }

    public boolean isEmpty() {
        return segments.isEmpty();
    }

    public Path child(Path path) {
        List<String> joined = new ArrayList<>(segments);
        joined.addAll(path.segments);
        return new Path(joined);
    }

    public Path popFront() {
        return new Path(new ArrayList<>(segments.subList(Math.min(1, segments.size()), segments.size())));
    }

    /**
     * Gives the last key as a String, where the library's Path.getBack gives a ChildKey; both give
     * null for the root.
     */
    public String getBack() {
        return segments.isEmpty() ? null : segments.get(segments.size() - 1);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Path && ((Path) o).segments.equals(segments);
    }

    @Override
    public int hashCode() {
        return segments.hashCode();
    }

    @Override
    public String toString() {
        if (segments.isEmpty()) {
            return "/";
        }
        StringBuilder builder = new StringBuilder();
        for (String segment : segments) {
            builder.append('/').append(segment);
        }
        return builder.toString();
    }
}
