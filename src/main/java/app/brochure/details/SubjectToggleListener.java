/*
 * Publishes the option tied to a button into a BehaviorSubject whenever that button becomes
 * checked. Unchecking emits nothing, so the subject keeps the last checked option, which
 * BehaviorSubject replays to each new subscriber.
 */
package app.brochure.details;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import model.Identifiable;

public final class SubjectToggleListener implements MaterialButton.OnCheckedChangeListener {
    public final io.reactivex.subjects.BehaviorSubject subject;
    public final Identifiable option;

    public SubjectToggleListener(io.reactivex.subjects.BehaviorSubject subject, Identifiable option) {
        this.subject = subject;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean z10) {
        io.reactivex.subjects.BehaviorSubject subject = this.subject;
        Identifiable option = this.option;
        Intrinsics.checkNotNullParameter(subject, "$subject");
        Intrinsics.checkNotNullParameter(option, "$it");
        if (z10) {
            subject.onNext(option);
        }
    }
}
