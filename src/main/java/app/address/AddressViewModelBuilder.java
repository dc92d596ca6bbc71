package app.address;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * The builder of AddressViewModel, as Epoxy's annotation processor generates it beside the model:
 * each setter returns the builder.
 */
public interface AddressViewModelBuilder {
    AddressViewModelBuilder addressInfo(CharSequence info);

    AddressViewModelBuilder defaultListener(Function0<Unit> listener);

    AddressViewModelBuilder withId(Number[] ids);

    AddressViewModelBuilder onClickListener(Function0<Unit> listener);

    AddressViewModelBuilder onDragStartListener(Function0<Unit> listener);

    AddressViewModelBuilder onRemoveListener(Function0<Unit> listener);
}
