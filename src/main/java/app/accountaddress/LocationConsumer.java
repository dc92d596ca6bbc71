package app.accountaddress;

import com.sydara.sydara.v2.user.location.AddressLocation;

/**
 * Receives a resolved AddressLocation and posts it to the location live data of the given view
 * model.
 */
public final class LocationConsumer extends vk.i_2 implements uk.l_2 {
    public final AddressViewModel viewModel;

    public LocationConsumer(AddressViewModel addressViewModel) {
        super(1);
        this.viewModel = addressViewModel;
    }

    @Override
    public Object g(Object obj) {
        AddressLocation addressLocation = (AddressLocation) obj;
        tf.b_2.h(addressLocation, "it");
        this.viewModel.location.j(addressLocation);
        return kk.l_2.a;
    }
}
