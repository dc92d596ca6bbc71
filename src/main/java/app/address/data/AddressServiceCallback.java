/*
 * RxJava Consumer that writes into the service's addressesOrNull cache, chosen by kind. Kind 1
 * clears the cache; kind 0 and every other kind store the received list wrapped in Optional.of.
 */
package app.address.data;

import java.util.List;
import java.util.Optional;

public final class AddressServiceCallback implements io.reactivex.functions.Consumer {
    public final int kind;
    public final AddressLocationService service;

    public AddressServiceCallback(AddressLocationService addressLocationService, int i) {
        this.kind = i;
        this.service = addressLocationService;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                AddressLocationService addressLocationService = this.service;
                List list = (List) obj;
                tf.b_2.h(addressLocationService, "this$0");
                addressLocationService.addressesOrNull.onNext(Optional.of(list));
                return;
            case 1:
                AddressLocationService addressLocationService2 = this.service;
                Long l = (Long) obj;
                tf.b_2.h(addressLocationService2, "this$0");
                // Ignores the user id: it clears the home-address-created flag and replaces the
                // cache with Optional.empty, so the cache holds no list until the next reload
                // stores one.
                addressLocationService2.userAddressRepository.prefs.setHomeAddressCreated(false);
                addressLocationService2.addressesOrNull.onNext(Optional.empty());
                return;
            default:
                AddressLocationService addressLocationService3 = this.service;
                List list2 = (List) obj;
                tf.b_2.h(addressLocationService3, "this$0");
                addressLocationService3.addressesOrNull.onNext(Optional.of(list2));
                return;
        }
    }
}
