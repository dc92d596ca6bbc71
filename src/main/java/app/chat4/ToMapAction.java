/*
 * Deferred supplier of the given ChatUserInfo's child map, for UserRefMapper's updateChildren
 * call.
 */
package app.chat4;

public final class ToMapAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final ChatUserInfo info;

    public ToMapAction(ChatUserInfo chatUserInfo) {
        super(0);
        this.info = chatUserInfo;
    }

    @Override
    public Object invoke() {
        return this.info.toMap();
    }
}
