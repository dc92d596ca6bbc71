package app.address.data;

/**
 * Emits a unit on saveCompleted so subscribers of the address stream load the list again after a
 * save.
 */
public final class RefreshAddressesAction extends vk.i_2 implements uk.a_2 {
    public final AddressRepository repository;

    public RefreshAddressesAction(AddressRepository addressRepository) {
        super(0);
        this.repository = addressRepository;
    }

    @Override
    public Object a() {
        ek.a_2<kk.l_2> saveCompleted = this.repository.saveCompleted;
        kk.l_2 unit = kk.l_2.a;
        saveCompleted.e(unit);
        return unit;
    }
}
