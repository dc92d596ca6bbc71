/*
 * Result callback for ShareOptionsDialog: when the unboxed result is not a failure, it hides the
 * edit-name button and clears both the canEditName flag and the stored can_edit_name argument.
 */
package app.dialog3;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

public final class DismissOnResultLambda extends Lambda implements Function1 {

   public final ShareOptionsDialog owner;

   @Override
   public Object invoke(Object p1) {
      Object result = app.common.ResultBoxes.unbox(p1);
      ShareOptionsDialog owner = this.owner;
      if (!(result instanceof kotlin.Result.Failure)) {
         kotlin.Unit unit = (kotlin.Unit) result;
         owner.updateEditNameVisibility(false);
      }
      return kotlin.Unit.INSTANCE;
   }

   public DismissOnResultLambda(ShareOptionsDialog owner) {
      super(1);
      this.owner = owner;
   }
}
