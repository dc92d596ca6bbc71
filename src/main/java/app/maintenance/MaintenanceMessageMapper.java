/*
 * Maps a Firebase DataSnapshot to a MaintenanceMessage and pushes it into an RxJava
 * FlowableEmitter. It is a two-argument Kotlin function: the first argument is the emitter and the
 * second is the snapshot. A shared INSTANCE is provided for callers that need no state.
 */
package app.maintenance;

import com.sydara.sydara.v2.maintenance.MaintenanceMessage;

import io.reactivex.FlowableEmitter;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

public final class MaintenanceMessageMapper extends Lambda implements Function2 {
    public static final MaintenanceMessageMapper INSTANCE = new MaintenanceMessageMapper();

    public MaintenanceMessageMapper() {
        super(2);
    }

    @Override
    public Object invoke(Object obj, Object obj2) {
        FlowableEmitter emitter = (FlowableEmitter) obj;
        com.google.firebase.database.DataSnapshot snapshot = (com.google.firebase.database.DataSnapshot) obj2;
        tf.b_2.h(emitter, "emitter");
        tf.b_2.h(snapshot, "snapshot");
        MaintenanceMessage maintenanceMessage = com.google.firebase.database.core.utilities.encoding.CustomClassMapper.b(snapshot.a.n.getValue(), MaintenanceMessage.class);
        // If the mapping yields null, an empty MaintenanceMessage is emitted instead, so each
        // invocation emits exactly one non-null item.
        emitter.onNext(maintenanceMessage == null ? new MaintenanceMessage() : maintenanceMessage);
        return kotlin.Unit.INSTANCE;
    }
}
