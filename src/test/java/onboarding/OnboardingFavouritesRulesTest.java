package onboarding;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import app.di.ServiceLocator;
import app.prefs.AppPreferences;

import com.google.android.gms.tasks.Tasks;
import com.sydara.sydara.v2.company.Company;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Executors;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The onboarding's minimum of favourite companies (remote value onboarding_min_favorites, here 2). */
@RunWith(RobolectricTestRunner.class)
// A sandbox of its own (the instrumented package is only its key): the service locator's singletons outlive each
// test's application, and other tests leave the followed companies' store behind.
@Config(instrumentedPackages = {"onboarding"})
public class OnboardingFavouritesRulesTest {

    private OnboardingFlow flow;

    @Before
    public void minimumOfTwo() throws Exception {
        flow = ServiceLocator.INSTANCE.getOnboardingFlow();
        // Tasks.await refuses the main thread, which is the test's thread under Robolectric
        Executors.newSingleThreadExecutor().submit(() -> Tasks.await(flow.remoteConfig.remoteConfig
                .setDefaultsAsync(Collections.singletonMap("onboarding_min_favorites", 2L)))).get();
        assertEquals(2L, flow.remoteConfig.getMinFavorites());
    }

    private boolean shownAfterConfigureWithFollowed(int followed) {
        List<Company> companies = new ArrayList<>();
        for (int i = 1; i <= followed; i++) {
            Company company = new Company();
            company.setId(i);
            company.setPublisherId(i);
            companies.add(company);
        }
        flow.followedCompanies.followedCompanies.save(companies);
        AppPreferences prefs = flow.prefs;
        prefs.firstLoad.setValue(prefs, AppPreferences.PROPERTIES[3], Boolean.FALSE);
        prefs.onboardingShown.setValue(prefs, AppPreferences.PROPERTIES[4], Boolean.TRUE);
        flow.onConfigure();
        return prefs.isOnboardingShown();
    }

    /** OnboardingFlow.onConfigure, at each start: onboarding already shown opens again while too few are followed. */
    @Test
    public void onboardingComesBackWhileFewerCompaniesAreFollowedThanTheMinimum() {
        assertFalse(shownAfterConfigureWithFollowed(1));
        assertTrue(shownAfterConfigureWithFollowed(2));
    }
}
