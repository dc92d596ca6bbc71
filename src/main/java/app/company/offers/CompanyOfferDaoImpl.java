package app.company.offers;

import androidx.paging.DataSource;

import com.sydara.sydara.v2.company.CompanyOffer;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import app.coroutine.b0_2;
import app.coroutine.r_2;
import app.coroutine.v_2;

/**
 * DAO over the CompanyOffer table. Each insert batch and each delete runs in its own transaction
 * on __db.
 */
public final class CompanyOfferDaoImpl implements CompanyOfferDao {
   public final r_2 __db;
   public final b0_2 __deleteStatement;
   public final s1.j_2<CompanyOffer> __insertionAdapterOfCompanyOffer;

   public CompanyOfferDaoImpl(r_2 BusinessExt) {
      this.__db = BusinessExt;
      // INSERT OR REPLACE overwrites a row whose key already exists instead of failing, so
      // reloading the same offers does not raise conflicts.
      this.__insertionAdapterOfCompanyOffer = new s1.j_2<CompanyOffer>(BusinessExt) {
         @Override
         public String b() {
            return "INSERT OR REPLACE INTO `CompanyOffer` (`itemFileDetailId`,`page`,`itemFileId`,`itemId`,`publisherId`,`itemTypeId`,`categories`,`fileCount`,`companyId`,`companyTypeId`,`isFollowed`,`publisherName`,`publisherNameNormalized`,`homePage`,`id`,`manufacturer`,`title`,`price`,`oldPrice`,`bargainPercent`,`description`,`categoryId`,`masterCategoryId`,`autoNewsLevel`,`webPage`,`webPageUrlNotFound`,`pictureUrl`,`pictureUrlNotFound`,`validDateFrom`,`validDateUntil`,`insertDate`,`data`,`order`,`validityText`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
         }

         @Override
         public void d(v1.e_2 dbInt, CompanyOffer value) {
            dbInt.i0(1, value.getItemFileDetailId());
            dbInt.i0(2, (long)value.getPage());
            dbInt.i0(3, value.getItemFileId());
            dbInt.i0(4, value.getItemId());
            dbInt.i0(5, value.getPublisherId());
            dbInt.i0(6, (long)value.getItemTypeId());
            // Nullable fields bind SQL NULL instead of skipping the index, so every placeholder
            // always gets a value.
            if (value.getCategories() == null) {
               dbInt.I(7);
            } else {
               dbInt.x(7, value.getCategories());
            }

            dbInt.i0(8, (long)value.getFileCount());
            dbInt.i0(9, value.getCompanyId());
            dbInt.i0(10, (long)value.getCompanyTypeId());
            // Booleans are stored as 1 or 0, like webPageUrlNotFound and pictureUrlNotFound.
            dbInt.i0(11, (long)(value.isFollowed() ? 1 : 0));
            if (value.getPublisherName() == null) {
               dbInt.I(12);
            } else {
               dbInt.x(12, value.getPublisherName());
            }

            if (value.getPublisherNameNormalized() == null) {
               dbInt.I(13);
            } else {
               dbInt.x(13, value.getPublisherNameNormalized());
            }

            if (value.getHomePage() == null) {
               dbInt.I(14);
            } else {
               dbInt.x(14, value.getHomePage());
            }

            // id is nullable, so an offer can be stored with a NULL id.
            if (value.getId() == null) {
               dbInt.I(15);
            } else {
               dbInt.i0(15, value.getId());
            }

            if (value.getManufacturer() == null) {
               dbInt.I(16);
            } else {
               dbInt.x(16, value.getManufacturer());
            }

            if (value.getTitle() == null) {
               dbInt.I(17);
            } else {
               dbInt.x(17, value.getTitle());
            }

            // price and bargainPercent have no null branch, unlike oldPrice.
            dbInt.L(18, value.getPrice());
            if (value.getOldPrice() == null) {
               dbInt.I(19);
            } else {
               dbInt.L(19, value.getOldPrice());
            }

            dbInt.L(20, value.getBargainPercent());
            if (value.getDescription() == null) {
               dbInt.I(21);
            } else {
               dbInt.x(21, value.getDescription());
            }

            dbInt.i0(22, (long)value.getCategoryId());
            dbInt.i0(23, (long)value.getMasterCategoryId());
            dbInt.i0(24, (long)value.getAutoNewsLevel());
            if (value.getWebPage() == null) {
               dbInt.I(25);
            } else {
               dbInt.x(25, value.getWebPage());
            }

            dbInt.i0(26, (long)(value.getWebPageUrlNotFound() ? 1 : 0));
            if (value.getPictureUrl() == null) {
               dbInt.I(27);
            } else {
               dbInt.x(27, value.getPictureUrl());
            }

            dbInt.i0(28, (long)(value.getPictureUrlNotFound() ? 1 : 0));
            if (value.getValidDateFrom() == null) {
               dbInt.I(29);
            } else {
               dbInt.x(29, value.getValidDateFrom());
            }

            if (value.getValidDateUntil() == null) {
               dbInt.I(30);
            } else {
               dbInt.x(30, value.getValidDateUntil());
            }

            if (value.getInsertDate() == null) {
               dbInt.I(31);
            } else {
               dbInt.x(31, value.getInsertDate());
            }

            if (value.getData() == null) {
               dbInt.I(32);
            } else {
               dbInt.x(32, value.getData());
            }

            // order feeds the ORDER BY of getOffersByPublisher.
            dbInt.i0(33, (long)value.getOrder());
            if (value.getValidityText() == null) {
               dbInt.I(34);
            } else {
               dbInt.x(34, value.getValidityText());
            }

         }
      };
      this.__deleteStatement = new b0_2(BusinessExt) {
         @Override
         public String b() {
            // Removes every cached offer of one publisher. Parameter 1 is the publisherId.
            return "DELETE FROM CompanyOffer WHERE publisherId== ?";
         }
      };
      new AtomicBoolean(false);
   }

