/*
 * java.util.function.Function that sorts an address list by the order rows captured at
 * construction. It returns a new sorted list and leaves the input list unchanged.
 */
package app.address.data;

import com.sydara.sydara.v2.user.address.UserAddressOrder;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.function.Function;

public final class SortAddressesByOrder implements Function {
    public final List order;

    public SortAddressesByOrder(List list) {
        this.order = list;
    }

    @Override
    public final Object apply(Object obj) {
        Iterable list2 = this.order;
        List list = (List) obj;
        tf.b_2.h(list2, "$order");
        int mapCapacity = dd.v_2.p(kotlin.collections.CollectionsKt.collectionSizeOrDefault(list2, 10));
        if (mapCapacity < 16) {
            mapCapacity = 16;
        }
        LinkedHashMap linkedHashMap = new LinkedHashMap(mapCapacity);
        for (Object userAddressOrder : list2) {
            // Keys are addressId values; when two rows share an addressId, the later one replaces
            // the earlier.
            linkedHashMap.put(((UserAddressOrder) userAddressOrder).getAddressId(), userAddressOrder);
        }
        tf.b_2.g(list, "unsortedAddresses");
        // sortedWith is stable, so addresses with equal keys keep their input order.
        return kotlin.collections.CollectionsKt.sortedWith(list, new AddressOrderComparator(linkedHashMap));
    }
}
