package com.google.firebase.database.collection;

/**
 * Stand-in for firebase-database-collection's ImmutableSortedMap (the library is not served, see
 * README). The app only names its Builder.KeyTranslator type (app/brochure/db/SharedFunction implements
 * it) and never calls a member of either, so only the type stands here.
 */
public abstract class ImmutableSortedMap<K, V> {
    public static class Builder {
        public interface KeyTranslator<C, D> {
        }
    }
}
