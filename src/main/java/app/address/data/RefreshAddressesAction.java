/*
 * Pushes Unit into the repository's saveCompleted processor, which makes each stream built by
 * AddressFlowMapper kind 0 re-run its load step, and returns Unit.
 */
package app.address.data;

public final class RefreshAddressesAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final AddressRepository repository;

    public RefreshAddressesAction(AddressRepository addressRepository) {
        super(0);
        this.repository = addressRepository;
    }

    @Override
    public Object invoke() {
        io.reactivex.processors.BehaviorProcessor<kotlin.Unit> saveCompleted = this.repository.saveCompleted;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        saveCompleted.onNext(unit);
        return unit;
    }
}
