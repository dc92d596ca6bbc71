package callables;

import app.address.data.AddressRepository;
import app.api.IoCalls;
import app.update.DynamicLinkInteractor;

import com.sydara.sydara.v2.user.address.UserAddress;

import java.util.List;
import java.util.concurrent.Callable;

/**
 * The value of one step of q.ActionDispatcher, chosen by the constructor:
 * - code 5 (a DynamicLinkInteractor): once the invitation of a link has been accepted, the link that is pending on the
 *   interactor, with the status that the step gave it;
 * - code 20 (an AddressRepository): the user's addresses as the server holds them; a failed request throws
 *   retrofit2.HttpException, which the caller's error handler receives.
 */
public final class CallableTask implements Callable<Object> {
    public final DynamicLinkInteractor handler;
    public final AddressRepository addressRepository;

    public CallableTask(DynamicLinkInteractor handler) {
        this.handler = handler;
        this.addressRepository = null;
    }

    public CallableTask(AddressRepository addressRepository) {
        this.handler = null;
        this.addressRepository = addressRepository;
    }

    @Override
    public Object call() {
        if (addressRepository != null) {
            retrofit2.Response<List<UserAddress>> response = IoCalls.execute(addressRepository.api.getAddresses());
            List<UserAddress> addresses = response.body();
            if (!response.isSuccessful() || addresses == null) {
                throw new retrofit2.HttpException(response);
            }
            return addresses;
        }
        return handler.pendingLinkInfo.getValue();
    }
}
