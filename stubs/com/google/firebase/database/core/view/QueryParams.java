package com.google.firebase.database.core.view;

import com.google.firebase.database.snapshot.ChildKey;
import com.google.firebase.database.snapshot.Node;

/**
 * Stand-in for firebase-database's QueryParams (the library is not served, see README). Only the limit
 * is applied to the in-memory tree; children are always in key order.
 */
public final class QueryParams {
    public static final int VIEW_FROM_LEFT = 1;
    public static final int VIEW_FROM_RIGHT = 2;

    /** The limit, null for none. */
    public Integer a;
    /** Which end the limit keeps: {@link #VIEW_FROM_LEFT} (first) or {@link #VIEW_FROM_RIGHT} (last). */
    public int b;
    /** Start value, start name, end value, end name and index of a range query (kept, not applied). */
    public Node c;
    public ChildKey d;
    public Node e;
    public ChildKey f;
    public Object g;

    /** Whether a limit is set (hasLimit in the library). */
    public boolean c() {
        return a != null;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof QueryParams)) {
            return false;
        }
        QueryParams other = (QueryParams) o;
        return java.util.Objects.equals(a, other.a) && b == other.b && java.util.Objects.equals(c, other.c)
                && java.util.Objects.equals(d, other.d) && java.util.Objects.equals(e, other.e)
                && java.util.Objects.equals(f, other.f) && java.util.Objects.equals(g, other.g);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(a, b, c, d, e, f, g);
    }
}
