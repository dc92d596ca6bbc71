/*
 * Reads the saved address order as a stream and stores a list of order rows.
 */
package app.address.data;

import com.sydara.sydara.v2.user.address.UserAddressOrder;

import java.util.List;

public interface AddressOrderRepository {
    io.reactivex.Flowable<List<UserAddressOrder>> getOrder();

    void saveOrder(List<UserAddressOrder> list);
}
