package app.shoppinglist.overview;

/**
 * Default decline callback; it ignores the invitation.
 */
public final class OnDeclineInvitationNoOp extends vk.i_2 implements uk.l_2 {
   public static final OnDeclineInvitationNoOp INSTANCE = new OnDeclineInvitationNoOp();

   public OnDeclineInvitationNoOp() {
      super(1);
   }

   @Override
   public Object g(Object invitation) {
      return kk.l_2.a;
   }
}
