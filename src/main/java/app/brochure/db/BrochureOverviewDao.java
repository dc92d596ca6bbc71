/*
 * Declares the Room-backed operations on brochure overview rows: inserts, deletes, flag updates,
 * single lookups, RxJava Flowable streams and paging DataSource factories. Each default method is
 * a one-line alias that forwards to a single abstract method, so all real behaviour lives in the
 * implementing class.
 */
package app.brochure.db;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import java.util.List;

public interface BrochureOverviewDao {
  public void insert(BrochureOverview brochureOverview);

  public default BrochureOverview findById(long id) { return getById(id); }

  public default long getLatestInsertTimestamp() { return getMaxInsertDateTimestamp(); }

  public void insertAll(List<BrochureOverview> brochures);

  /**
   * Returns exactly what getUnreadIds returns.
   */
  public default List<Long> getFavoriteIds() { return getUnreadIds(); }

  public int getPriorityById(long id);

  public void updateSortOrder(int order, long id);

  /**
   * The followed argument is passed on as the sort order of the one-argument deleteBySortOrder.
   */
  public default void deleteByType(int followed) { deleteBySortOrder(followed); }

  public void deleteById(long id);

  /**
   * The id given here reaches observeByPublisher as a publisher id.
   */
  public default io.reactivex.Flowable<List<BrochureOverview>> observeById(long id) { return observeByPublisher(id); }

  public default void setFollowed(long id, boolean followed) { updateFollowed(id, followed); }

  public default io.reactivex.Flowable<List<BrochureOverview>> observeByType(int followed) { return observeBySortOrder(followed); }

  /**
   * Goes to getFollowedBySortOrder, whereas pagedByCategory goes to getBySortOrder.
   */
  public default DataSource.Factory<Integer, BrochureOverview> pagedByType(int followed) { return getFollowedBySortOrder(followed); }

  /**
   * The category id is passed on as the sort order of getBySortOrder.
   */
  public default DataSource.Factory<Integer, BrochureOverview> pagedByCategory(int categoryId) { return getBySortOrder(categoryId); }

  // The queries as the Room implementation (BrochureOverviewDaoImpl) names them; the names above hand on to them.

  public void deleteBySortOrder(int sortOrder);

  public void deleteBySortOrderAndPublisher(int sortOrder, long publisherId);

  public void updateFollowed(long publisherId, boolean followed);

  public void markAsRead(long id);

  public BrochureOverview getById(long brochureId);

  public long getMaxInsertDateTimestamp();

  public List<Long> getUnreadIds();

  public io.reactivex.Flowable<List<BrochureOverview>> observeByPublisher(long publisherId);

  public int getDistance(long publisherId);

  public DataSource.Factory<Integer, BrochureOverview> getBySortOrder(int sortOrder);

  public DataSource.Factory<Integer, BrochureOverview> getFollowedBySortOrder(int sortOrder);

  public io.reactivex.Flowable<List<BrochureOverview>> observeBySortOrder(int sortOrder);

  public default BrochureOverview getOverview(long id) { return getById(id); }

  public default void insertOverview(BrochureOverview brochureOverview) { insert(brochureOverview); }

  public default void insertOverviews(List<BrochureOverview> brochures) { insertAll(brochures); }

  /**
   * Two-argument overload of deleteBySortOrder that forwards to deleteBySortOrderAndPublisher. The
   * one-argument form takes no publisher id.
   */
  public default void deleteBySortOrder(int sortOrder, long publisherId) { deleteBySortOrderAndPublisher(sortOrder, publisherId); }
}
