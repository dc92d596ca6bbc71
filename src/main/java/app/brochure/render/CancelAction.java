package app.brochure.render;

import functions.Cancellable;

import jobs.Job;

import kotlin.jvm.internal.Intrinsics;

/**
 * Cancels the shopping list job first, then the image loader. Both kinds do the same.
 */
public final class CancelAction implements Cancellable {
    public final Job shoppingList;
    public final BrochureProductLoader.ExternalImageLoader externalImageLoader;

    @Override
    public final void cancel() {
        switch (kind) {
            case 0: {
                Job view = shoppingList;
                BrochureProductLoader.ExternalImageLoader renderer = externalImageLoader;
                // Throws if either the job or the loader is null.
                Intrinsics.checkNotNullParameter(view, "$shoppingList");
                Intrinsics.checkNotNullParameter(renderer, "$externalImageLoader");
                view.cancel();
                renderer.cancel();
                return;
            }
            default: {
                Job view = shoppingList;
                BrochureProductLoader.ExternalImageLoader presenter = externalImageLoader;
                Intrinsics.checkNotNullParameter(view, "$shoppingList");
                Intrinsics.checkNotNullParameter(presenter, "$externalImageLoader");
                view.cancel();
                presenter.cancel();
            }
        }
    }

    public final int kind;

    public CancelAction(Job shoppingList, BrochureProductLoader.ExternalImageLoader externalImageLoader, int kind) {
        this.kind = kind;
        this.shoppingList = shoppingList;
        this.externalImageLoader = externalImageLoader;
    }
}
