/*
 * Shop-together tab: a BaseSpeechFragment on the fragment_shop_together layout whose single
 * checkbox shows the user's wants-to-become-courier preference. setupViews reads the current user
 * details from an AccountSettingsViewModel kept in the activity's store. setupListeners attaches a
 * FlipToolCheckedListener to the same checkbox. A NotificationPreferenceViewModel is also created
 * lazily in the fragment's own store. AccountInfoFragment keeps its AccountSettingsViewModel in
 * its own store, whereas this fragment takes the activity-scoped instance.
 */
package account;

import android.view.View;
import android.widget.CheckBox;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.account.AccountSettingsViewModel;
import app.shoppinglist2.BaseSpeechFragment;
import app.brochure.cache.FlipToolCheckedListener;
import app.notifications.NotificationPreferenceViewModel;
import app.util.ViewModelStoreUtils;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.user.UserDetails;
import com.sydara.sydara.v2.user.UserRemotePreferences;

/**
 * Fragment for displaying the "shop together" tab. Indicates whether the user is a courier or not.
 */
public final class ShopTogetherFragment extends BaseSpeechFragment {
    public static final int DEFAULT_FLAG;

    /**
     * Field initializers run after the super constructor and before the constructor body, so this
     * Lazy exists before notificationViewModel. The view model itself is built on the first
     * getValue.
     */
    public final kotlin.Lazy accountViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
            vk.u_2.a(AccountSettingsViewModel.class), new ShopActivityStoreSupplier(this),
            new ShopFactorySupplier(this));
    /**
     * The store comes from ShopStoreSupplier over ShopOwnerSupplier. With a null factory producer,
     * the fragment's default factory is used.
     */
    public final kotlin.Lazy notificationViewModel;

    /** Supplies the view model store of the hosting activity. */
    public static final class ShopActivityStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public ShopActivityStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
        }
    }

    /** Supplies the view model factory of the hosting activity. */
    public static final class ShopFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public ShopFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached.
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    /** Supplies the fragment itself as view model store owner. */
    public static final class ShopOwnerSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public ShopOwnerSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /** Supplies the view model store of the owner given by the producer. */
    public static final class ShopStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.jvm.functions.Function0 ownerProducer;

        public ShopStoreSupplier(kotlin.jvm.functions.Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }

    public ShopTogetherFragment() {
        super(R.layout.fragment_shop_together);
        ShopOwnerSupplier ownerProducer = new ShopOwnerSupplier(this);
        this.notificationViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                vk.u_2.a(NotificationPreferenceViewModel.class), new ShopStoreSupplier(ownerProducer), null);
    }

    /**
     * getView must be non-null here. Otherwise the null cast makes setOnCheckedChangeListener
     * throw NullPointerException.
     */
    @Override
    public void setupListeners() {
        View root = this.getView();
        ((CheckBox) (root == null ? null : root.findViewById(R.id.btn_become_courier)))
                .setOnCheckedChangeListener(new FlipToolCheckedListener(this));
    }

    @Override
    public void setupViews() {
        View root = this.getView();
        CheckBox view = (CheckBox) (root == null ? null : root.findViewById(R.id.btn_become_courier));
        // Reads the value present at this moment, so this method does not follow later changes to
        // the user details.
        UserDetails details = ((AccountSettingsViewModel) this.accountViewModel.getValue()).userDetails.getValue();
        boolean checked = true;
        UserRemotePreferences preferences;
        // The box stays checked only when details and their preferences are present and
        // getWantsToBecomeCourier is true. For example, details with null preferences give false.
        if (details == null || (preferences = details.preferences) == null || !preferences.getWantsToBecomeCourier()) {
            checked = false;
        }
        // If setupListeners has already attached the listener, CompoundButton.setChecked notifies
        // it when the state actually changes.
        view.setChecked(checked);
    }
}
