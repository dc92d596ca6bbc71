package app.shoppinglist2;

import app.brochure.db.SwitchConsumer;
import app.chat2.ActionConsumer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class LiveDataSupplier extends Lambda implements Function0 {
    public final jj.g_2<Object> source;
    public final androidx.lifecycle.w_2 liveData;
    public final Object token;

    public LiveDataSupplier(jj.g_2<Object> source, androidx.lifecycle.w_2 liveData, Object token) {
        super(0);
        this.source = source;
        this.liveData = liveData;
        this.token = token;
    }

    @Override
    public final Object invoke() {
        // The returned handle is tracked by the owner and disposed in onCleared.
        return this.source.w(new SwitchConsumer(this.liveData), new ActionConsumer(this.token, this.liveData), pj.a_2.c, tj.x_2.INSTANCE);
    }
}
