package app.ui.account;

import base.SingleLiveEvent;

/**
 * Ignores its argument and posts kk.l_2.a to imageUploaded. It is passed as the second callback in
 * uploadImage.
 */
public final class EmitUnitOnError extends vk.i_2 implements uk.l_2 {
	public final ImageUploadViewModel viewModel;

	@Override public Object g(Object object) {
        SingleLiveEvent<kk.l_2> event = this.viewModel.imageUploaded;
        kk.l_2 unit = kk.l_2.a;
        event.j(unit);
		return unit;
	}

	public EmitUnitOnError(ImageUploadViewModel viewModel) {
		super(1);
		this.viewModel = viewModel;
	}
}
