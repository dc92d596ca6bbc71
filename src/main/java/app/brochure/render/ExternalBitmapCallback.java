/*
 * Image-loader callback for ProductInfoEmitter. It stores each update as a copy of the shared
 * ProductInfo carrying the new current bitmap and external image list, then emits that copy.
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

public final class ExternalBitmapCallback extends Lambda implements Function2 {

    public final ObjectRef<ProductInfo> tagRef;
    public final FlowableEmitter<ProductInfo> emitter;

    public ExternalBitmapCallback(ObjectRef<ProductInfo> tagRef, FlowableEmitter<ProductInfo> emitter) {
        super(2);
        this.tagRef = tagRef;
        this.emitter = emitter;
    }

    @Override
    public Object invoke(Object first, Object second) {
        Bitmap screenshot = (Bitmap)first;
        List external = (List)second;
        // Fails if the loader passes a null list; the bitmap itself may be null.
        Intrinsics.checkNotNullParameter(external, "external");

        //Only an existing info is updated and emitted.
        tagRef.element = tagRef.element == null ? null :
            ProductInfo.copy(tagRef.element, null, null, null, screenshot, null, external,
            false, null, 0, null, null, 2007);
        // The ref is read again so the emitted value is the stored copy. ShoppingListLoadCallback
        // shares this ObjectRef, so later list updates act on the newest images.
        ProductInfo updated = tagRef.element;
        if (updated != null) {
            emitter.onNext(updated);
        }
        return Unit.INSTANCE;
    }

}
