/*
 * One RxJava Cancellable that detaches a listener from what it was attached to, in three modes
 * fixed by the constructor. Kind 0 removes a chat message listener from a Firebase query, kind 1 a
 * value listener from a Firebase reference, and kind 2 a change listener from SharedPreferences.
 * Target and listener are stored as Object and cancel chooses the casts from kind, so kind must
 * always match the types passed in; the three constructors only ever set 0, 1 or 2.
 */
package app.chat3;

import android.content.SharedPreferences;

import com.google.firebase.database.ValueEventListener;

public final class ListenerDisposable implements io.reactivex.functions.Cancellable {
    public final int kind;
    public final Object target;
    public final Object listener;

    @Override
    public final void cancel() {
        // Kind 2 is handled by the default branch.
        switch (kind) {
            case 0:
                com.google.firebase.database.Query ref = (com.google.firebase.database.Query) this.target;
                ChatMessageListener listener = (ChatMessageListener) this.listener;
                tf.b_2.h(ref, "$ref");
                tf.b_2.h(listener, "$listener");
                // Removes the listener from the exact query object it was registered on, which is
                // the limited query ChatMessageSubscriber passes in.
                ref.removeEventListener(listener);
                return;
            case 1:
                com.google.firebase.database.DatabaseReference target = (com.google.firebase.database.DatabaseReference) this.target;
                ValueEventListener listener2 = (ValueEventListener) this.listener;
                tf.b_2.h(target, "$this_toFlowable");
                tf.b_2.h(listener2, "$listener");
                target.removeEventListener(listener2);
                return;
            default:
                SharedPreferences target2 = (SharedPreferences) this.target;
                SharedPreferences.OnSharedPreferenceChangeListener listener3 = (SharedPreferences.OnSharedPreferenceChangeListener) this.listener;
                tf.b_2.h(target2, "$this_flowable");
                tf.b_2.h(listener3, "$listener");
                target2.unregisterOnSharedPreferenceChangeListener(listener3);
                return;
        }
    }

    public ListenerDisposable(SharedPreferences sharedPreferences, SharedPreferences.OnSharedPreferenceChangeListener onSharedPreferenceChangeListener) {
        this.kind = 2;
        this.target = sharedPreferences;
        this.listener = onSharedPreferenceChangeListener;
    }

    public ListenerDisposable(com.google.firebase.database.DatabaseReference reference, ValueEventListener referenceValueListener) {
        this.kind = 1;
        this.target = reference;
        this.listener = referenceValueListener;
    }

    public ListenerDisposable(com.google.firebase.database.Query query, ChatMessageListener chatMessageListener) {
        this.kind = 0;
        this.target = query;
        this.listener = chatMessageListener;
    }
}
