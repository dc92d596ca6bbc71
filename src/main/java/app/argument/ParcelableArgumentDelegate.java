/*
 * Backs a property with a Parcelable extra stored in the owning activity's intent under one key. A
 * read loads the extra and caches it. A write updates both the cache and the intent, so later
 * lookups of the intent still see the value.
 */
package app.argument;

import android.app.Activity;
import android.content.Intent;
import android.os.Parcelable;

import kotlin.reflect.KProperty;

import kotlin.jvm.functions.Function1;

public final class ParcelableArgumentDelegate<T extends Parcelable> implements kotlin.properties.ReadWriteProperty {

   public final String key;
   public final Function1 defaultProvider;
   public T cachedValue;

   public ParcelableArgumentDelegate(String key, Function1<? super androidx.appcompat.app.AppCompatActivity, ? extends T> defaultProvider) {
      super();
      this.key = key;
      this.defaultProvider = defaultProvider;
   }

   @Override
   public Object getValue(Object thisRef, KProperty property) {
      tf.b_2.h(property, "property");
      // Only a non-null cached value skips the lookup, so a missing extra is looked up again on
      // every read.
      if (this.cachedValue == null) {
         String key = this.key;
         Activity activity = (androidx.appcompat.app.AppCompatActivity) thisRef;
         tf.b_2.h(activity, "<this>");
         tf.b_2.h(key, "key");
         Intent intent = activity.getIntent();
         cachedValue = (T) (intent == null ? null : (Parcelable) intent.getParcelableExtra(key));
         // Nothing stored in the intent: fall back to the provided default
         if (cachedValue == null) {
            // The default is returned but not cached, so the provider runs again on the next read.
            return (Parcelable) this.defaultProvider.invoke(thisRef);
         }
      }

      return cachedValue;
   }

   @Override
   public void setValue(Object thisRef, KProperty property, Object value) {
      Parcelable parcelable = (Parcelable) value;
      tf.b_2.h(property, "property");
      this.cachedValue = (T) parcelable;
      String key = this.key;
      Activity activity = (androidx.appcompat.app.AppCompatActivity) thisRef;
      tf.b_2.h(activity, "<this>");
      tf.b_2.h(key, "key");
      // The extra is put on the current intent and set back, so a later getIntent returns the
      // written value.
      Intent intent = activity.getIntent().putExtra(key, parcelable);
      activity.setIntent(intent);
   }

}
