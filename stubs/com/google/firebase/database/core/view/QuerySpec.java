package com.google.firebase.database.core.view;

import com.google.firebase.database.core.Path;

/**
 * Stand-in for firebase-database's QuerySpec (the library is not served, see README): a location and
 * the parameters of a query on it.
 */
public final class QuerySpec {
    public final Path path;
    public final QueryParams params;

    public QuerySpec(Path path, QueryParams params) {
        this.path = path;
        this.params = params;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof QuerySpec && ((QuerySpec) o).path.equals(path) && ((QuerySpec) o).params.equals(params);
    }

    @Override
    public int hashCode() {
        return path.hashCode() * 31 + params.hashCode();
    }
}
