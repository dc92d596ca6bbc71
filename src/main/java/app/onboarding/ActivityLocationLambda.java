/*
 * Receives a Location from activityHelper.start and turns it into a location request on the
 * onboarding view model. The view model's location repository builds a Completable. That
 * Completable is wrapped in a ViewModelRetryAction and handed to the view model's addDisposable,
 * so its outcome can drive the loading flag.
 */
package app.onboarding;

import android.location.Location;

import com.sydara.sydara.v2.ui.onboarding.OnboardingActivity;

import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import io.reactivex.Completable;

public final class ActivityLocationLambda extends Lambda<Unit> implements Function1<Location, Unit> {
    public final OnboardingActivity activity;

    public ActivityLocationLambda(OnboardingActivity onboardingActivity) {
        super(1);
        this.activity = onboardingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public Unit invoke(Location location) {
        Location location2 = location;
        Intrinsics.checkNotNullParameter(location2, "location");
        OnboardingActivity this$0 = this.activity;
        int i = OnboardingActivity.DEFAULT_INDEX;
        final OnboardingViewModel viewModel = this$0.getOnboardingViewModel();
        Objects.requireNonNull(viewModel);
        Intrinsics.checkNotNullParameter(location2, "location");
        // Only the Completable is built here; ViewModelRetryAction.invoke is what pairs it with
        // ViewModelErrorLambda and ViewModelDoneLambda.
        Completable createRequest = viewModel.locationRepository.createRequest(location2);
        viewModel.addDisposable(new ViewModelRetryAction(createRequest, viewModel));
        return Unit.INSTANCE;
    }
}
