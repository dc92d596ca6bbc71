package chat;

import androidx.lifecycle.k0_2;
import androidx.lifecycle.l0_2;

import app.util.i_2;

/**
 * Returns the view model store of whatever the wrapped provider gives. That value must be an l0_2
 * or the cast fails.
 */
public final class ViewModelStoreProvider extends i_2 implements uk.a_2 {
    public final uk.a_2 provider;

    public ViewModelStoreProvider(uk.a_2 provider) {
        super(0);
        this.provider = provider;
    }

    @Override
    public Object a() {
        k0_2 viewModelStore = ((l0_2) this.provider.a()).u();
        tf.b_2.g(viewModelStore, "ownerProducer().viewModelStore");
        return viewModelStore;
    }
}
