/*
 * Epoxy model for one address row. Builder methods store the name, info text and four callbacks,
 * each marking a bit in assignedFlags, and addTo rejects a model whose required bits are missing.
 * buildView creates the AddressView in code, so there is no layout resource. bindView pushes every
 * attribute, while the two-argument bind compares against the previously bound model and updates
 * only what changed. equals and hashCode cover the same seven attributes, which Epoxy's diffing
 * relies on to decide whether a row needs rebinding.
 */
package app.address;

import android.view.View;
import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.StringAttributeData;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

public class AddressViewModel
extends EpoxyModel
implements GeneratedModel,
AddressViewModelBuilder {
    public Function0<Unit> clickListener;
    /**
     * The StringAttributeData instance stays the same for the model's life; builders only set its
     * value, and it is turned into text against the view's context at bind time.
     */
    public StringAttributeData addressInfo = new StringAttributeData();
    public StringAttributeData addressName = new StringAttributeData();
    public Function0<Unit> defaultListener;
    public Function0<Unit> deleteListener;
    public Function0<Unit> dragStartListener;
    /**
     * Not among the bits addTo checks, so it may stay at false.
     */
    public boolean isDefault = false;
    // Each bit marks that one required attribute was set.
    public final BitSet assignedFlags = new BitSet(7);

    @Override
    public void handlePostBind(Object object, int position) {
        AddressView addressView = (AddressView)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        AddressView addressView = (AddressView)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // Required bits are 0 click, 1 delete, 3 default button, 4 drag, 5 name and 6 info. The
        // first missing one throws IllegalStateException naming that attribute.
        if (!this.assignedFlags.get(1)) {
            throw new IllegalStateException("A value is required for onRemoveListener");
        }
        if (!this.assignedFlags.get(4)) {
            throw new IllegalStateException("A value is required for setOnDragStartListener");
        }
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for onClickListener");
        }
        if (!this.assignedFlags.get(5)) {
            throw new IllegalStateException("A value is required for setAddressName");
        }
        if (!this.assignedFlags.get(3)) {
            throw new IllegalStateException("A value is required for setDefaultListener");
        }
        if (!this.assignedFlags.get(6)) {
            throw new IllegalStateException("A value is required for setAddressInfo");
        }
    }

    @Override
    public void bind(Object object, EpoxyModel previouslyBoundModel) {
        AddressView addressView = (AddressView)object;
        // A previous model of another type says nothing about the view's current state, so every
        // attribute is rebound.
        if (!(previouslyBoundModel instanceof AddressViewModel)) {
            this.bindView(addressView);
        } else {
            AddressViewModel that = (AddressViewModel)previouslyBoundModel;
            // Each attribute is compared null-safely with the previous model and pushed only when
            // it differs. If only isDefault flipped, the view lookups and text resolution for the
            // other six are skipped.
            if (this.isDefault != that.isDefault) {
                addressView.setIsDefault(this.isDefault);
            }
            if (this.deleteListener != null ? !this.deleteListener.equals(that.deleteListener) : that.deleteListener != null) {
                addressView.setOnDeleteClickListener(this.deleteListener);
            }
            if (this.dragStartListener != null ? !this.dragStartListener.equals(that.dragStartListener) : that.dragStartListener != null) {
                addressView.setOnDragStartListener(this.dragStartListener);
            }
            if (this.clickListener != null ? !this.clickListener.equals(that.clickListener) : that.clickListener != null) {
                addressView.setOnAddressClickListener(this.clickListener);
            }
            if (this.addressName != null ? !this.addressName.equals(that.addressName) : that.addressName != null) {
                // The text is resolved against the view's context, so a text given as a string
                // resource is looked up there.
                StringAttributeData name = this.addressName;
                addressView.getContext();
                addressView.setAddressName(name.toString(addressView.getContext()));
            }
            if (this.defaultListener != null ? !this.defaultListener.equals(that.defaultListener) : that.defaultListener != null) {
                addressView.setDefaultListener(this.defaultListener);
            }
            if (this.addressInfo != null ? !this.addressInfo.equals(that.addressInfo) : that.addressInfo != null) {
                StringAttributeData info = this.addressInfo;
                addressView.getContext();
                addressView.setAddressInfo(info.toString(addressView.getContext()));
            }
        }
    }

    @Override
    public View buildView(ViewGroup parent) {
        AddressView addressView = new AddressView(parent.getContext());
        // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, so each row spans the list's
        // width and sizes to its content.
        addressView.setLayoutParams(new ViewGroup.MarginLayoutParams(-1, -2));
        return addressView;
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    public AddressViewModelBuilder addressInfo(CharSequence info) {
        // Unlike the listener setters, onMutation runs before the bit is set, and the null check
        // comes after. A rejected null therefore still leaves bit 6 marked while the previous text
        // stays.
        this.onMutation();
        this.assignedFlags.set(6);
        if (info == null) {
            throw new IllegalArgumentException("addressInfo cannot be null");
        }
        this.addressInfo.setValue(info);
        return this;
    }

    public void bindView(AddressView addressView) {
        // Pushes all seven attributes unconditionally. This is the full bind for a fresh view or
        // one last bound by another model type.
        addressView.setIsDefault(this.isDefault);
        addressView.setOnDeleteClickListener(this.deleteListener);
        addressView.setOnDragStartListener(this.dragStartListener);
        addressView.setOnAddressClickListener(this.clickListener);
        StringAttributeData name = this.addressName;
        addressView.getContext();
        addressView.setAddressName(name.toString(addressView.getContext()));
        addressView.setDefaultListener(this.defaultListener);
        StringAttributeData info = this.addressInfo;
        addressView.getContext();
        addressView.setAddressInfo(info.toString(addressView.getContext()));
    }

    public AddressViewModelBuilder defaultListener(Function0<Unit> listener) {
        this.assignedFlags.set(3);
        this.onMutation();
        this.defaultListener = listener;
        return this;
    }

    // Mixes the hashes of the given numbers into one 64-bit model id.
    public AddressViewModelBuilder withId(Number[] ids) {
        // Starts at 0, so an empty array yields id 0. Each element is folded in as hash * 31 plus
        // its scrambled hash, so the id depends on element order.
        long hash = 0L;
        int count = ids.length;
        int index = 0;
        while (index < count) {
            Number number = ids[index];
            long base = hash * 31L;
            // A null element contributes 0. The int hash is sign-extended to long and put through
            // three xor-shifts. For the single id 1 these give 2097153, leave it unchanged on the
            // right shift, then give 35651601, which becomes the id.
            long mixed = number == null ? 0L : (long)number.hashCode();
            mixed = mixed ^ mixed << 21;
            mixed = mixed >>> 35 ^ mixed;
            mixed = mixed << 4 ^ mixed;
            hash = base + mixed;
            ++index;
        }
        super.id(hash);
        return this;
    }

    public AddressViewModelBuilder onClickListener(Function0<Unit> listener) {
        // A null listener still marks bit 0, so addTo passes and AddressView's own null check
        // fails at bind.
        this.assignedFlags.set(0);
        this.onMutation();
        this.clickListener = listener;
        return this;
    }

    public AddressViewModelBuilder onDragStartListener(Function0<Unit> listener) {
        // Bit 4 is what addTo checks under the name setOnDragStartListener.
        this.assignedFlags.set(4);
        this.onMutation();
        this.dragStartListener = listener;
        return this;
    }

    public AddressViewModelBuilder onRemoveListener(Function0<Unit> listener) {
        // Bit 1 is what addTo checks under the name onRemoveListener; the callback is installed as
        // the delete button's click.
        this.assignedFlags.set(1);
        this.onMutation();
        this.deleteListener = listener;
        return this;
    }

    @Override
    public void bind(Object object) {
        this.bindView((AddressView)object);
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AddressViewModel)) {
            return false;
        }
        if (!super.equals(object)) {
            return false;
        }
        object = (AddressViewModel)object;
        Objects.requireNonNull(object);
        // Compares the same seven attributes as the diffing bind and hashCode; adding an attribute
        // means updating all three together.
        if (this.clickListener != null ? !this.clickListener.equals(((AddressViewModel)object).clickListener) : ((AddressViewModel)object).clickListener != null) {
            return false;
        }
        if (this.deleteListener != null ? !this.deleteListener.equals(((AddressViewModel)object).deleteListener) : ((AddressViewModel)object).deleteListener != null) {
            return false;
        }
        if (this.isDefault != ((AddressViewModel)object).isDefault) {
            return false;
        }
        if (this.defaultListener != null ? !this.defaultListener.equals(((AddressViewModel)object).defaultListener) : ((AddressViewModel)object).defaultListener != null) {
            return false;
        }
        if (this.dragStartListener != null ? !this.dragStartListener.equals(((AddressViewModel)object).dragStartListener) : ((AddressViewModel)object).dragStartListener != null) {
            return false;
        }
        if (this.addressName != null ? !this.addressName.equals(((AddressViewModel)object).addressName) : ((AddressViewModel)object).addressName != null) {
            return false;
        }
        if (this.addressInfo != null ? !this.addressInfo.equals(((AddressViewModel)object).addressInfo) : ((AddressViewModel)object).addressInfo != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // The four zero terms only multiply by 31. Each attribute's hash is then added and the sum
        // multiplied by 31 in field order, with isDefault counting as 1 or 0, all in wrapping int
        // arithmetic.
        int result = super.hashCode() * 31;
        result = (((((result + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31 + (this.clickListener != null ? this.clickListener.hashCode() : 0)) * 31;
        result = ((result + (this.deleteListener != null ? this.deleteListener.hashCode() : 0)) * 31 + (this.isDefault ? 1 : 0)) * 31;
        result = (result + (this.defaultListener != null ? this.defaultListener.hashCode() : 0)) * 31;
        result = (result + (this.dragStartListener != null ? this.dragStartListener.hashCode() : 0)) * 31;
        result = (result + (this.addressName != null ? this.addressName.hashCode() : 0)) * 31;
        return result + (this.addressInfo != null ? this.addressInfo.hashCode() : 0);
    }

    @Override
    public int getDefaultLayout() {
        // There is no layout id because buildView creates the view. getViewType supplies the type
        // instead, so Epoxy does not need one.
        throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public int getViewType() {
        // Every AddressViewModel shares view type 0, so any address row's view can be recycled for
        // any other.
        return 0;
    }

    @Override
    public void unbind(Object object) {
        // Nothing is cleared here; the next bind overwrites every attribute or, in the diffing
        // bind, those that changed.
        AddressView addressView = (AddressView)object;
    }

    @Override
    public String toString() {
        // Listeners are left out; only the default flag and the two texts are shown, followed by
        // the base model's description.
        return "AddressViewModel_{isDefault_Boolean=" + this.isDefault + ", addressName_StringAttributeData=" + this.addressName + ", addressInfo_StringAttributeData=" + this.addressInfo + "}" + super.toString();
    }
}
