package app.shoppinglist.overview;

/**
 * Default accept callback; it ignores the invitation.
 */
public final class OnAcceptInvitationNoOp extends vk.i_2 implements uk.l_2 {
   public static final OnAcceptInvitationNoOp INSTANCE = new OnAcceptInvitationNoOp();

   public OnAcceptInvitationNoOp() {
      super(1);
   }

   @Override
   public Object g(Object invitation) {
      return kk.l_2.a;
   }
}
