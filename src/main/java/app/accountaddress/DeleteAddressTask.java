/*
 * Deferred delete of one address. Each invoke wraps a BrochureOverviewTask for the stored
 * addressId in a new CompletableFromAction scheduled on an io thread, and passes it to fk.a_2.f
 * together with a DeleteAddressErrorRef that routes failures to handleError. invoke returns that
 * call's result.
 */
package app.accountaddress;

import app.address.data.AddressLocationService;
import app.brochure.db.BrochureOverviewTask;

import java.util.Objects;

public final class DeleteAddressTask extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AddressViewModel viewModel;
    public final long addressId;

    public DeleteAddressTask(AddressViewModel addressViewModel, long j) {
        super(0);
        this.viewModel = addressViewModel;
        this.addressId = j;
    }

    @Override
    public Object invoke() {
        AddressLocationService addressLocationService = this.viewModel.addressService;
        long j = this.addressId;
        Objects.requireNonNull(addressLocationService);
        BrochureOverviewTask brochureOverviewTask = new BrochureOverviewTask(addressLocationService, j);
        // The action runs only when the completable is subscribed, not when invoke builds it.
        return fk.a_2.f(new io.reactivex.internal.operators.completable.CompletableFromAction(brochureOverviewTask).subscribeOn(io.reactivex.schedulers.Schedulers.io()), new DeleteAddressErrorRef(this.viewModel), null, 2);
    }
}
