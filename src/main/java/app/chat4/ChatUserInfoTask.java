/*
 * One-time setup that follows the account's user-id stream. Each new id is folded with the
 * previous one through ChatUserInfoMapper's two-argument apply, which moves the messaging token
 * between users. The work is subscribed on the io scheduler because that step blocks until its
 * write finishes.
 */
package app.chat4;

import app.account.AccountViewModel;
import app.update.InitOnce;

public class ChatUserInfoTask extends InitOnce {
    public final ChatUserInfoRepository chatUserInfoRepository;
    public final AccountViewModel userDetailsInteractor;

    public ChatUserInfoTask(AccountViewModel userDetailsInteractor, ChatUserInfoRepository chatUserInfoRepository) {
        tf.b_2.h(userDetailsInteractor, "userDetailsInteractor");
        tf.b_2.h(chatUserInfoRepository, "chatUserInfoRepository");
        this.userDetailsInteractor = userDetailsInteractor;
        this.chatUserInfoRepository = chatUserInfoRepository;
    }

    @Override // app.update.InitOnce
    public void onConfigure() {
        // scan hands the mapper each (previous, new) pair of ids, so a sign-out or account switch
        // is seen as a change.
        fk.a_2.g(this.userDetailsInteractor.userId.scan(new ChatUserInfoMapper(this, 0)).subscribeOn(io.reactivex.schedulers.Schedulers.io()), null, null, null, 7);
    }
}
