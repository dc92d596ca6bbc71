/*
 * Serves two unrelated jobs, chosen by the constructor. Built with an AppRemoteConfig, it is a
 * Completable source that configures and fetches Remote Config. Built with a
 * FeedbackChatMessageSource, it maps a message list to a stream of ChatMessageBatch. owner holds
 * whichever object was passed, so only the method matching the constructor may be called, because
 * the other method would fail its cast. refresh steers both jobs.
 */
package app.config;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.util.Log;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.chat.message.ChatMessage;

import app.chat.feedback.ChatMessageBatch;
import app.chat.feedback.FeedbackChatMessageSource;
import app.dispatch.LambdaDispatcher;
import app.tasks.BackgroundTask;

import com.google.firebase.remoteconfig.internal.ConfigContainer;

import db.ArrayExtensionsKt;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.xmlpull.v1.XmlPullParserException;

import io.reactivex.CompletableEmitter;
import io.reactivex.Flowable;
import io.reactivex.CompletableOnSubscribe;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;



import io.reactivex.functions.Function;

import io.reactivex.internal.operators.flowable.FlowableJust;

import io.reactivex.plugins.RxJavaPlugins;

import com.google.android.gms.tasks.Tasks;

public final class RemoteConfigFetchTask implements CompletableOnSubscribe, Function {
    public final Object owner;
    public final boolean refresh;

    public RemoteConfigFetchTask(AppRemoteConfig appRemoteConfig, boolean refresh) {
        this.owner = appRemoteConfig;
        this.refresh = refresh;
    }

    public RemoteConfigFetchTask(boolean refresh, FeedbackChatMessageSource feedbackChatMessageSource) {
        this.refresh = refresh;
        this.owner = feedbackChatMessageSource;
    }

    @Override
    public Object apply(Object obj) {
        final boolean refresh = this.refresh;
        final FeedbackChatMessageSource feedbackChatMessageSource = (FeedbackChatMessageSource) this.owner;
        List<ChatMessage> list = (List<ChatMessage>) obj;
        // 在构造新的列表之前复制消息：
        final ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        // Only a non-refresh load of an empty list gets a starter message; for example, refresh
        // false and zero messages gives a one-message batch.
        if (!refresh && list.isEmpty()) {
            arrayList.addAll(ArrayExtensionsKt.listOf(ChatMessage.Companion.create(feedbackChatMessageSource.context)));
        }
        if (refresh) {
            // With refresh, timer(...).repeat() ticks about once a second without end, and each
            // tick goes to LambdaDispatcher together with the original list and the copy.
            return Flowable.timer(1000L, TimeUnit.MILLISECONDS).repeat().flatMap(new LambdaDispatcher(list, arrayList, feedbackChatMessageSource));
        }
        // Without refresh, the copy is emitted once as a single batch flagged false.
        return RxJavaPlugins.onAssembly(new FlowableJust(new ChatMessageBatch(arrayList, false)));
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        final AppRemoteConfig appRemoteConfig = (AppRemoteConfig) this.owner;
        final boolean refresh = this.refresh;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // Fetches spaced closer together than CACHE_EXPIRY_SECONDS are served from the cache
        // rather than the backend.
        settingsBuilder.setMinimumFetchIntervalInSeconds(AppRemoteConfig.CACHE_EXPIRY_SECONDS);
        FirebaseRemoteConfigSettings settings = settingsBuilder.build();
        FirebaseRemoteConfig remoteConfig = appRemoteConfig.remoteConfig;
        remoteConfig.setConfigSettingsAsync(settings);
        FirebaseRemoteConfig defaultsConfig = appRemoteConfig.remoteConfig;
        // Defaults from the bundled XML resource back any key the fetch does not supply.
        defaultsConfig.setDefaultsAsync(R.xml.remote_config_defaults);
        // The listener runs when the fetch-and-activate task finishes, whether it succeeded or
        // failed; it receives refresh and this emitter.
        appRemoteConfig.remoteConfig.fetchAndActivate().addOnCompleteListener(new ShareInvitationAction(appRemoteConfig, refresh, emitter));
        // Set as soon as the calls are issued, before the fetch has finished.
        appRemoteConfig.initialized = true;
        // Without refresh, the Completable finishes at once and the fetch goes on in the
        // background. With refresh, it finishes only when the listener completes the emitter.
        if (!refresh) {
            emitter.onComplete();
        }
    }
}