   @Override
   public void insertAll(List<CompanyOffer> list) {
      this.__db.b();
      r_2 BusinessExt = this.__db;
      BusinessExt.a();
      BusinessExt.h();

      try {
         // o() is reached only when every row is inserted. i() in finally runs either way, so a
         // failed batch ends its transaction without reaching o().
         this.__insertionAdapterOfCompanyOffer.e(list);
         this.__db.o();
      } finally {
         this.__db.i();
      }

   }

   @Override
   public void deleteByPublisher(long publisherId) {
      this.__db.b();
      // The delete statement is shared across calls. It is bound afresh each time before it runs.
      v1.e_2 statement = this.__deleteStatement.a();
      statement.i0(1, publisherId);
      r_2 db = this.__db;
      db.a();
      db.h();

      try {
         // Same pattern as insertAll: o() only after the delete succeeds, and i() always.
         statement.B();
         this.__db.o();
      } finally {
         this.__db.i();
         // Hand the shared statement back if it is the cached one
         b0_2 deleteStatement = this.__deleteStatement;
         if (statement == deleteStatement.c) {
            deleteStatement.a.set(false);
         }
      }

   }

   @Override
   public DataSource.Factory<Integer, CompanyOffer> getOffersByPublisher(long publisherId) {
      // publisherId is bound once here, so every data source from this factory reads that
      // publisher only, ordered by ascending `order`.
      final v_2 _statement = v_2.d("SELECT * FROM CompanyOffer WHERE publisherId == ? ORDER BY `order` ASC", 1);
      _statement.i0(1, publisherId);
      return new DataSource.Factory<Integer, CompanyOffer>() {
         @Override
         public DataSource create() {
            // Each create() gives a new data source, and all of them share the one bound
            // statement.
            return new CompanyOfferDataSource(this, __db, _statement, false, true, "CompanyOffer");
         }
      };
   }
}
