package app.conditions;

import kotlin.jvm.functions.Function0;

/**
 * A stream filter that asks a condition instead of looking at the item: an item passes while the
 * condition holds (for example, while a search is still active). kind tells its uses apart.
 */
public final class PredicateAdapter implements io.reactivex.functions.Predicate<Object> {
    public final Function0<Boolean> condition;
    public final int kind;

    public PredicateAdapter(Function0<Boolean> condition, int kind) {
        this.condition = condition;
        this.kind = kind;
    }

    @Override
    public boolean test(Object item) {
        return this.condition.invoke();
    }
}
