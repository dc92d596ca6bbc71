/*
 * Function taking no arguments that returns Unit, with one shared instance exposed as INSTANCE.
 */
package app.dialog3;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class UnitProvider extends Lambda implements kotlin.jvm.functions.Function0 {
      public static final UnitProvider INSTANCE = new UnitProvider();

      @Override
      public Object invoke() {
         return Unit.INSTANCE;
      }

      public UnitProvider() {
         super(0);
      }
   }
