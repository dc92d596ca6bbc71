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

import modules.DependencyFactory;

/**
 * Holds six values whose meaning depends on the constructor: the views of a layout, the parts of a
 * remote call that registers a listener, or a graph of providers.
 */
public final class SubscriptionTask implements ResultConsumer
{
    /**
     * These slots are untyped so that each constructor can fill them differently. accept() casts
     * them to the remote-call types, so only an instance made by the second constructor can
     * accept; any other instance throws ClassCastException.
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

        // Fails with a NullPointerException before the forwarder is built when the source slot is
        // empty.
        Objects.requireNonNull(is2);
        final zzam flr =
                new zzam(viewModel, new ComponentHolder(is2, sls, cls, r));
        // The request state takes the client's tag before registration, so register() sees it.
        plr.tag = is2.tag;
        // Registration holds the helper's monitor, so it is serialized with any other code that
        // locks the same helper.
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

    /**
     * Fields are built in dependency order: mapper reads source and sink, scheduler reads mapper,
     * filter and source, and observer reads scheduler. Reordering would pass a null field to a
     * factory.
     */
    public SubscriptionTask(com.google.android.play.core.appupdate.g module) {
        com.google.android.play.core.appupdate.i moduleProvider = new com.google.android.play.core.appupdate.i(module);
        // source is the only provider that is not wrapped in a SingletonProvider.
        this.source = moduleProvider;
        Provider sinkProvider = new DependencyFactory((Provider) moduleProvider, (char[]) null, 0);
        Object unset = cm.UNSET;
        // Each factory is wrapped in a SingletonProvider unless it already is one.
        if (!(sinkProvider instanceof cm)) {
            // The instanceof check keeps a SingletonProvider from being wrapped twice.
            sinkProvider = new cm<>(sinkProvider);
        }
        sink = sinkProvider;
        Provider sourceProvider = (Provider) this.source;
        Provider mapperProvider = new com.google.android.play.core.appupdate.q(sourceProvider, sinkProvider);
        this.mapper = !(mapperProvider instanceof cm) ? new cm<>(mapperProvider) : mapperProvider;
        Provider sourceProvider1 = (Provider) this.source;
        Provider filterProvider = new DependencyFactory(sourceProvider1, (byte[]) null, 0);
        if (!(filterProvider instanceof cm)) {
            filterProvider = new cm<>(filterProvider);
        }
        filter = filterProvider;
        Provider currentMapper = (Provider) this.mapper;
        Provider sourceProvider2 = (Provider) this.source;
        Provider schedulerProvider = new com.google.android.play.core.appupdate.f(currentMapper, filterProvider, sourceProvider2, 0);
        if (!(schedulerProvider instanceof cm)) {
            schedulerProvider = new cm<>(schedulerProvider);
        }
        scheduler = schedulerProvider;
        Provider observerProvider = new DependencyFactory(schedulerProvider, 0);
        observer = !(observerProvider instanceof cm) ? new cm<>(observerProvider) : observerProvider;
    }
}
