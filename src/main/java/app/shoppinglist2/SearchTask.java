package app.shoppinglist2;

import app.conditions.PredicateAdapter;
import app.tasks.ActionAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SearchTask extends Lambda implements Function0 {
    public final androidx.lifecycle.w_2 liveData;
    public final Object errorValue;
    public final ek.a_2 query;
    public final Function1 search;
    public final BaseViewModel viewModel;
    public final Function0 isActive;

    public SearchTask(ek.a_2 query, Function1 search, Function0 isActive, BaseViewModel viewModel, androidx.lifecycle.w_2 liveData, Object errorValue) {
        super(0);
        this.query = query;
        this.search = search;
        this.isActive = isActive;
        this.viewModel = viewModel;
        this.liveData = liveData;
        this.errorValue = errorValue;
    }

    @Override
    public final Object invoke() {
        ek.a_2 query = this.query;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        jj.q_2 scheduler = gk.a_2.b;
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // Query values go through tj.f_2 with a 10 ms period on scheduler gk.a_2.b before any
        // search runs.
        jj.g_2 debounced = new tj.f_2<>(query, 10L, timeUnit, scheduler).l();
        jj.g_2 results = debounced
                .A(new ActionAdapter(this.search, 2))
                .s(kj.a_2.a())
                .o(new PredicateAdapter(this.isActive, 1));
        // On error, errorValue is set instead of a result.
        return fk.a_2.g(results,
                new SetValueOnError(this.viewModel, this.liveData, this.errorValue),
                null, new SetValueConsumer(this.liveData), 2);
    }
}
