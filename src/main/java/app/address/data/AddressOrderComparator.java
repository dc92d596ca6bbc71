/*
 * Comparator that orders UserAddress objects by their saved position, found by id in a map of
 * UserAddressOrder values; an address with no entry uses its own id as the key.
 */
package app.address.data;

import com.sydara.sydara.v2.user.address.UserAddress;
import com.sydara.sydara.v2.user.address.UserAddressOrder;

import java.util.Comparator;
import java.util.Map;

public final class AddressOrderComparator<T> implements Comparator {
    public final Map orderById;

    public AddressOrderComparator(Map map) {
        this.orderById = map;
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        UserAddress userAddress = (UserAddress) obj;
        UserAddressOrder userAddressOrder = (UserAddressOrder) this.orderById.get(userAddress.getId());
        Long l = null;
        Long valueOf = userAddressOrder != null ? Long.valueOf((long) userAddressOrder.getOrder()) : null;
        // Addresses without a saved order fall back to their id
        if (valueOf == null) {
            valueOf = userAddress.getId();
        }
        UserAddress userAddress2 = (UserAddress) obj2;
        UserAddressOrder userAddressOrder2 = (UserAddressOrder) this.orderById.get(userAddress2.getId());
        if (userAddressOrder2 != null) {
            l = Long.valueOf((long) userAddressOrder2.getOrder());
        }
        if (l == null) {
            l = userAddress2.getId();
        }
        // compareValues puts a null key first. Example: id 5 saved at order 0 and id 2 with no
        // entry give keys 0 and 2, so address 5 sorts before address 2.
        return kotlin.comparisons.ComparisonsKt.compareValues(valueOf, l);
    }
}
