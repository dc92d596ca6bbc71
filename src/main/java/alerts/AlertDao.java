/*
 * Declares storage operations for user alerts: bulk insert, clearing, counting unseen ones, paged
 * reading, and marking alerts seen.
 */
package alerts;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.alert.media.UserAlert;

import java.util.List;

public interface AlertDao {

    void insert(List<UserAlert> data);

    void clear();

    int getUnseenCount();

    DataSource.Factory<Integer, UserAlert> getAlertsFactory();

    void markAllSeen();

    void markSeenBySource(long sourceId);
}
