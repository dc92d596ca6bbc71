/*
 * Deferred save of the address order. invoke wraps a DeferredTask for the service and the stored
 * map in a new CompletableFromAction on an io thread. It passes that completable to fk.a_2.f with
 * a SaveOrderErrorRef, whose invocations put failures into errorState, and returns the result.
 */
package app.accountaddress;

import app.address.data.AddressLocationService;
import app.friends.DeferredTask;

import java.util.Map;
import java.util.Objects;

public final class SaveOrderTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AddressViewModel viewModel;
    public final Map<Long, Integer> orderById;

    public SaveOrderTask(AddressViewModel addressViewModel, Map<Long, Integer> map) {
        super(0);
        this.viewModel = addressViewModel;
        this.orderById = map;
    }

    @Override
    public Object invoke() {
        AddressLocationService addressLocationService = this.viewModel.addressService;
        Map<Long, Integer> map = this.orderById;
        Objects.requireNonNull(addressLocationService);
        tf.b_2.h(map, "orderById");
        DeferredTask deferredTask = new DeferredTask(addressLocationService, map);
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(deferredTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new SaveOrderErrorRef(this.viewModel), null, 2);
    }
}
