package app.brochure.db;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.List;

/**
 * Queries over stored brochure overviews. The paged queries return DataSource factories so lists
 * load in pages.
 */
public interface BrochureOverviewDao {
  public void insert(BrochureOverview brochureOverview);

  public BrochureOverview findById(long id);

  public long getLatestInsertTimestamp();

  public void insertAll(List<BrochureOverview> brochures);

  public List<Long> getFavoriteIds();

  public int getPriorityById(long id);

  public void updateSortOrder(int order, long id);

  /**
   * followed is passed as an int, just as in observeByType and pagedByType.
   */
  public void deleteByType(int followed);

  public void deleteById(long id);

  public io.reactivex.Flowable<List<BrochureOverview>> observeById(long id);

  public void setFollowed(long id, boolean followed);

  public io.reactivex.Flowable<List<BrochureOverview>> observeByType(int followed);

  public DataSource.Factory<Integer, BrochureOverview> pagedByType(int followed);

  /**
   * Pages by category id instead of by followed state.
   */
  public DataSource.Factory<Integer, BrochureOverview> pagedByCategory(int categoryId);
}
