/*
 * Immutable pair of an address id and an int order value, both set once in the constructor; @Keep
 * tells the Android shrinker to retain the class.
 */
package com.sydara.sydara.v2.user.address;

import androidx.annotation.Keep;

@Keep
public final class UserAddressOrder {
    private final long addressId;
    private final int order;

    public UserAddressOrder(long addressId, int order) {
        this.addressId = addressId;
        this.order = order;
    }

    public final long getAddressId() {
        return this.addressId;
    }

    public final int getOrder() {
        return this.order;
    }
}
