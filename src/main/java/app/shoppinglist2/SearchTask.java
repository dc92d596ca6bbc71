/*
 * Builds the search pipeline that bindSearch registers. Each query is debounced and deduplicated,
 * then searched with switchMap, so a newer query cancels the older search. Results move to the
 * main thread, are filtered by isActive and are written to the live data, with errorValue written
 * on failure. invoke returns the subscription for the view model's disposables.
 */
package app.shoppinglist2;

import app.conditions.PredicateAdapter;
import app.tasks.ActionAdapter;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import java.util.Objects;
import java.util.concurrent.TimeUnit;

public final class SearchTask extends Lambda implements Function0 {
    public final androidx.lifecycle.MutableLiveData liveData;
    public final Object errorValue;
    public final io.reactivex.processors.BehaviorProcessor query;
    public final Function1 search;
    public final BaseViewModel viewModel;
    public final Function0 isActive;

    public SearchTask(io.reactivex.processors.BehaviorProcessor query, Function1 search, Function0 isActive, BaseViewModel viewModel, androidx.lifecycle.MutableLiveData liveData, Object errorValue) {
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
        io.reactivex.processors.BehaviorProcessor query = this.query;
        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
        io.reactivex.Scheduler scheduler = io.reactivex.schedulers.Schedulers.computation();
        Objects.requireNonNull(timeUnit, "unit is null");
        Objects.requireNonNull(scheduler, "scheduler is null");
        // A query is used only after 10 ms with no newer one, and an unchanged query is not
        // searched again. Example: "mi" then "milk" within 10 ms searches only "milk".
        io.reactivex.Flowable debounced = new io.reactivex.internal.operators.flowable.FlowableDebounceTimed<>(query, 10L, timeUnit, scheduler).distinctUntilChanged();
        io.reactivex.Flowable results = debounced
                .switchMap(new ActionAdapter(this.search, 2))
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                .filter(new PredicateAdapter(this.isActive, 1));
        return fk.a_2.g(results,
                new SetValueOnError(this.viewModel, this.liveData, this.errorValue),
                null, new SetValueConsumer(this.liveData), 2);
    }
}
