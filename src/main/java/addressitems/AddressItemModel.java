package addressitems;

import java.util.BitSet;

import app.address.AddressViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The Epoxy model of one address row (AddressView) under the setter names the address list uses
 * (AccountAddressFragment): the same model as AddressViewModel, whose attributes these set.
 */
public class AddressItemModel extends AddressViewModel {
    /** The model's flags of set attributes (bit 5: the name). */
    public final BitSet assignedAttributes = assignedFlags;

    public AddressItemModel addressName(CharSequence name) {
        onMutation();
        assignedFlags.set(5);
        if (name == null) {
            throw new IllegalArgumentException("addressName cannot be null");
        }
        addressName.setValue(name);
        return this;
    }

    public AddressItemModel info(CharSequence info) {
        addressInfo(info);
        return this;
    }

    public AddressItemModel isDefault(boolean isDefault) {
        onMutation();
        this.isDefault = isDefault;
        return this;
    }

    public AddressItemModel onEditClick(Function0<Unit> listener) {
        onClickListener(listener);
        return this;
    }

    public AddressItemModel onSetDefaultClick(Function0<Unit> listener) {
        defaultListener(listener);
        return this;
    }

    public AddressItemModel onDragStart(Function0<Unit> listener) {
        onDragStartListener(listener);
        return this;
    }

    public AddressItemModel onDeleteClick(Function0<Unit> listener) {
        onRemoveListener(listener);
        return this;
    }

    @Override
    public String toString() {
        return "AddressItemModel_{}" + super.toString();
    }
}
