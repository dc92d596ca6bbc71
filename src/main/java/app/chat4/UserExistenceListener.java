/*
 * Firebase value listener that completes a Single with the user's reference when the user's node
 * holds data, and otherwise fails it. A database error also becomes a failure.
 */
package app.chat4;

import app.callbacks.StringBuilders;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import io.reactivex.SingleEmitter;

public final class UserExistenceListener implements ValueEventListener {
    public final SingleEmitter<DatabaseReference> emitter;
    public final DatabaseReference userRef;
    public final String userId;

    public UserExistenceListener(SingleEmitter<DatabaseReference> emitter, DatabaseReference userRef, String userId) {
        this.emitter = emitter;
        this.userRef = userRef;
        this.userId = userId;
    }

    @Override
    public void onCancelled(DatabaseError error) {
        tf.b_2.h(error, "error");
        SingleEmitter<DatabaseReference> emitter = this.emitter;
        tf.b_2.g(emitter, "emitter");
        emitter.onError(error.toException());
    }

    @Override
    public void onDataChange(com.google.firebase.database.DataSnapshot snapshot) {
        tf.b_2.h(snapshot, "snapshot");
        // A snapshot holding data counts as proof that the user exists.
        if (!snapshot.a.n.isEmpty()) {

            this.emitter.onSuccess(this.userRef);
            return;
        }
        // An empty node fails with an IllegalArgumentException naming the id, for example "User 42
        // doesn't exist".
        this.emitter.onError(new IllegalArgumentException(StringBuilders.concat(android.support.v4.media.d_2.a("User "), this.userId, " doesn't exist")));
    }
}
