package app.maintenance;

import com.sydara.sydara.v2.maintenance.MaintenanceMessage;

import jj.h_2;

import uk.p_2;

import app.util.i_2;

public final class MaintenanceMessageMapper extends i_2 implements p_2 {
    /**
     * Stateless, so one shared instance serves every caller.
     */
    public static final MaintenanceMessageMapper INSTANCE = new MaintenanceMessageMapper();

    public MaintenanceMessageMapper() {
        super(2);
    }

    @Override
    public Object f(Object obj, Object obj2) {
        h_2 emitter = (h_2) obj;
        he.a_2 snapshot = (he.a_2) obj2;
        tf.b_2.h(emitter, "emitter");
        tf.b_2.h(snapshot, "snapshot");
        MaintenanceMessage maintenanceMessage = qe.b_2.b(snapshot.a.n.getValue(), MaintenanceMessage.class);
        // When the snapshot yields no message, a default MaintenanceMessage goes to the emitter
        // instead, so the emitter always gets a value.
        emitter.e(maintenanceMessage == null ? new MaintenanceMessage(false, null, null, 7, null) : maintenanceMessage);
        return kk.l_2.a;
    }
}
