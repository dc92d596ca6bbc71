package app.friends;

import bm.a_2;
import bm.f_2;
import bm.o_2;
import bm.t_2;

import com.sydara.sydara.v2.api.DataResponse;
import com.sydara.sydara.v2.friends.Friend;
import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;
import com.sydara.sydara.v2.shoppinglist.shared.ShareLinkBody;

import java.util.List;

import kk.l_2;
import zl.b_2;

/**
 * Server endpoints for friends and friend links. The string in each parameter annotation is the
 * name sent with the request, so changing it changes the request.
 */
public interface FriendsApi {
    @f_2("Friend/GetFriends")
    b_2<DataResponse<List<Friend>>> getFriends();


    @o_2("Friend/Unfriend")
    b_2<l_2> unfriend(@t_2("friendUserId") long friendUserId);

    @o_2("Friend/Link/Respond")
    b_2<l_2> respondToLink(@t_2("token") String token,
                           @t_2("isAccepted") boolean isAccepted);

    @f_2("Friend/Link/Get")
    b_2<DataResponse<ShareInvitation>> getLinkInvitation(@t_2("token") String token);

    /**
     * Reuses the share-link body and response types from shopping-list sharing.
     */
    @o_2("Friend/Link/Create")
    b_2<DataResponse<com.sydara.sydara.v2.shoppinglist.shared.ShareLinkResponse>> createLink(
            @a_2 ShareLinkBody linkBody
    );
}
