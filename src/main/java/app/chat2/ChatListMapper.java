/*
 * A single RxJava Function whose behaviour is chosen by type, and each case combines the captured
 * source list with the stream's value. Type 0 attaches looked-up user profiles to chats. Type 1
 * appends the retailers from a company index to a company list. Any other type pairs the queried
 * list with source.
 */
package app.chat2;

import com.sydara.sydara.v2.company.Company;

import app.chat4.ChatUserInfo;
import app.company3.CompanyIndex;

import db.t4_2;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.functions.Function;

@SuppressWarnings("unchecked")
public final class ChatListMapper implements Function<Object, Object> {

    public final int type;
    public final List source;

    @Override
    public final Object apply(Object input) {
        switch (type) {
            case 0 : return toTargetUserInfoList(source, (Object[]) input);
            case 1 : return joinCompanies(source, (CompanyIndex) input);
            default : {
                List queried = (List) input;
                tf.b_2.h(source, "$found");
                tf.b_2.h(queried, "queried");
                // The first element is the stream's list and the second is the captured one.
                return new kotlin.Pair<>(queried, source);
            }
        }
    }


    /**
     * targetInfoList is matched to chats by position and must hold at least as many entries as
     * chats, or the array access throws. An entry that is not a ChatUserInfo leaves targetUserInfo
     * null.
     */
    private static List<ChatInfo> toTargetUserInfoList(Iterable<ChatInfo> chats, Object[] targetInfoList) {
        tf.b_2.h(chats, "$chats");
        tf.b_2.h(targetInfoList, "targetInfoList");

        // Presizes to the chat count, or to 10 when chats is not a Collection.
        ArrayList<ChatInfo> result = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(chats, 10));

        int index = 0;
        for (ChatInfo chat : chats) {
            int nextIndex = index + 1;
            // Reached only if the index wraps past Integer.MAX_VALUE.
            if (index < 0) {
                t4_2.E();
                throw null;
            }

            ChatUserInfo info = null;
            Object targetInfo = targetInfoList[index];
            if (targetInfo instanceof ChatUserInfo) {
                info = (ChatUserInfo) targetInfo;
            }

            // The null and 0 arguments are unused under mask 31; only info replaces a field.
            ChatInfo lastChatInfo = ChatInfo.copy(
                chat, null, null, null, null, 0, info, 31
            );

            result.add(lastChatInfo);
            index = nextIndex;
        }

        return result;
    }

    /**
     * The result is a new list: dispensaryList first, then the retailers from companyEntries in
     * their original order, with duplicates across the two kept. Example: [A] plus companies [B
     * (retailer), C (not)] gives [A, B].
     */
    private static List<Company> joinCompanies(List<Company> dispensaryList, CompanyIndex companyEntries) {
        tf.b_2.h(dispensaryList, "$shopAnywhere");
        tf.b_2.h(companyEntries, "allCompanies");

        Iterable companiesSource = companyEntries.companies;
        ArrayList destination = new ArrayList();
        for (Object companiesElement : companiesSource) {
            if (((Company) companiesElement).isRetailer()) {
                destination.add(companiesElement);
            }
        }

        return (List) kotlin.collections.CollectionsKt.plus(dispensaryList, destination);

    }

    public ChatListMapper(List source, int type) {
        this.type = type;
        this.source = source;
    }
}
