/*
 * Bottom-sheet form for creating or editing one user address, backed by an address view model held
 * at activity scope. show() packs the address and the home/work flags into arguments, and
 * onViewCreated reads them back. It then fills the fields, builds the floor and type dropdowns,
 * and wires two buttons and two observers. Saving validates the required fields, rebuilds a
 * UserAddress from the views and hands it to the view model, whose status either marks an error,
 * shows a toast or closes the sheet. Auto-locate gets a device location, has the view model
 * resolve it, and merges the resolved address back into the fields.
 */
package app.accountaddress;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ListAdapter;

import androidx.core.view.ViewGroupKt;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LifecycleOwner;

import app.clock.LocationTracker;
import app.clock.NoOpStatusListener;
import app.common.ContextUtilsKt;
import app.common.ViewExtensionsKt;
import app.dialog3.BaseBottomSheetDialog;
import app.shoppinglist2.TrackedLiveData;
import app.util.ViewModelStoreUtils;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.view.CustomTextInputLayout;
import com.sydara.sydara.v2.ui.main.account.details.address.AddressType;
import com.sydara.sydara.v2.user.address.AddressStatus;
import com.sydara.sydara.v2.user.address.UserAddress;
import com.sydara.sydara.v2.user.location.AddressLocation;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.textfield.MaterialAutoCompleteTextView;
import com.google.android.material.textfield.TextInputEditText;

import kotlin.Lazy;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

