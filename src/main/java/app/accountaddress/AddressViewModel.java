/*
 * Holds the user's address list and the outcome of address saves. The constructor joins the cached
 * addresses, the stored order rows and a per-user reload stream with combineLatest, switches each
 * combined value through MainSchedulers.MAIN, and hands the result to AddressListHandler, which
 * posts it into addresses. saveAddress and updateAddress run a BackgroundTask on an io thread and
 * post the AddressStatus into addressUpdateResult. Failures reach errorState through handleError,
 * which the bound error-reference classes call, and each subscription's disposable is added to
 * disposables.
 */
package app.accountaddress;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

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

public final class AddressViewModel extends BaseViewModel {
    public final AddressLocationService addressService;
    public final MutableLiveData<List<UserAddress>> addresses;
    public final TrackedLiveData<AddressStatus> addressUpdateResult;
    public final TrackedLiveData<AddressLocation> location;

    public AddressViewModel(Application app) {
        super(app);
        tf.b_2.h(app, "app");
        ServiceLocator serviceLocator = ServiceLocator.INSTANCE;
        // The service is taken from ServiceLocator.dbProvider and cast, so a provider yielding
        // another type makes construction throw ClassCastException.
        AddressLocationService addressService = (AddressLocationService) ServiceLocator.dbProvider.getValue();
        this.addressService = addressService;
        serviceLocator.getSecureStore();
        this.addresses = new MutableLiveData<>();
        this.addressUpdateResult = new TrackedLiveData<>();
        this.location = new TrackedLiveData<>();

        // Combines the cached addresses, their saved order and the addresses reloaded per user
        io.reactivex.Flowable combineLatest = io.reactivex.Flowable.combineLatest(
                addressService.addressesOrNull,
                addressService.userAddressRepository.dao.getOrder(),
                addressService.userDetailsInteractor.userId
                        .switchMap(new AddressFlowMapper(addressService, 0))
                        .doOnNext(new AddressServiceCallback(addressService, 0)),
                ChatFunctions.ADDRESSES_COMBINER);
        MainSchedulers mainSchedulers = MainSchedulers.MAIN;
        Objects.requireNonNull(combineLatest);
        // combineLatest emits only once all three sources have emitted, so no list appears before
        // addressesOrNull holds a value. Each reload also pushes into addressesOrNull through
        // AddressServiceCallback kind 0, so one reload can yield two combined values. The
        // switch-map-Maybe drops a pending inner result when a newer combined value arrives.
        io.reactivex.disposables.Disposable disposable = fk.a_2.g(new io.reactivex.internal.operators.mixed.FlowableSwitchMapMaybe<>(combineLatest, mainSchedulers, false), null, null, new AddressListHandler(), 3);
        this.disposables.add(disposable);
    }

    /**
     * Static so that the function-reference classes can call it with their bound receiver.
     * postValue works from any thread, but when several errors are posted before the main thread
     * dispatches, observers see only the last one.
     */
    public static final void handleError(AddressViewModel addressViewModel, Throwable th) {
        Objects.requireNonNull(addressViewModel);
        addressViewModel.errorState.postValue(th);
    }

    public final void saveAddress(UserAddress userAddress) {
        tf.b_2.h(userAddress, "userAddress");
        AddressLocationService addressLocationService = this.addressService;
        Objects.requireNonNull(addressLocationService);
        BackgroundTask backgroundTask = new BackgroundTask(addressLocationService, userAddress);
        // onErrorReturnItem turns any failure of the task into SERVER_ERROR, so save failures
        // surface as a status in addressUpdateResult rather than in errorState.
        io.reactivex.Single single = new io.reactivex.internal.operators.single.SingleFromCallable<>(backgroundTask).onErrorReturnItem(AddressStatus.SERVER_ERROR).subscribeOn(io.reactivex.schedulers.Schedulers.io());
        io.reactivex.Scheduler mainThread = io.reactivex.android.schedulers.AndroidSchedulers.mainThread();
        io.reactivex.disposables.Disposable disposable = fk.a_2.e(new io.reactivex.internal.operators.single.SingleObserveOn<>(single, mainThread), new HandleErrorRef(this), new AddressUpdateResultHandler());
        this.disposables.add(disposable);
    }


    /**
     * Posts each AddressStatus from the save Single into addressUpdateResult and returns Unit, as
     * Function1 requires.
     */
    final class AddressUpdateResultHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        AddressUpdateResultHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            AddressStatus addressStatus = (AddressStatus) obj;
            TrackedLiveData<AddressStatus> trackedLiveData = AddressViewModel.this.addressUpdateResult;
            tf.b_2.g(addressStatus, "it");
            trackedLiveData.postValue(addressStatus);
            return kotlin.Unit.INSTANCE;
        }
    }

    /**
     * Posts each combined address list into addresses; the raw List cast lets any element type
     * through unchecked.
     */
    final class AddressListHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
        AddressListHandler() {
            super(1);
        }

        @Override
        public Object invoke(Object obj) {
            List list = (List) obj;
            AddressViewModel.this.addresses.postValue(list);
            return kotlin.Unit.INSTANCE;
        }
    }

    /** The failures of the address requests (errorState), which the address list shows. */
    public final androidx.lifecycle.LiveData<Throwable> errors = errorState;

    public final TrackedLiveData<AddressStatus> getAddressUpdateResult() {
        return addressUpdateResult;
    }

    public final TrackedLiveData<AddressLocation> getLocation() {
        return location;
    }

    /** Saves a changed address (the address list sets the default one through it). */
    public final void updateAddress(UserAddress userAddress) {
        saveAddress(userAddress);
    }
}
