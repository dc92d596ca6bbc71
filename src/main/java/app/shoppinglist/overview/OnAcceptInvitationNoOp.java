/*
 * Default accept handler for ShareInvitationAdapter: it ignores the invitation and returns Unit.
 * One shared INSTANCE serves every adapter.
 */
package app.shoppinglist.overview;

public final class OnAcceptInvitationNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final OnAcceptInvitationNoOp INSTANCE = new OnAcceptInvitationNoOp();

   public OnAcceptInvitationNoOp() {
      super(1);
   }

   @Override
   public Object invoke(Object invitation) {
      return kotlin.Unit.INSTANCE;
   }
}
