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

import configdefaults.DefaultsContinuation;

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

/**
 * Each constructor sets owner to a different type. apply works only on the feedback-source
 * instance and subscribe only on the remote-config one. The other method fails on the cast.
 */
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
        // A refresh run keeps producing message batches through a timer. Otherwise the copied list
        // is emitted once.
        final boolean refresh = this.refresh;
        final FeedbackChatMessageSource feedbackChatMessageSource = (FeedbackChatMessageSource) this.owner;
        List<ChatMessage> list = (List<ChatMessage>) obj;
        // 在构造新的列表之前复制消息：
        final ArrayList arrayList = new ArrayList();
        arrayList.addAll(list);
        if (!refresh && list.isEmpty()) {
            ArrayExtensionsKt.listOf(ChatMessage.Companion.create(feedbackChatMessageSource.context));
        }
        if (refresh) {
            // Ticks come every 1000 ms. Each tick goes through the dispatcher with the original
            // list and its copy.
            return Flowable.timer(1000L, TimeUnit.MILLISECONDS).repeat(-1L).flatMap(new LambdaDispatcher(list, arrayList, feedbackChatMessageSource));
        }
        return RxJavaPlugins.onAssembly(new FlowableJust(new ChatMessageBatch(arrayList, false)));
    }

    @Override
    public void subscribe(CompletableEmitter emitter) {
        final AppRemoteConfig appRemoteConfig = (AppRemoteConfig) this.owner;
        final boolean refresh = this.refresh;
        FirebaseRemoteConfigSettings.Builder settingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        // 12 hours, that is 43200 seconds, must pass before a new fetch may go to the server.
        settingsBuilder.setMinimumFetchIntervalInSeconds(AppRemoteConfig.CACHE_EXPIRY_SECONDS);
        FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings(settingsBuilder, null);
        FirebaseRemoteConfig remoteConfig = appRemoteConfig.remoteConfig;
        Tasks.call(remoteConfig.executor, new BackgroundTask(remoteConfig, settings));
        FirebaseRemoteConfig defaultsConfig = appRemoteConfig.remoteConfig;
        final Context context = defaultsConfig.context;
        // This map is filled from the defaults XML. If resources are missing or parsing fails
        // early, it stays empty or partly filled, and whatever it holds is still applied.
        final HashMap hashMap = new HashMap();
        try {
            Resources resources = context.getResources();
            if (resources == null) {
                Log.e("FirebaseRemoteConfig", "Could not find the resources of the current context while trying to set defaults from an XML.");
            } else {
                String currentTag = null;
                String key = null;
                String value = null;
                // Event types follow XmlPullParser: 1 end of document, 2 start tag, 3 end tag, 4
                // text.
                for (XmlResourceParser xml = resources.getXml(R.xml.remote_config_defaults); xml.getEventType() != 1; xml.next()) {
                    int eventType = xml.getEventType();
                    if (eventType == 2) {
                        currentTag = xml.getName();
                    } else if (eventType == 3) {
                        // An entry counts only if it has both a key and a value. Both are reset at
                        // every closing entry tag so one entry's text cannot leak into the next.
                        if (xml.getName().equals("entry")) {
                            if (key == null || value == null) {
                                Log.w("FirebaseRemoteConfig", "An entry in the defaults XML has an invalid key and/or value tag.");
                            } else {
                                hashMap.put(key, value);
                            }
                            key = null;
                            value = null;
                        }
                        // Clearing at every end tag keeps whitespace between tags from being read
                        // as key or value text.
                        currentTag = null;
                    } else if (eventType == 4 && currentTag != null) {
                        // 65535 marks a tag that is neither key nor value. The hash check is only
                        // a shortcut, and equals decides.
                        char tagKind = 65535;
                        int hashCode = currentTag.hashCode();
                        if (hashCode != 106079) {
                            if (hashCode == 111972721 && currentTag.equals("value")) {
                                tagKind = 1;
                            }
                        } else if (currentTag.equals("key")) {
                            tagKind = 0;
                        }
                        if (tagKind == 0) {
                            key = xml.getText();
                        } else if (tagKind != 1) {
                            Log.w("FirebaseRemoteConfig", "Encountered an unexpected tag while parsing the defaults XML.");
                        } else {
                            value = xml.getText();
                        }
                    }
                }
            }
        } catch (XmlPullParserException | IOException e) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e);
        }
        // If the map cannot become JSON, the break skips storing defaults but the fetch below
        // still runs.
        applyDefaults: {
            ConfigContainer defaults;
            try {
                Date fetchTime = ConfigContainer.DEFAULTS_FETCH_TIME;
                JSONArray emptyArray = new JSONArray();
                JSONObject emptyObject = new JSONObject();
                JSONObject configs = new JSONObject(hashMap);
                defaults = new ConfigContainer(configs, fetchTime, emptyArray, emptyObject);
            } catch (JSONException e) {
                Log.e("FirebaseRemoteConfig", "The provided defaults map could not be processed.", e);
                Tasks.forResult(null);
                break applyDefaults;
            }
            defaultsConfig.defaultsCache.put(defaults).onSuccessTask(DefaultsContinuation.INSTANCE);
        }
        // The listener gets refresh as its flag, so on a refresh run the emitter completes only
        // once the fetch finishes.
        appRemoteConfig.remoteConfig.fetchAndActivate().addOnCompleteListener(new ShareInvitationAction(appRemoteConfig, refresh, emitter));
        // This is set as soon as the fetch starts, not when it completes.
        appRemoteConfig.initialized = true;
        // Without refresh the caller is released at once and does not wait for the fetch.
        if (!refresh) {
            emitter.onComplete();
        }
    }
}
