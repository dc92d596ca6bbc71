/*
 * Builds and subscribes the store query for CompanyStoresViewModel, which runs it through
 * addDisposable. useNearby picks CompanyStoresCallable mode 0 (nearby) or mode 1 (all company
 * stores); both get the company id, the centre's coordinates and the optional radius. The callable
 * is wrapped in a Flowable subscribed on the io scheduler, and each emitted list goes to a
 * SwitchConsumer built around the view model. invoke returns the Disposable from subscribe.
 */
package app.drariza;

import com.google.android.gms.maps.model.LatLng;

import java.util.Objects;

import app.brochure.db.SwitchConsumer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.internal.operators.flowable.FlowableFromCallable;
import io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax;

public final class StoreFetchAction extends Lambda implements Function0 {
    public final boolean useNearby;
    public final CompanyStoresViewModel viewModel;
    public final Long companyId;
    public final LatLng location;
    public final Double radius;

    @Override
    public Object invoke() {
        io.reactivex.Flowable observable;
        if (useNearby) {
            StoreRepositoryWrapper repository = viewModel.repository;
            // A null company id is still queried, as id 0.
            long id = companyId != null ? companyId.longValue() : 0L;
            LatLng location = this.location;
            double latitude = location.latitude;
            double longitude = location.longitude;
            Double radius = this.radius;
            // Throws NullPointerException before any work is scheduled if the view model's
            // repository is null.
            Objects.requireNonNull(repository);
            CompanyStoresCallable callable = new CompanyStoresCallable(repository, id, latitude, longitude, radius, 0);

            // onAssembly applies any installed RxJava assembly hook, and
            // subscribeOn(Schedulers.io()) moves the blocking call off the subscribing thread.
            observable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new FlowableFromCallable<>(callable)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            Intrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         …scribeOn(Schedulers.io())");
        } else {
            StoreRepositoryWrapper repository = viewModel.repository;
            long id2 = companyId != null ? companyId.longValue() : 0L;
            LatLng location = this.location;
            double latitude = location.latitude;
            double longitude = location.longitude;
            Double radius = this.radius;
            Objects.requireNonNull(repository);
            CompanyStoresCallable callable = new CompanyStoresCallable(repository, id2, latitude, longitude, radius, 1);

            observable = io.reactivex.plugins.RxJavaPlugins.onAssembly(new FlowableFromCallable<>(callable)).subscribeOn(io.reactivex.schedulers.Schedulers.io());
            Intrinsics.checkNotNullExpressionValue(observable, "fromCallable {\n         …scribeOn(Schedulers.io())");
        }
        CompanyStoresViewModel viewModel2 = viewModel;

        // Errors go to emptyConsumer and are dropped without a callback, completion runs
        // EMPTY_ACTION, and RequestMax requests an unbounded number of items from the single-value
        // source.
        return observable.subscribe(new SwitchConsumer(viewModel2), io.reactivex.internal.functions.Functions.emptyConsumer(), io.reactivex.internal.functions.Functions.EMPTY_ACTION, io.reactivex.internal.operators.flowable.FlowableInternalHelper.RequestMax.INSTANCE);
    }

    public StoreFetchAction(boolean useNearby, CompanyStoresViewModel viewModel, Long companyId, LatLng location, Double radius) {
        super(0);
        this.useNearby = useNearby;
        this.viewModel = viewModel;
        this.companyId = companyId;
        this.location = location;
        this.radius = radius;
    }
}
