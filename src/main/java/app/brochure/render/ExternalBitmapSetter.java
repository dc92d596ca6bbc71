/*
 * Image-loader callback for PageProductEmitter. Each update replaces the shared ProductInfo with a
 * copy carrying the new current bitmap and external images, then emits it. PageProductEmitter
 * fills the ref before loading starts.
 */
package app.brochure.render;

import android.graphics.Bitmap;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import io.reactivex.FlowableEmitter;

public final class ExternalBitmapSetter extends Lambda implements Function2 {

    public final ObjectRef<ProductInfo> infoRef;
    public final FlowableEmitter<ProductInfo> emitter;

    public ExternalBitmapSetter(ObjectRef<ProductInfo> infoRef, FlowableEmitter<ProductInfo> emitter) {
        super(2);
        this.infoRef = infoRef;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Bitmap screenshot = (Bitmap)first;
        List external = (List)second;
        Intrinsics.checkNotNullParameter(external, "external");
        // Writing into the ObjectRef shared with ShoppingListUpdateCallback makes later shopping
        // list updates apply to this newest copy.
        infoRef.element = ProductInfo.copy(infoRef.element, null, null, null, screenshot,
            null, external, false, null, 0, null, null, 2007);
        emitter.onNext(infoRef.element);
        return Unit.INSTANCE;
    }

}
