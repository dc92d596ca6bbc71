package app.chat4;

import app.callbacks.StringBuilders;
import he.b_2;
import he.f_2;
import he.r_2;
import io.reactivex.SingleEmitter;

public final class UserExistenceListener implements r_2 {
    public final SingleEmitter<f_2> emitter;
    public final f_2 userRef;
    public final String userId;

    public UserExistenceListener(SingleEmitter<f_2> emitter, f_2 userRef, String userId) {
        this.emitter = emitter;
        this.userRef = userRef;
        this.userId = userId;
    }

    @Override
    public void a(b_2 error) {
        tf.b_2.h(error, "error");
        SingleEmitter<f_2> emitter = this.emitter;
        tf.b_2.g(emitter, "emitter");
        // Read errors are forwarded to the emitter as failures.
        emitter.onError(error.b());
    }

    @Override
    public void b(he.a_2 snapshot) {
        tf.b_2.h(snapshot, "snapshot");
        // A non-empty snapshot means the user node exists, so its reference is passed on.
        // Otherwise the emitter fails with an IllegalArgumentException naming the id.
        if (!snapshot.a.n.isEmpty()) {

            this.emitter.onSuccess(this.userRef);
            return;
        }
        this.emitter.onError(new IllegalArgumentException(StringBuilders.concat(android.support.v4.media.d_2.a("User "), this.userId, " doesn't exist")));
    }
}
