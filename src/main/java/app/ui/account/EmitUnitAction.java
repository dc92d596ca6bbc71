package app.ui.account;

import base.SingleLiveEvent;

/**
 * Posts kk.l_2.a to imageUploaded. It is passed as the third callback in uploadImage.
 */
public final class EmitUnitAction extends vk.i_2 implements uk.a_2 {
	public final ImageUploadViewModel viewModel;

	@Override public Object a() {
	    SingleLiveEvent<kk.l_2> event = this.viewModel.imageUploaded;
        kk.l_2 unit = kk.l_2.a;
        event.j(unit);
        return unit;
    }

	public EmitUnitAction(ImageUploadViewModel viewModel) {
		super(0);
		this.viewModel = viewModel;
	}
}
