/*
 * Stores six values in public, non-final Object fields. accept() casts them back to location types
 * at call time, so it needs the object built by the constructor at the bottom. accept() wraps
 * source, sink, mapper and filter in a ComponentHolder and pairs it with the given
 * TaskCompletionSource in a zzam. It then copies the client's tag onto scheduler. Last, it
 * registers scheduler, observer and the zzam with the LocationClient's helper while holding that
 * helper's lock.
 */
package app.ui.bindings;

import android.widget.ImageView;
import com.google.android.gms.location.zzap;
import com.google.android.gms.location.zzan;
import com.google.android.gms.location.zzam;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import bb.LocationClient;
import com.google.android.gms.internal.location.zzba;

import com.google.android.material.progressindicator.CircularProgressIndicator;


import javax.inject.Provider;
import com.google.android.play.core.internal.cm;

import java.util.Objects;

import api.internal.ResultConsumer;

import app.core.ComponentHolder;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;

import com.google.android.gms.tasks.TaskCompletionSource;

/**
 * Holds six values whose meaning depends on the constructor: the views of a layout, the parts of a
 * remote call that registers a listener.
 */
public final class SubscriptionTask implements ResultConsumer
{
    /**
     * The fields can be reassigned after construction; accept() reads whatever they hold when it
     * runs.
     */
    public Object source;
    public Object sink;
    public Object mapper;
    public Object filter;
    public Object scheduler;
    public Object observer;

    public SubscriptionTask(ConstraintLayout source, ImageView sink, TextView mapper, Group filter,
                            CircularProgressIndicator scheduler, RecyclerView observer) {
        this.source = source;
        this.sink = sink;
        this.mapper = mapper;
        this.filter = filter;
        this.scheduler = scheduler;
        this.observer = observer;
    }

    @Override
    public void accept(Object locationClient, Object createLocationRequest) {
        final FusedLocationProviderClient is2 = (FusedLocationProviderClient) this.source;
        final zzap sls = (zzap) this.sink;
        final LocationCallback cls = (LocationCallback) this.mapper;
        final zzan r = (zzan) this.filter;
        final zzba plr = (zzba) this.scheduler;
        final com.google.android.gms.common.api.internal.ListenerHolder ct = (com.google.android.gms.common.api.internal.ListenerHolder) this.observer;

        final LocationClient gac = (LocationClient) locationClient;
        final TaskCompletionSource viewModel = (TaskCompletionSource) createLocationRequest;

        // A null source throws here, before anything is built or registered.
        Objects.requireNonNull(is2);
        final zzam flr =
                new zzam(viewModel, new ComponentHolder(is2, sls, cls, r));
        // Set before registration, so the registered scheduler already carries the client's tag.
        plr.tag = is2.tag;
        // The lock keeps this registration from interleaving with other code that locks the same
        // helper.
        synchronized (gac.clientHelper)
        {
            gac.clientHelper.register(plr, ct, flr);
        }
    }

    public SubscriptionTask(FusedLocationProviderClient source, zzap sink, LocationCallback mapper, zzan filter,
                            zzba scheduler, com.google.android.gms.common.api.internal.ListenerHolder observer) {
        this.source = source;
        this.sink = sink;
        this.mapper = mapper;
        this.filter = filter;
        this.scheduler = scheduler;
        this.observer = observer;
    }
}
