/*
 * Groups cached Epoxy model holders under keys built from a model's class, span size and view
 * type. createKey reads the span and item counts from the stored adapter, so a key depends on how
 * that adapter currently lays the model out. The nested CacheKey is a value type whose equals and
 * hashCode cover the same four fields, which lets it serve as the key of the entries map.
 */
package app.cache;

import android.content.Context;

import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.BaseEpoxyAdapter;

import kotlin.Unit;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class ModelCache {
  public final BaseEpoxyAdapter adapter;
  public final Function2<Context, RuntimeException, Unit> errorHandler;
  /**
   * Insertion-ordered map; each key holds the list of holders for models that produced an equal
   * CacheKey.
   */
  public final Map<CacheKey, List<ModelHolder<?>>> entries;

  public final <T extends EpoxyModel<?>> CacheKey createKey(
      CacheBinder<T, ?, ?> cacheBinder, T model, int position) {
    BaseEpoxyAdapter adapter = this.adapter;
    boolean isMultiSpan = adapter.isMultiSpan();
    // Span size matters only for multi-span adapters; otherwise every model counts as 1. Example:
    // with span count 3, a full-width model returns 3, so its key differs from a one-column model
    // of the same class and view type.
    int spanSize = isMultiSpan ? model.spanSize(adapter.getSpanCount(), position, adapter.getItemCount()) : 1;
    Class epoxyModelClass = model.getClass();
    int viewType = com.airbnb.epoxy.InternalExposerKt.viewTypeInternal(model);
    // The binder is only null-checked; it plays no part in the key.
    Objects.requireNonNull(cacheBinder);
    // With a null signature, two keys match exactly when class, span size and view type match.
    Object signature = null;
    return new CacheKey(epoxyModelClass, spanSize, viewType, signature);
  }

  public ModelCache(
      BaseEpoxyAdapter adapter, Function2<? super Context, ? super RuntimeException, Unit> errorListener) {
    Intrinsics.checkNotNullParameter(adapter, "adapter");
    Intrinsics.checkNotNullParameter(errorListener, "errorHandler");
    this.adapter = adapter;
    // A function that accepts supertypes of Context and RuntimeException also accepts those exact
    // types, so the cast only narrows the declared type.
    this.errorHandler = (Function2<Context, RuntimeException, Unit>) errorListener;
    entries = new LinkedHashMap();
  }

  /**
   * The lookup key for cached entries.
   */
  public static final class CacheKey {
    public final Class<? extends EpoxyModel<?>> modelClass;
    public final int spanSize;
    public final int viewType;
    public final Object signature;

    public CacheKey(
        Class<? extends EpoxyModel<?>> modelClass, int spanSize, int viewType, Object signature) {
      this.modelClass = modelClass;
      this.spanSize = spanSize;
      this.viewType = viewType;
      this.signature = null;
    }

    @Override
    public boolean equals(Object obj) {
      if (this != obj) {
        if (obj instanceof CacheKey) {
          CacheKey other = (CacheKey) obj;
          return Intrinsics.areEqual(this.modelClass, other.modelClass)
              && this.spanSize == other.spanSize
              && this.viewType == other.viewType
              && Intrinsics.areEqual(this.signature, other.signature);
        } else {
          return false;
        }
      }

      return true;
    }

    @Override
    public int hashCode() {
      Class modelClass = this.modelClass;
      // Uses the same fields as equals, combined with multiplier 31; a null class or signature
      // adds 0. Example: class hash h, span 2, view type 5 and a null signature give
      // ((h*31+2)*31+5)*31.
      return (((((modelClass != null ? modelClass.hashCode() : 0) * 31 + this.spanSize) * 31
                  + this.viewType)
              * 31)
          + (this.signature != null ? this.signature.hashCode() : 0));
    }

    @Override
    public String toString() {
      return new StringBuilder("CacheKey(epoxyModelClass=")
          .append(this.modelClass)
          .append(", spanSize=")
          .append(this.spanSize)
          .append(", viewType=")
          .append(this.viewType)
          .append(", signature=")
          .append(this.signature)
          .append(")")
          .toString();
    }
  }
}
