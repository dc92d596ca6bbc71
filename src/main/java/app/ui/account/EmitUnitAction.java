/*
 * A no-argument callback that posts Unit to the view model's imageUploaded event and returns Unit;
 * uploadImage passes it, with EmitUnitOnError, to fk.a_2.d.
 */
package app.ui.account;

import base.SingleLiveEvent;

public final class EmitUnitAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
	public final ImageUploadViewModel viewModel;

	@Override public Object invoke() {
	    SingleLiveEvent<kotlin.Unit> event = this.viewModel.imageUploaded;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        event.postValue(unit);
        return unit;
    }

	public EmitUnitAction(ImageUploadViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}
}
