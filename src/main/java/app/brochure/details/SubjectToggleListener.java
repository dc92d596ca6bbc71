package app.brochure.details;

import com.google.android.material.button.MaterialButton;

import kotlin.jvm.internal.Intrinsics;

import toggle.ToggleOption;

/**
 * Sends its option to the subject when its button becomes checked.
 */
public final class SubjectToggleListener implements MaterialButton.OnCheckedChangeListener {
    public final io.reactivex.subjects.BehaviorSubject subject;
    public final ToggleOption option;

    public SubjectToggleListener(io.reactivex.subjects.BehaviorSubject subject, ToggleOption option) {
        this.subject = subject;
        this.option = option;
    }

    @Override
    public final void onCheckedChanged(MaterialButton materialButton, boolean z10) {
        io.reactivex.subjects.BehaviorSubject subject = this.subject;
        ToggleOption option = this.option;
        Intrinsics.checkNotNullParameter(subject, "$subject");
        Intrinsics.checkNotNullParameter(option, "$it");
        // Unchecking is ignored, so the subject only ever receives selections.
        if (z10) {
            subject.onNext(option);
        }
    }
}
