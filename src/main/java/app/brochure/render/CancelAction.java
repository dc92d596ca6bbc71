/*
 * Cancellable handed to a FlowableEmitter so that cancelling a product info stream ends both of
 * its background parts. It disposes the shopping list subscription first and then cancels the
 * external image loader. The kind given by the creator selects a switch branch, and both branches
 * run the same steps.
 */
package app.brochure.render;

import io.reactivex.functions.Cancellable;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.internal.Intrinsics;

public final class CancelAction implements Cancellable {
    public final Disposable shoppingList;
    public final BrochureProductLoader.ExternalImageLoader externalImageLoader;

    @Override
    public final void cancel() {
        // ProductInfoEmitter passes kind 0 and PageProductEmitter passes kind 1.
        switch (kind) {
            case 0: {
                Disposable view = shoppingList;
                BrochureProductLoader.ExternalImageLoader renderer = externalImageLoader;
                // Fails before anything is disposed if either reference is null.
                Intrinsics.checkNotNullParameter(view, "$shoppingList");
                Intrinsics.checkNotNullParameter(renderer, "$externalImageLoader");
                // The list subscription is disposed first, so no list update is emitted while
                // pending image loads are being cancelled.
                view.dispose();
                renderer.cancel();
                return;
            }
            default: {
                Disposable view = shoppingList;
                BrochureProductLoader.ExternalImageLoader presenter = externalImageLoader;
                Intrinsics.checkNotNullParameter(view, "$shoppingList");
                Intrinsics.checkNotNullParameter(presenter, "$externalImageLoader");
                view.dispose();
                presenter.cancel();
            }
        }
    }

    /**
     * Only selects the switch branch in cancel.
     */
    public final int kind;

    public CancelAction(Disposable shoppingList, BrochureProductLoader.ExternalImageLoader externalImageLoader, int kind) {
        this.kind = kind;
        this.shoppingList = shoppingList;
        this.externalImageLoader = externalImageLoader;
    }
}
