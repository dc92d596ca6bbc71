/*
 * Tests DateUtils2's parsing of backend date strings, its day counting and its today/yesterday
 * checks. Every expected Date is built by the at helper in the default zone, so the tests agree
 * with the parser's local time.
 */
package dates;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Brochure validity labels count calendar days between now and the backend's dates. */
@RunWith(RobolectricTestRunner.class)
public class DateUtils2Test {

    /**
     * clear() zeroes the unset fields, including seconds and milliseconds, so Date equality is
     * exact. Months are 1-based here, hence the minus one: at(2024, 3, 5, 14) is 5 March 2024 at
     * 14:00:00.000.
     */
    private static Date at(int year, int month, int day, int hour) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month - 1, day, hour, 0);
        return calendar.getTime();
    }

    @Test
    public void readsTheBackendFormatsAndRefusesOthers() {
        assertEquals(at(2024, 3, 5, 14), DateUtils2.parseDate("2024-03-05T14:00:00"));
        // A date-only string parses to midnight of that day.
        assertEquals(at(2024, 3, 5, 0), DateUtils2.parseDate("2024-03-05"));
        // Formats other than the two ISO forms, and the empty string, return null rather than
        // throwing. parseMillis(null) also returns null.
        assertNull(DateUtils2.parseDate("05.03.2024"));
        assertNull(DateUtils2.parseDate(""));
        assertNull(DateUtils2.parseMillis(null));
        // DatePatterns takes an explicit pattern, so the dotted form that DateUtils2 refuses can
        // be read there.
        assertEquals(at(2024, 3, 5, 0), DatePatterns.parseDate("05.03.2024", "dd.MM.yyyy"));
    }

    @Test
    public void countsCalendarDaysNotHours() {
        // late evening to early next morning is one day, though only a few hours apart
        assertEquals(1L, DateUtils2.daysBetween(at(2024, 3, 5, 23), at(2024, 3, 6, 1)));
        // 01:00 to 23:00 on the same day counts 0, even though 22 hours pass.
        assertEquals(0L, DateUtils2.daysBetween(at(2024, 3, 5, 1), at(2024, 3, 5, 23)));
        // The count is signed: from the 5th back to the 2nd gives -3.
        assertEquals(-3L, DateUtils2.daysBetween(at(2024, 3, 5, 12), at(2024, 3, 2, 12)));
        // across the spring clock change (one day has 23 hours in many zones)
        assertEquals(7L, DateUtils2.daysBetween(at(2024, 3, 27, 12), at(2024, 4, 3, 12)));
        // A null second date counts as 0 days.
        assertEquals(0L, DateUtils2.daysBetween(at(2024, 3, 5, 12), null));
    }

    @Test
    public void tellsTodayAndYesterday() {
        Date now = new Date();
        // One second before today's midnight lands on yesterday.
        Date yesterday = new Date(DateUtils2.startOfDay(now).getTime() - 1000L);
        assertTrue(DateUtils2.isToday(now));
        assertFalse(DateUtils2.isYesterday(now));
        assertTrue(DateUtils2.isYesterday(yesterday));
        assertFalse(DateUtils2.isToday(yesterday));
    }
}
