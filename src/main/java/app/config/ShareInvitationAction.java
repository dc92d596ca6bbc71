/*
 * Holds one of three object pairs plus a flag, and acts as the callback for whichever constructor
 * built it. A SharingInteractor with a ShareInvitation serves apply, a ConfigCacheClient with a
 * ConfigContainer serves then, and an AppRemoteConfig with a CompletableEmitter serves onComplete.
 * owner and payload are cast to that role's types, so calling another role's method fails its
 * cast. In the Remote Config role, RemoteConfigFetchTask passes its refresh flag as firstUser.
 */
package app.config;

import android.os.Bundle;

import com.sydara.sydara.v2.shoppinglist.shared.ShareInvitation;

import app.sharing.RespondInvitationTask;
import app.sharing.SharingInteractor;

import com.google.firebase.remoteconfig.internal.ConfigCacheClient;
import com.google.firebase.remoteconfig.internal.ConfigContainer;

import app.search2.EventLogger;

import java.util.Map;

import io.reactivex.CompletableEmitter;



import io.reactivex.functions.Function;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Tasks;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;

import dates.DateUtils2;

/**
 * 分享邀请动作
 */
public final class ShareInvitationAction implements OnCompleteListener, Function, SuccessContinuation {
    public final Object owner;
    public final Object payload;
    public final boolean firstUser;

    public ShareInvitationAction(SharingInteractor sharingInteractor, ShareInvitation shareInvitation, boolean firstUser) {
        this.owner = sharingInteractor;
        this.payload = shareInvitation;
        this.firstUser = firstUser;
    }

    public ShareInvitationAction(ConfigCacheClient configCache, boolean firstUser, ConfigContainer configSnapshot) {
        this.owner = configCache;
        this.firstUser = firstUser;
        this.payload = configSnapshot;
    }

    public ShareInvitationAction(AppRemoteConfig appRemoteConfig, boolean firstUser, CompletableEmitter emitter) {
        this.owner = appRemoteConfig;
        this.firstUser = firstUser;
        this.payload = emitter;
    }

    @Override
    public Object apply(Object obj) {
        final SharingInteractor sharingInteractor = (SharingInteractor) this.owner;
        final ShareInvitation shareInvitation = (ShareInvitation) this.payload;
        final boolean firstUser = this.firstUser;
        // The incoming value is the user id. It is handed with the invitation and the flag to
        // RespondInvitationTask, and the result is whatever whenTrue returns for that task.
        Long userId = (Long) obj;
        return sharingInteractor.whenTrue(new RespondInvitationTask(sharingInteractor, userId, shareInvitation, firstUser));
    }

    @Override
    public void onComplete(Task task) {
        final AppRemoteConfig appRemoteConfig = (AppRemoteConfig) this.owner;
        final boolean firstUser = this.firstUser;
        final CompletableEmitter emitter = (CompletableEmitter) this.payload;
        if (firstUser) {    // 第一个用户（true）：
            // The emitter is completed here only when the flag is true; when it is false,
            // RemoteConfigFetchTask has already completed it.
            EventLogger.logEvent("first_user", null);
            emitter.onComplete();
        }
        // Runs on every completion, success or failure, and logs is_production_build with the
        // fixed string "true".
        final Bundle bundle = new Bundle();
        bundle.putString("is_production_build", String.valueOf(true));
        DateUtils2.analytics.logEvent("is_production_build", bundle);
    }

    @Override
    public Task then(Object obj) {
        ConfigCacheClient configCache = (ConfigCacheClient) this.owner;
        boolean firstUser = this.firstUser;
        ConfigContainer configSnapshot = (ConfigContainer) this.payload;
        if (firstUser) {
            synchronized (configCache) {
                // Cut: Firebase Remote Config's own step (ConfigCacheClient.put) set the cache's private cachedContainerTask here; this kind is never built by the app.
            }
        }
        // obj is ignored; the result is always an already completed task holding the snapshot
        // given at construction.
        return Tasks.forResult(configSnapshot);
    }
}
