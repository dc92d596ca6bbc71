/*
 * Abstract binder that a subclass implements to bind a model, its preload and a holder.
 */
package app.cache;

import com.airbnb.epoxy.EpoxyModel;

public abstract class CacheBinder<T extends EpoxyModel<?>, U, P extends Clearable> {

  public abstract void bind(T model, P preload, ModelHolder<? extends U> holder);
}
