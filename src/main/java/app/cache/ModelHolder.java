package app.cache;

/**
 * Carries no state. U only ties a binder's output type to the holder.
 */
public final class ModelHolder<U> {
}
