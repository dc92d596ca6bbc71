package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The builder of AddAddressButtonViewModel, as Epoxy's annotation processor generates it beside the
 * model: each setter returns the builder.
 */
public interface AddAddressButtonViewModelBuilder {
    AddAddressButtonViewModelBuilder withId(CharSequence key);

    AddAddressButtonViewModelBuilder onClickListener(Function0<Unit> listener);
}
