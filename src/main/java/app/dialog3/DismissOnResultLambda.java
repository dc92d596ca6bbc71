package app.dialog3;

import uk.l_2;

import app.util.i_2;

public final class DismissOnResultLambda extends i_2 implements l_2 {

   public final ShareOptionsDialog owner;

   @Override
   public Object g(Object p1) {
      Object result = ((kk.g_2) p1).n;
      ShareOptionsDialog owner = this.owner;
      // Unless the result is a kk.g_2.a_2, hides the edit-name button and clears canEditName in
      // owner.
      if (!(result instanceof kk.g_2.a_2)) {
         kk.l_2 unit = (kk.l_2) result;
         owner.updateEditNameVisibility(false);
      }
      return kk.l_2.a;
   }

   public DismissOnResultLambda(ShareOptionsDialog owner) {
      super(1);
      this.owner = owner;
   }
}
