/*
 * Callback for the guest name dialog. After unboxing the Result, any outcome except a failure
 * restarts a user-details stream mapped through ChatUserInfoMapper and hands it to fk.a_2.f with
 * UnitLambda. A failure is ignored.
 */
package chat2;

import app.chat4.ChatUserInfoMapper;
import app.chat4.ChatUserInfoTask;
import com.sydara.sydara.v2.ui.chat.ChatActivity;

import kotlin.Result;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;



public final class ChatResultLambda extends Lambda implements Function1 {
    public final ChatActivity activity;

    public ChatResultLambda(ChatActivity chatActivity) {
        super(1);
        this.activity = chatActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        // The value can arrive boxed, so it is unboxed first to let a Result.Failure be
        // recognised.
        Object obj2 = app.common.ResultBoxes.unbox(obj);
        ChatActivity chatActivity = this.activity;
        if (!(obj2 instanceof Result.Failure)) {
            ChatUserInfoTask chatUserInfoTask = chatActivity.getViewModel().userInteractor;
            fk.a_2.f(chatUserInfoTask.userDetailsInteractor.observeUserDetails().flatMapCompletable(new ChatUserInfoMapper(chatUserInfoTask, 1)), null, UnitLambda.INSTANCE, 1);
        }
        return Unit.INSTANCE;
    }
}
