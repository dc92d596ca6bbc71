/*
 * Boolean comparator over NewsMessage publisher ids, used by SearchResultCallable to move matching
 * messages to the front.
 */
package app.shopping.search;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;

import java.util.Comparator;

/**
 * Orders the messages of the given publisher before all others.
 */
public final class PublisherComparator<T> implements Comparator<T> {

    public final long publisherId;

    public PublisherComparator(final long publisherId) {
        this.publisherId = publisherId;
    }

    @Override
    public final int compare(final T t, final T t2) {
        final long publisherId = this.publisherId;
        // The arguments are swapped so that true sorts first: if t matches and t2 does not,
        // compareValues(false, true) is negative and t comes first; two matches or two non-matches
        // give 0.
        return kotlin.comparisons.ComparisonsKt.compareValues(((NewsMessage) t2).getPublisherId() == publisherId, ((NewsMessage) t).getPublisherId() == publisherId);
    }
}
