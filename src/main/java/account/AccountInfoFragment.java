/*
 * Account information tab: a BaseSpeechFragment built on the fragment_account_info layout that
 * wires seven buttons to AccountClickListener instances. It holds two lazily created view models.
 * An AccountSettingsViewModel is kept in the fragment's own ViewModelStore, and an EventViewModel
 * is kept in the hosting activity's store with the activity's default factory. The nested
 * Function0 classes are the producers handed to createViewModelLazy. None of them runs until a
 * Lazy's getValue is first called, which AccountClickListener does when a button is clicked.
 */
package account;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.account.AccountSettingsViewModel;
import app.shoppinglist2.BaseSpeechFragment;
import app.util.ViewModelStoreUtils;

import com.sydara.sydara.R;
import com.google.android.material.button.MaterialButton;

/**
 * Fragment for displaying the account information tab.
 */
public final class AccountInfoFragment extends BaseSpeechFragment {
    public static final int DEFAULT_FLAG;

    /**
     * Fragment-scoped: the store comes from AccountStoreSupplier over AccountOwnerSupplier. With a
     * null factory producer, createViewModelLazy falls back to the fragment's default factory.
     */
    public final kotlin.Lazy accountViewModel;
    /**
     * Activity-scoped, so any fragment of the same activity that resolves EventViewModel against
     * the activity store gets this same instance.
     */
    public final kotlin.Lazy eventViewModel;

    /** Supplies the fragment itself as view model store owner. */
    public static final class AccountOwnerSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public AccountOwnerSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return this.fragment;
        }
    }

    /** Supplies the view model store of the owner given by the producer. */
    public static final class AccountStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final kotlin.jvm.functions.Function0 ownerProducer;

        public AccountStoreSupplier(kotlin.jvm.functions.Function0 ownerProducer) {
            super(0);
            this.ownerProducer = ownerProducer;
        }

        @Override
        public Object invoke() {
            // Calls the producer on every invocation and casts its result, so the producer must
            // return a ViewModelStoreOwner.
            return ((ViewModelStoreOwner) this.ownerProducer.invoke()).getViewModelStore();
        }
    }

    /** Supplies the view model store of the hosting activity. */
    public static final class AccountActivityStoreSupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public AccountActivityStoreSupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            return ViewModelStoreUtils.activityViewModelStore(this.fragment, "requireActivity().viewModelStore");
        }
    }

    /** Supplies the view model factory of the hosting activity. */
    public static final class AccountFactorySupplier extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
        public final Fragment fragment;

        public AccountFactorySupplier(Fragment fragment) {
            super(0);
            this.fragment = fragment;
        }

        @Override
        public Object invoke() {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // the Lazy must not be read before attachment.
            return this.fragment.requireActivity().getDefaultViewModelProviderFactory();
        }
    }

    static {
        DEFAULT_FLAG = 0;
    }

    public AccountInfoFragment() {
        super(R.layout.fragment_account_info);
        AccountOwnerSupplier ownerProducer = new AccountOwnerSupplier(this);
        this.accountViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                vk.u_2.a(AccountSettingsViewModel.class), new AccountStoreSupplier(ownerProducer), null);
        this.eventViewModel = FragmentViewModelLazyKt.createViewModelLazy(this,
                vk.u_2.a(EventViewModel.class), new AccountActivityStoreSupplier(this),
                new AccountFactorySupplier(this));
    }

    /**
     * Each button gets its own listener whose code selects the branch in
     * AccountClickListener.onClick: name 0, phone 1, password 2, delete 3, email 4, sign-out 5,
     * pictures 6. getView is null before the view is created or after it is destroyed. In that
     * case the cast yields null and setOnClickListener throws NullPointerException, so this must
     * run only while the view exists.
     */
    @Override
    public void setupListeners() {
        View root = this.getView();
        ((MaterialButton) (root == null ? null : root.findViewById(R.id.btn_change_name))).setOnClickListener(new AccountClickListener(this, 0));
        View root2 = this.getView();
        ((MaterialButton) (root2 == null ? null : root2.findViewById(R.id.btn_change_phone_number))).setOnClickListener(new AccountClickListener(this, 1));
        View root3 = this.getView();
        ((MaterialButton) (root3 == null ? null : root3.findViewById(R.id.btn_change_password))).setOnClickListener(new AccountClickListener(this, 2));
        View root4 = this.getView();
        ((MaterialButton) (root4 == null ? null : root4.findViewById(R.id.btn_delete_account))).setOnClickListener(new AccountClickListener(this, 3));
        View root5 = this.getView();
        ((MaterialButton) (root5 == null ? null : root5.findViewById(R.id.btn_change_email))).setOnClickListener(new AccountClickListener(this, 4));
        View root6 = this.getView();
        ((MaterialButton) (root6 == null ? null : root6.findViewById(R.id.btn_sign_out))).setOnClickListener(new AccountClickListener(this, 5));
        View root7 = this.getView();
        ((MaterialButton) (root7 == null ? null : root7.findViewById(R.id.btn_change_pictures))).setOnClickListener(new AccountClickListener(this, 6));
    }
}