public final class AddressFormFragment extends BaseBottomSheetDialog {
    /**
     * Resolved lazily from the activity's ViewModelStore and default factory, so fragments of the
     * same activity that ask this way share one AddressViewModel, and its live data outlives this
     * sheet.
     */
    public final Lazy viewModelLazy = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(AddressViewModel.class), () -> ViewModelStoreUtils.requireActivityViewModelStore(this, "requireActivity().viewModelStore"), () -> requireActivity().getDefaultViewModelProviderFactory());

    /**
     * Address under edit, read from the arguments in onViewCreated; null means a new address.
     * Afterwards only its id (on save) and its type (when building the type list) are read.
     */
    public UserAddress userAddress;
    /**
     * Choices 0 to 99 for the floor dropdown, filled once in the constructor.
     */
    public final Integer[] floorNumbers;
    /**
     * Bound to this fragment at field initialisation and started only by the auto-locate button.
     */
    public final LocationTracker locationPermission = new LocationTracker(this);

    public final AddressViewModel getViewModel() {
        return (AddressViewModel) this.viewModelLazy.getValue();
    }

    /**
     * Each flag is written only when non-null, and onViewCreated reads an absent flag as false, so
     * null behaves like false. A null address is read back as a new address.
     */
    public static final void show(FragmentManager fragmentManager, UserAddress userAddress2, Boolean bool, Boolean bool2) {
        AddressFormFragment addressFormFragment = new AddressFormFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("arg_user_address", userAddress2);
        if (bool != null) {
            bundle.putBoolean("arg_has_home", bool.booleanValue());
        }
        if (bool2 != null) {
            bundle.putBoolean("arg_has_work", bool2.booleanValue());
        }
        addressFormFragment.setArguments(bundle);
        addressFormFragment.show(fragmentManager, "account_address_form_dialog_fragment");
    }

    public AddressFormFragment() {
        super(R.layout.dialog_fragment_address_form, false, false, 6);
        this.floorNumbers = new Integer[100];
        // The counter starts at -1 and is raised before use, so slot i gets value i, from 0 up to
        // 99. The loop returns when i reaches 100, the array length.
        int i = -1;
        while (true) {
            i++;
            Integer valueOf = Integer.valueOf(i);
            Object[] objArr = (Object[]) this.floorNumbers;
            if (i < objArr.length) {
                objArr[i] = valueOf;
            } else {
                return;
            }
        }
    }

    /**
     * Writes every field from the given address. Each lookup goes through getView(), so this may
     * only run while the view exists; with no view the cast yields null and the following call
     * throws.
     */
    public final void fillForm(UserAddress userAddress2) {
        View view = getView();
        // The type field's adapter is detached before its text is set and reattached after, so
        // setting the title runs no filtering against the type list. If the current adapter is not
        // an ArrayAdapter, null is put back.
        ListAdapter adapter = ((MaterialAutoCompleteTextView) (view == null ? null : view.findViewById(R.id.et_address_type))).getAdapter();
        ArrayAdapter arrayAdapter2 = adapter instanceof ArrayAdapter ? (ArrayAdapter) adapter : null;
        View view1 = getView();
        ((MaterialAutoCompleteTextView) (view1 == null ? null : view1.findViewById(R.id.et_address_type))).setAdapter(null);
        View view2 = getView();
        // An unknown type id falls back to OTHER, so the field still gets a title.
        AddressType addressType = AddressType.Companion.findById(userAddress2.getAddressType());
        ((MaterialAutoCompleteTextView) (view2 == null ? null : view2.findViewById(R.id.et_address_type))).setText((addressType == null ? AddressType.OTHER : addressType).getTitle());
        View view3 = getView();
        ((MaterialAutoCompleteTextView) (view3 == null ? null : view3.findViewById(R.id.et_address_type))).setAdapter(arrayAdapter2);
        View view4 = getView();
        ((TextInputEditText) (view4 == null ? null : view4.findViewById(R.id.et_address_door_name))).setText(userAddress2.getDoorbellName());
        View view5 = getView();
        ((TextInputEditText) (view5 == null ? null : view5.findViewById(R.id.et_address_alt_name))).setText(userAddress2.getReceiverName());
        View view6 = getView();
        ((TextInputEditText) (view6 == null ? null : view6.findViewById(R.id.et_address_street))).setText(userAddress2.getStreet());
        View view7 = getView();
        ((TextInputEditText) (view7 == null ? null : view7.findViewById(R.id.et_address_street_number))).setText(String.valueOf(userAddress2.getStreetNumber()));
        View view8 = getView();
        ((TextInputEditText) (view8 == null ? null : view8.findViewById(R.id.et_address_city))).setText(userAddress2.getCity());
        View view9 = getView();
        ((MaterialAutoCompleteTextView) (view9 == null ? null : view9.findViewById(R.id.et_address_floor))).setText(String.valueOf(userAddress2.getFloor()));
        // Nullable Booleans are compared with TRUE, so a null flag leaves its box unchecked.
        View view10 = getView();
        ((CheckBox) (view10 == null ? null : view10.findViewById(R.id.cb_address_elevator))).setChecked(Intrinsics.areEqual((Object) userAddress2.getHasElevator(), (Object) Boolean.TRUE));
        View view11 = getView();
        ((CheckBox) (view11 == null ? null : view11.findViewById(R.id.cb_address_permission))).setChecked(Intrinsics.areEqual((Object) userAddress2.getSignatureRelease(), (Object) Boolean.TRUE));
        View view12 = getView();
        ((CheckBox) (view12 == null ? null : view12.findViewById(R.id.cb_bell))).setChecked(Intrinsics.areEqual((Object) userAddress2.isBellEnabled(), (Object) Boolean.TRUE));
        View view13 = getView();
        ((CheckBox) (view13 == null ? null : view13.findViewById(R.id.cb_call))).setChecked(Intrinsics.areEqual((Object) userAddress2.isCallEnabled(), (Object) Boolean.TRUE));
        View view14 = getView();
        ((TextInputEditText) (view14 == null ? null : view14.findViewById(R.id.et_address_additional_info_1))).setText(userAddress2.getAdditionalInfo1());
        // A null post code shows an empty field, which onSaveClick turns back into null.
        View view15 = getView();
        ((TextInputEditText) (view15 == null ? null : view15.findViewById(R.id.et_post_code))).setText(userAddress2.getPostCode() == null ? "" : String.valueOf(userAddress2.getPostCode()));
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        Bundle arguments = getArguments();
        Object obj = arguments == null ? null : arguments.get("arg_user_address");
        this.userAddress = obj instanceof UserAddress ? (UserAddress) obj : null;
        // The floor defaults to 0 before any fill, so a new address saves floor 0 if the field is
        // left alone; fillForm overwrites it when editing.
        View view3 = getView();
        ((MaterialAutoCompleteTextView) (view3 == null ? null : view3.findViewById(R.id.et_address_floor))).setText("0");
        UserAddress userAddress2 = this.userAddress;
        if (userAddress2 != null) {
            // During this first fill the type adapter built below is not attached yet, so fillForm
            // restores whatever adapter the field already had.
            fillForm(userAddress2);
        }
        Bundle arguments2 = getArguments();
        // A missing bundle or key reads as false, meaning that type is still free.
        boolean z = arguments2 == null ? false : arguments2.getBoolean("arg_has_home");
        Bundle arguments3 = getArguments();
        boolean z2 = arguments3 == null ? false : arguments3.getBoolean("arg_has_work");
        ArrayAdapter arrayAdapter = new ArrayAdapter<>(requireContext(), android.R.layout.simple_list_item_1, this.floorNumbers);
        View view4 = getView();
        ((MaterialAutoCompleteTextView) (view4 == null ? null : view4.findViewById(R.id.et_address_floor))).setAdapter(arrayAdapter);
        ArrayList<AddressType> arrayList = new ArrayList<>();
        // Trace: for a new address with hasHome true and hasWork false, WORK and OTHER are offered
        // but HOME is not. Editing that user's HOME address adds HOME back through the
        // current-type check. Any type besides HOME, WORK and OTHER appears only when it is the
        // edited address's type, and the order follows AddressType.values().
        for (AddressType addressType : AddressType.values()) {
            // Keep other, home or work while not taken, and the edited address's own type
            boolean offered = !((addressType != AddressType.HOME || z) && (addressType != AddressType.WORK || z2) && addressType != AddressType.OTHER);
            if (!offered) {
                UserAddress userAddress3 = this.userAddress;
                Integer currentType = userAddress3 == null ? null : userAddress3.getAddressType();
                offered = currentType != null && addressType.getId() == currentType.intValue();
            }
            if (offered) {
                arrayList.add(addressType);
            }
        }
        Context context = requireContext();
        // The list holds display strings, and onSaveClick and onLocationChanged map the chosen
        // string back to a type with findByTitle.
        ArrayList<String> arrayList2 = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(arrayList, 10));
        for (AddressType title : arrayList) {
            arrayList2.add(getString(title.getTitle()));
        }
        ArrayAdapter arrayAdapter2 = new ArrayAdapter<>(context, android.R.layout.simple_list_item_1, arrayList2);
        View view5 = getView();
        ((MaterialAutoCompleteTextView) (view5 == null ? null : view5.findViewById(R.id.et_address_type))).setAdapter(arrayAdapter2);
        View view6 = getView();
        ((MaterialButton) (view6 == null ? null : view6.findViewById(R.id.btn_ok))).setOnClickListener(v -> onSaveClick(this, v));
        View view7 = getView();
        ((MaterialButton) (view7 == null ? null : view7.findViewById(R.id.btn_auto_locate))).setOnClickListener(v -> onAutoLocateClick(this, v));
        AddressViewModel viewModel = getViewModel();
        TrackedLiveData<AddressStatus> addressUpdateResult = viewModel.getAddressUpdateResult();
        LifecycleOwner viewLifecycleOwner = getViewLifecycleOwner();
        // Both observers use the view lifecycle owner, so they detach when the sheet's view is
        // destroyed, even though the view model lives on with the activity.
        addressUpdateResult.observe(viewLifecycleOwner, status -> onAddressStatusChanged(this, status));
        LifecycleOwner viewLifecycleOwner2 = getViewLifecycleOwner();
        viewModel.getLocation().observe(viewLifecycleOwner2, addressLocation -> onLocationChanged(this, addressLocation));
    }

    /**
     * Validation covers only CustomTextInputLayout children placed directly in
     * cl_fields_container. It stops at the first one that fails, so on that click nothing is saved
     * and later fields go unchecked.
     */
    private static void onSaveClick(AddressFormFragment addressFormFragment, View view) {
        View view2 = addressFormFragment.getView();
        ViewGroup fieldsContainer = (ViewGroup) (view2 == null ? null : view2.findViewById(R.id.cl_fields_container));
        Iterator<View> children = ViewGroupKt.iterator(fieldsContainer);
        while (children.hasNext()) {
            View child = children.next();
            if ((child instanceof CustomTextInputLayout) && !((CustomTextInputLayout) child).validateRequired()) {
                return;
            }
        }
        AddressViewModel viewModel = addressFormFragment.getViewModel();
        View view3 = addressFormFragment.getView();
        String trimmedText = ViewExtensionsKt.getTrimmedText((EditText) (view3 == null ? null : view3.findViewById(R.id.et_post_code)));
        View view4 = addressFormFragment.getView();
        String trimmedText2 = ViewExtensionsKt.getTrimmedText((EditText) (view4 == null ? null : view4.findViewById(R.id.et_address_type)));
        View view5 = addressFormFragment.getView();
        String trimmedText3 = ViewExtensionsKt.getTrimmedText((EditText) (view5 == null ? null : view5.findViewById(R.id.et_address_door_name)));
        View view6 = addressFormFragment.getView();
        String trimmedText4 = ViewExtensionsKt.getTrimmedText((EditText) (view6 == null ? null : view6.findViewById(R.id.et_address_alt_name)));
        View view7 = addressFormFragment.getView();
        String trimmedText5 = ViewExtensionsKt.getTrimmedText((EditText) (view7 == null ? null : view7.findViewById(R.id.et_address_street)));
        View view8 = addressFormFragment.getView();
        String trimmedText6 = ViewExtensionsKt.getTrimmedText((EditText) (view8 == null ? null : view8.findViewById(R.id.et_address_street_number)));
        // An empty post code becomes null; any other text is parsed as a long, and text that is
        // not a number throws NumberFormatException here.
        Long postCode = trimmedText.length() > 0 ? Long.valueOf(Long.parseLong(trimmedText)) : null;
        View view9 = addressFormFragment.getView();
        String trimmedText7 = ViewExtensionsKt.getTrimmedText((EditText) (view9 == null ? null : view9.findViewById(R.id.et_address_city)));
        View view10 = addressFormFragment.getView();
        // The floor is parsed strictly, with no fallback; it relies on the field holding a number,
        // as the default 0 and the dropdown choices do.
        long j = Long.parseLong(ViewExtensionsKt.getTrimmedText((EditText) (view10 == null ? null : view10.findViewById(R.id.et_address_floor))));
        View view11 = addressFormFragment.getView();
        boolean isChecked = ((CheckBox) (view11 == null ? null : view11.findViewById(R.id.cb_address_elevator))).isChecked();
        UserAddress currentAddress = addressFormFragment.userAddress;
        View view12 = addressFormFragment.getView();
        // The type text is read again and turned back into its id through findByTitle, so the
        // saved id follows the title shown.
        int id = AddressType.Companion.findByTitle(addressFormFragment.requireContext(), ViewExtensionsKt.getTrimmedText((EditText) (view12 == null ? null : view12.findViewById(R.id.et_address_type)))).getId();
        View view13 = addressFormFragment.getView();
        boolean isChecked2 = ((CheckBox) (view13 == null ? null : view13.findViewById(R.id.cb_bell))).isChecked();
        View view14 = addressFormFragment.getView();
        boolean isChecked3 = ((CheckBox) (view14 == null ? null : view14.findViewById(R.id.cb_call))).isChecked();
        View view15 = addressFormFragment.getView();
        boolean isChecked4 = ((CheckBox) (view15 == null ? null : view15.findViewById(R.id.cb_address_permission))).isChecked();
        View view16 = addressFormFragment.getView();
        String trimmedText8 = ViewExtensionsKt.getTrimmedText((EditText) (view16 == null ? null : view16.findViewById(R.id.et_address_additional_info_1)));
        // The id comes from the address under edit, so an edit keeps its id and a new address is
        // sent with a null id.
        UserAddress userAddress2 = new UserAddress(currentAddress == null ? null : currentAddress.getId(), trimmedText2, trimmedText4, trimmedText3, trimmedText5, trimmedText6, postCode, trimmedText7, Long.valueOf(j), Boolean.valueOf(isChecked), Integer.valueOf(id), Boolean.TRUE, Boolean.valueOf(isChecked4), Boolean.valueOf(isChecked2), Boolean.valueOf(isChecked3), null, null, trimmedText8, null, null, null, 0.0, 0.0, 8224768, (DefaultConstructorMarker) null);
        // The outcome comes back through getAddressUpdateResult and is handled by
        // onAddressStatusChanged.
        viewModel.saveAddress(userAddress2);
    }

    /**
     * Starts location tracking with a status listener that ignores updates. A delivered location
     * is passed to the view model as a LoadLocationTask, and its result reaches onLocationChanged
     * through getLocation.
     */
    private static void onAutoLocateClick(AddressFormFragment addressFormFragment, View view) {
        addressFormFragment.locationPermission.start(addressFormFragment.requireContext(), NoOpStatusListener.INSTANCE, (Function1<Location, Unit>) location -> {
            AddressViewModel viewModel = addressFormFragment.getViewModel();
            viewModel.execute(new LoadLocationTask(viewModel, location));
            return Unit.INSTANCE;
        });
    }

    /**
     * A null status is ignored, and a status with no branch below throws.
     */
    private static void onAddressStatusChanged(AddressFormFragment addressFormFragment, AddressStatus status) {
        if (status == null) {
            return;
        }
        switch (status) {
            case COORDINATES_MISSING_ERROR: {
                View view = addressFormFragment.getView();
                // Missing coordinates are reported on the street field's container, and the sheet
                // stays open for correction.
                CustomTextInputLayout layout = (CustomTextInputLayout) (view == null ? null : view.findViewById(R.id.address_street_container));
                Context context = addressFormFragment.getContext();
                layout.setError(context == null ? null : context.getString(R.string.error_address_missing_coordinates));
                break;
            }
            case SERVER_ERROR: {
                Context context = addressFormFragment.getContext();
                if (context != null) {
                    ContextUtilsKt.showToast(context, R.string.connection_error, 0, null, 0, 0, 30);
                }
                break;
            }
            case SUCCESS:
                // Only success closes the sheet; both error branches leave the entered data in
                // place.
                addressFormFragment.dismiss();
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
    }

    /**
     * Builds a temporary address from the located street, number, post code, city and state plus
     * what the user already typed in the other fields, then refills the form from it. userAddress
     * is not replaced, so a later save still carries the edited address's id.
     */
    private static void onLocationChanged(AddressFormFragment addressFormFragment, AddressLocation addressLocation) {
        AddressType.Companion companion = AddressType.Companion;
        Context requireContext = addressFormFragment.requireContext();
        View view = addressFormFragment.getView();
        // The current type is read from the field and its id reused, so fillForm shows the same
        // type again.
        AddressType findByTitle = companion.findByTitle(requireContext, ViewExtensionsKt.getTrimmedText((EditText) (view == null ? null : view.findViewById(R.id.et_address_type))));
        String string = addressFormFragment.getString(findByTitle.getTitle());
        String city = addressLocation.getCity();
        String streetNumber = addressLocation.getStreetNumber();
        // A missing street number or street becomes an empty string, while city and state pass
        // through as they come.
        if (streetNumber == null) {
            streetNumber = "";
        }
        String street = addressLocation.getStreet();
        if (street == null) {
            street = "";
        }
        // A located post code that is missing or not a number is left empty.
        Long parseLong = StringsKt.toLongOrNull(addressLocation.getPostCode());
        String state = addressLocation.getState();
        View view2 = addressFormFragment.getView();
        boolean isChecked = ((CheckBox) (view2 == null ? null : view2.findViewById(R.id.cb_address_elevator))).isChecked();
        View view3 = addressFormFragment.getView();
        Long floor = StringsKt.toLongOrNull(ViewExtensionsKt.getTrimmedText((EditText) (view3 == null ? null : view3.findViewById(R.id.et_address_floor))));
        // An empty or non-numeric floor becomes 0 here, unlike onSaveClick, which parses strictly.
        long longValue = floor == null ? 0L : floor.longValue();
        View view4 = addressFormFragment.getView();
        String trimmedText = ViewExtensionsKt.getTrimmedText((EditText) (view4 == null ? null : view4.findViewById(R.id.et_address_alt_name)));
        int id = findByTitle.getId();
        View view5 = addressFormFragment.getView();
        boolean isChecked2 = ((CheckBox) (view5 == null ? null : view5.findViewById(R.id.cb_address_permission))).isChecked();
        View view6 = addressFormFragment.getView();
        boolean isChecked3 = ((CheckBox) (view6 == null ? null : view6.findViewById(R.id.cb_bell))).isChecked();
        View view7 = addressFormFragment.getView();
        UserAddress userAddress2 = new UserAddress((Long) null, string, trimmedText, ViewExtensionsKt.getTrimmedText((EditText) (view7 == null ? null : view7.findViewById(R.id.et_address_door_name))), street, streetNumber, parseLong, city, Long.valueOf(longValue), Boolean.valueOf(isChecked), Integer.valueOf(id), (Boolean) null, Boolean.valueOf(isChecked2), Boolean.valueOf(isChecked3), Boolean.valueOf(((CheckBox) (view2 == null ? null : view2.findViewById(R.id.cb_call))).isChecked()), (String) null, state, ViewExtensionsKt.getTrimmedText((EditText) (view2 == null ? null : view2.findViewById(R.id.et_address_additional_info_1))), (String) null, (String) null, (Long) null, 0.0, 0.0, 8161281, (DefaultConstructorMarker) null);
        addressFormFragment.fillForm(userAddress2);
    }
}
