/*
 * Checks, against the app's alert store reached through ServiceLocator, how the unread flag and
 * the unseen count react to inserts, to opening one alert and to marking all read, and checks the
 * alert diff callback's payloads. The database test runs its whole sequence on one worker thread
 * through onIo, and its steps depend on one another in order: each assertion sees the rows the
 * earlier steps left behind. The diff test needs no database.
 */
package app.alerts2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import alerts.AlertDao;
import app.account.AccountViewModel;
import app.account.ClearAlertsAction;
import app.account.DismissAlertAction;
import app.account.PendingRegistrationTask;
import app.di.ServiceLocator;

import com.sydara.sydara.v2.alert.media.UserAlert;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Which alerts count as unread, and which ones opening an alert or "mark all read" marks seen. */
@RunWith(RobolectricTestRunner.class)
public class AlertRulesTest {

    /**
     * Builds an alert with the given id, source and seen flag; its order is the id cast to int.
     */
    private static UserAlert alert(long id, long sourceId, boolean seen) {
        UserAlert alert = new UserAlert();
        alert.setId(id);
        alert.setSourceId(sourceId);
        alert.setSeen(seen);
        alert.setOrder((int) id);
        return alert;
    }

    /** Room refuses the main thread, which is the test's thread under Robolectric; the app runs these on io. */
    private static <T> T onIo(Callable<T> work) throws Exception {
        // A fresh single-thread executor per call; get() blocks the test thread until the work
        // ends and rethrows any failure inside it wrapped in an ExecutionException, so a failed
        // assertion there still fails the test.
        ExecutorService io = Executors.newSingleThreadExecutor();
        try {
            return io.submit(work).get();
        } finally {
            // Lets the worker thread end once the work is done, so repeated calls leave no threads
            // running.
            io.shutdown();
        }
    }

    @Test
    public void openingAnAlertMarksEveryAlertAboutItsSourceSeenAndMarkAllReadTheRest() throws Exception {
        onIo(() -> {
            seenRules();
            return null;
        });
    }

    private static void seenRules() throws Exception {
        AccountViewModel account = ServiceLocator.INSTANCE.getSecureStore();
        AlertDao dao = account.userAlertsRepository.getAlertDao();
        // Emptied first, so rows already in the shared store cannot change the counts below.
        dao.clear();
        PendingRegistrationTask hasUnread = new PendingRegistrationTask(account, 0);
        dao.insert(Collections.singletonList(alert(1, 301, true)));
        assertFalse((Boolean) hasUnread.call());

        // Now alerts 2 and 3 (source 301) and 4 (source 302) are unseen and alert 1 is seen: three
        // unseen.
        dao.insert(Arrays.asList(alert(2, 301, false), alert(3, 301, false), alert(4, 302, false)));
        assertEquals(3, dao.getUnseenCount());
        assertTrue((Boolean) hasUnread.call());

        // opening one alert (after the server took it) marks every alert about the same news source seen
        new DismissAlertAction(account, alert(2, 301, false)).invoke();
        // Alerts 2 and 3 share source 301 and both turn seen; only alert 4 (source 302) is left,
        // hence 1.
        assertEquals(1, dao.getUnseenCount());
        assertTrue((Boolean) hasUnread.call());

        // Marks the last unseen alert, 4, seen, so the count drops to 0 and call() turns false.
        new ClearAlertsAction(account).invoke();
        assertEquals(0, dao.getUnseenCount());
        assertFalse((Boolean) hasUnread.call());
    }

    @Test
    public void onlyAChangedSeenFlagRebindsTheSeenDot() {
        UserAlert unseen = alert(5, 301, false);
        UserAlert seen = alert(5, 301, true);
        // Same id 5, so the items match; the differing seen flag alone makes the contents differ.
        assertTrue(AlertDiffUtil.ITEM_CALLBACK.areItemsTheSame(unseen, seen));
        assertFalse(AlertDiffUtil.ITEM_CALLBACK.areContentsTheSame(unseen, seen));
        assertEquals(Collections.singletonList(UserAlertsAdapter.Payload.SEEN_CHANGE),
                AlertDiffUtil.ITEM_CALLBACK.getChangePayload(unseen, seen));
        // Two alerts with equal fields give an empty payload list, so nothing is rebound.
        assertEquals(Collections.emptyList(), AlertDiffUtil.ITEM_CALLBACK.getChangePayload(seen, alert(5, 301, true)));
    }
}
