/*
 * Storage contract for news messages: bulk insert, a paged read source, a follow-flag update keyed
 * by a long, and deleting every row.
 */
package app.newsmessage;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.brochure.newsmessage.NewsMessage;

import java.util.List;

public interface NewsMessageDao {
    void clear();

    DataSource.Factory<Integer, NewsMessage> getNewsMessageFactory();

    void insert(List<NewsMessage> list);

    void updateFollowed(long j, boolean z);
}
