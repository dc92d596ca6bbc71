/*
 * Epoxy list model for the full-width add-address button. The builder method stores the click
 * callback and marks it as set. addTo refuses to add a model that never received it. Binding wraps
 * the callback in a ListenerClickAdapter with variant 0 and installs it on the
 * AddAddressButtonView. The two-argument bind compares against the previously bound model, so the
 * listener is replaced only when it changed. The pre- and post-bind hooks ask Epoxy to confirm the
 * model was not mutated once added, which is why the setter reports through onMutation.
 */
package app.address;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.main.account.details.address.views.AddAddressButtonView;

import java.util.BitSet;
import java.util.Objects;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

public class AddAddressButtonViewModel
extends EpoxyModel
implements GeneratedModel,
AddAddressButtonViewModelBuilder {
    /**
     * Compared with equals both in equals and in the diffing bind; unless the callback type
     * defines its own equality, a fresh instance on each build counts as a change and triggers a
     * rebind.
     */
    public Function0<Unit> listener;
    // Bit 0 marks that the click listener was set.
    public final BitSet assignedFlags = new BitSet(1);

    @Override
    public void handlePostBind(Object object, int position) {
        AddAddressButtonView addAddressButtonView = (AddAddressButtonView)object;
        // Delegates to Epoxy's validation, which throws with the given message if the model's
        // state differs from when it was added.
        this.validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder holder, Object object, int position) {
        AddAddressButtonView addAddressButtonView = (AddAddressButtonView)object;
        this.validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        this.addWithDebugValidation(controller);
        // Adding without ever calling onClickListener or onClick throws here. Passing null still
        // sets bit 0, so it passes this check and fails later at the null check in bind.
        if (!this.assignedFlags.get(0)) {
            throw new IllegalStateException("A value is required for onClickListener");
        }
    }

    @Override
    public void bind(Object object) {
        Function0<Unit> listener = this.listener;
        AddAddressButtonView addAddressButtonView = (AddAddressButtonView)object;
        Objects.requireNonNull(addAddressButtonView);
        // A null listener fails here at bind time. Variant 0 routes clicks through
        // ListenerClickAdapter's fall-through path.
        Intrinsics.checkNotNullParameter(listener, "listener");
        addAddressButtonView.setOnClickListener(new ListenerClickAdapter(listener, 0));
    }

    @Override
    public void bind(Object object, EpoxyModel previouslyBoundModel) {
        AddAddressButtonView addAddressButtonView = (AddAddressButtonView)object;
        // A previous model of another type may have left an unrelated listener on the recycled
        // view, so it is always replaced. For the same type, only a listener that differs is
        // reinstalled.
        if (!(previouslyBoundModel instanceof AddAddressButtonViewModel)) {
            Function0<Unit> listener = this.listener;
            Objects.requireNonNull(addAddressButtonView);
            Intrinsics.checkNotNullParameter(listener, "listener");
            addAddressButtonView.setOnClickListener(new ListenerClickAdapter(listener, 0));
        } else {
            AddAddressButtonViewModel that = (AddAddressButtonViewModel)previouslyBoundModel;
            if (this.listener != null ? !this.listener.equals(that.listener) : that.listener != null) {
                Function0<Unit> newListener = this.listener;
                Objects.requireNonNull(addAddressButtonView);
                Intrinsics.checkNotNullParameter(newListener, "listener");
                addAddressButtonView.setOnClickListener(new ListenerClickAdapter(newListener, 0));
            }
        }
    }

    @Override
    public EpoxyModel id(long id) {
        super.id(id);
        return this;
    }

    // Derives the model id from the key with a 64-bit FNV-1a hash.
    public AddAddressButtonViewModelBuilder withId(CharSequence key) {
        // Offset basis and prime of 64-bit FNV-1a. Each UTF-16 char is XORed in and then
        // multiplied, and long overflow wraps silently. Key "a" therefore gives (basis ^ 97) *
        // prime mod 2^64. Distinct keys can still collide.
        long hash = -3750763034362895579L;
        int length = key.length();
        for (int index = 0; index < length; index++) {
            hash = (hash ^ key.charAt(index)) * 1099511628211L;
        }
        super.id(hash);
        return this;
    }

    public AddAddressButtonViewModelBuilder onClickListener(Function0<Unit> listener) {
        // The bit lets addTo confirm that a listener was supplied, even if null. onMutation lets
        // Epoxy catch a change made after the model was added.
        this.assignedFlags.set(0);
        this.onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AddAddressButtonViewModel)) {
            return false;
        }
        // The base model's state, such as its id, must match before the listener is compared.
        if (!super.equals(object)) {
            return false;
        }
        object = (AddAddressButtonViewModel)object;
        Objects.requireNonNull(object);
        if (this.listener != null ? !this.listener.equals(((AddAddressButtonViewModel)object).listener) : ((AddAddressButtonViewModel)object).listener != null) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int listenerHash = 0;
        int superHash = super.hashCode();
        int result = 0;
        // The zero terms just multiply the base hash by 31 five times in wrapping int arithmetic:
        // a base hash of 1 becomes 28629151, to which the listener's hash is added.
        result = ((((superHash * 31 + 0) * 31 + 0) * 31 + 0) * 31 + 0) * 31;
        Function0<Unit> listener = this.listener;
        if (listener != null) {
            listenerHash = listener.hashCode();
        }
        return result + listenerHash;
    }

    @Override
    public int getDefaultLayout() {
        return R.layout.item_add_new_address;
    }

    @Override
    public int getSpanSize(int totalSpanCount, int position, int itemCount) {
        return totalSpanCount;
    }

    @Override
    public void unbind(Object object) {
        // Nothing is detached; the listener stays on the view until the next bind replaces it.
        AddAddressButtonView addAddressButtonView = (AddAddressButtonView)object;
    }

    @Override
    public String toString() {
        return "AddAddressButtonViewModel_{}" + super.toString();
    }

    /** onClickListener under the name the address list uses. */
    public AddAddressButtonViewModelBuilder onClick(Function0<Unit> listener) {
        return onClickListener(listener);
    }
}
