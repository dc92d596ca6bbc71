/*
 * Room access for company offers: bulk insert, deletion of all offers of one publisher, and a
 * paged data source per publisher.
 */
package app.company.offers;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.company.CompanyOffer;

import java.util.List;

public interface CompanyOfferDao {
    void deleteByPublisher(long publisherId);

    void insertAll(List<CompanyOffer> list);

    DataSource.Factory<Integer, CompanyOffer> getOffersByPublisher(long publisherId);
}
