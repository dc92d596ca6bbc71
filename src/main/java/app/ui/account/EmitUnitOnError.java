/*
 * A one-argument callback that ignores its argument, posts Unit to the view model's imageUploaded
 * event and returns Unit, so it acts like EmitUnitAction where a value is supplied.
 */
package app.ui.account;

import base.SingleLiveEvent;

public final class EmitUnitOnError extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
	public final ImageUploadViewModel viewModel;

	@Override public Object invoke(Object object) {
        SingleLiveEvent<kotlin.Unit> event = this.viewModel.imageUploaded;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        event.postValue(unit);
		return unit;
	}

	public EmitUnitOnError(ImageUploadViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}
}
