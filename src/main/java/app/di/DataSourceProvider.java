/*
 * Builds a new ChatUserInfoTask on each invoke from the secure store and the
 * ChatUserInfoRepository held by gsonProvider.
 */
package app.di;

import app.chat4.ChatUserInfoRepository;
import app.chat4.ChatUserInfoTask;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DataSourceProvider extends Lambda<ChatUserInfoTask> implements Function0<ChatUserInfoTask> {
    public static final DataSourceProvider INSTANCE = new DataSourceProvider();

    public DataSourceProvider() {
        super(0);
    }

    @Override
    public ChatUserInfoTask invoke() {
        // gsonProvider's value must be a ChatUserInfoRepository, or the cast throws
        // ClassCastException.
        return new ChatUserInfoTask(
                    ServiceLocator.INSTANCE.getSecureStore(),
                    (ChatUserInfoRepository)ServiceLocator.gsonProvider.getValue());
    }
}
