/*
 * Supplies an empty array of pairs, fitting ShareDialogLauncher.show's additionalParameters when a
 * dialog needs only the can_edit_name argument.
 */
package app.dialog3;

import kotlin.Pair;

import kotlin.jvm.internal.Lambda;

public final class EmptyArgsProvider extends Lambda implements kotlin.jvm.functions.Function0 {
      public static final EmptyArgsProvider INSTANCE = new EmptyArgsProvider();

      @Override
      public Object invoke() {
         return new kotlin.Pair[0];
      }

      public EmptyArgsProvider() {
         super(0);
      }
   }
