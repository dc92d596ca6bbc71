package app.accountaddress;

import android.app.Application;

import androidx.lifecycle.w_2;

import app.address.data.AddressFlowMapper;
import app.address.data.AddressLocationService;
import app.address.data.AddressServiceCallback;
import app.chat.feedback.ChatFunctions;
import app.di.ServiceLocator;
import app.rx.MainSchedulers;
import app.shoppinglist2.BaseViewModel;
import app.shoppinglist2.TrackedLiveData;
import app.tasks.BackgroundTask;
import com.sydara.sydara.v2.user.address.AddressStatus;
import com.sydara.sydara.v2.user.address.UserAddress;
import com.sydara.sydara.v2.user.location.AddressLocation;

import java.util.List;
import java.util.Objects;

/**
 * Holds the combined address list, the outcome of the last save and the last resolved location.
 * Subscriptions started here are kept in disposables.
 */
public final class AddressViewModel extends BaseViewModel {
    public final AddressLocationService addressService;
    public final w_2<List<UserAddress>> addresses;
    public final TrackedLiveData<AddressStatus> addressUpdateResult;
    public final TrackedLiveData<AddressLocation> location;

    public AddressViewModel(Application app) {
        super(app);
        tf.b_2.h(app, "app");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        AddressLocationService addressService = (AddressLocationService) ((kk.h_2) ServiceLocator.dbProvider).getValue();
        this.addressService = addressService;
        serviceLocator.getSecureStore();
        this.addresses = new w_2<>();
        this.addressUpdateResult = new TrackedLiveData<>();
        this.location = new TrackedLiveData<>();

        // Combines the cached addresses, their saved order and the addresses reloaded per user
        jj.g_2 combineLatest = jj.g_2.k(
                addressService.addressesOrNull,
                addressService.userAddressRepository.dao.getOrder(),
                addressService.userDetailsInteractor.userId
                        .A(new AddressFlowMapper(addressService, 0))
                        .m(new AddressServiceCallback(addressService, 0)),
                ChatFunctions.ADDRESSES_COMBINER);
        // The combined list is delivered through MainSchedulers.MAIN before AddressListHandler
        // stores it, so addresses is only set on that scheduler.
        MainSchedulers mainSchedulers = MainSchedulers.MAIN;
        Objects.requireNonNull(combineLatest);
        lj.c_2 disposable = fk.a_2.g(new vj.b_2<>(combineLatest, mainSchedulers, false), null, null, new AddressListHandler(), 3);
        this.disposables.b(disposable);
    }

    /**
     * This method is static so the function-reference wrappers can reach it with the view model as
     * an argument. Every failure ends up in errorSource.
     */
    public static final void handleError(AddressViewModel addressViewModel, Throwable th) {
        Objects.requireNonNull(addressViewModel);
        addressViewModel.errorSource.j(th);
    }

    /**
     * Runs the save as a one-shot task on gk.a_2.c with AddressStatus.SERVER_ERROR passed in. The
     * resulting status goes to addressUpdateResult; failures go through handleError.
     */
    public final void saveAddress(UserAddress userAddress) {
        tf.b_2.h(userAddress, "userAddress");
        AddressLocationService addressLocationService = this.addressService;
        Objects.requireNonNull(addressLocationService);
        BackgroundTask backgroundTask = new BackgroundTask(addressLocationService, userAddress);
        jj.r_2 single = new xj.e_2<>(backgroundTask, 1).i(AddressStatus.SERVER_ERROR).k(gk.a_2.c);
        jj.q_2 mainThread = kj.a_2.a();
        lj.c_2 disposable = fk.a_2.e(new xj.k_2<>(single, mainThread), new HandleErrorRef(this), new AddressUpdateResultHandler());
        this.disposables.b(disposable);
    }


    /**
     * Publishes each save outcome to addressUpdateResult.
     */
    final class AddressUpdateResultHandler extends vk.i_2 implements uk.l_2 {
        AddressUpdateResultHandler() {
            super(1);
        }

        @Override
        public Object g(Object obj) {
            AddressStatus addressStatus = (AddressStatus) obj;
            TrackedLiveData<AddressStatus> trackedLiveData = AddressViewModel.this.addressUpdateResult;
            tf.b_2.g(addressStatus, "it");
            trackedLiveData.j(addressStatus);
            return kk.l_2.a;
        }
    }

    /**
     * Replaces the addresses value with the latest combined list.
     */
    final class AddressListHandler extends vk.i_2 implements uk.l_2 {
        AddressListHandler() {
            super(1);
        }

        @Override
        public Object g(Object obj) {
            List list = (List) obj;
            AddressViewModel.this.addresses.j(list);
            return kk.l_2.a;
        }
    }
}
