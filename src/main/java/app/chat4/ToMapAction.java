package app.chat4;

public final class ToMapAction extends vk.i_2 implements uk.a_2 {
    public final ChatUserInfo info;

    /**
     * Defers toMap until invoked, so the map reflects the mutable fields at that moment.
     */
    public ToMapAction(ChatUserInfo chatUserInfo) {
        super(0);
        this.info = chatUserInfo;
    }

    @Override
    public Object a() {
        return this.info.toMap();
    }
}
