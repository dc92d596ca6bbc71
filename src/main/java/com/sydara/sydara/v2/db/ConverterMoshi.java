package com.sydara.sydara.v2.db;

import app.di.MoshiValueConvertersFactory;

import com.squareup.moshi.Moshi;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * The Moshi that the Room type converters read and write their JSON columns with. It is built the
 * way ServiceLocator builds its own (MoshiValueConvertersFactory: Moshi with MoshiValueConverters),
 * once per process on first use, so that the database layer needs no service locator to start.
 */
public final class ConverterMoshi {
   public static final ConverterMoshi INSTANCE = new ConverterMoshi();

   private final Lazy<Moshi> moshi = LazyKt.lazy(() -> (Moshi) MoshiValueConvertersFactory.instance.invoke());

   private ConverterMoshi() {
   }

   public final Moshi getMoshi() {
      return this.moshi.getValue();
   }
}
