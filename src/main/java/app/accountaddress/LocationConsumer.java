/*
 * Receives results for LoadLocationTask: casts each item to AddressLocation, passes it to the view
 * model's location field through TrackedLiveData.j, and returns Unit.
 */
package app.accountaddress;

import com.sydara.sydara.v2.user.location.AddressLocation;

public final class LocationConsumer extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final AddressViewModel viewModel;

    public LocationConsumer(AddressViewModel addressViewModel) {
        super(1);
        this.viewModel = addressViewModel;
    }

    @Override
    public Object invoke(Object obj) {
        AddressLocation addressLocation = (AddressLocation) obj;
        tf.b_2.h(addressLocation, "it");
        this.viewModel.location.j(addressLocation);
        return kotlin.Unit.INSTANCE;
    }
}
