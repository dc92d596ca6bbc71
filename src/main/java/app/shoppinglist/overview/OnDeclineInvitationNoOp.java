/*
 * Default decline handler for ShareInvitationAdapter: it ignores the invitation and returns Unit.
 * One shared INSTANCE serves every adapter.
 */
package app.shoppinglist.overview;

public final class OnDeclineInvitationNoOp extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public static final OnDeclineInvitationNoOp INSTANCE = new OnDeclineInvitationNoOp();

   public OnDeclineInvitationNoOp() {
      super(1);
   }

   @Override
   public Object invoke(Object invitation) {
      return kotlin.Unit.INSTANCE;
   }
}
