package com.sydara.sydara.v2.db;

import brochuredb.BrochureDao;
import categorydb.CategoryDao;
import colordb.ColorDao;
import companydb.CompanyDao;
import dbmigrations.Migrations;
import followdb.CompanyFollowDao;
import historydb.SearchHistoryDao;
import app.newsmessage.NewsMessageDao;
import pagedb.PageDao;
import productdb.ProductDao;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;
import app.shoppinglist3.ShoppingListDao;
import suggestiondb.SuggestionDao;
import userdb.UserDao;

/**
 * Room supplies the concrete subclass and implements each abstract DAO accessor below.
 */
public abstract class AppDatabase extends RoomDatabase {
   public static final AppDatabase instance = null;
   /**
    * Schema migration steps are kept in one fixed list. A step for a new schema version has to be
    * added here to be part of it.
    */
   public static final Migration[] migrations = {Migrations.FIRST, Migrations.SECOND, Migrations.THIRD,
           Migrations.FOURTH, Migrations.FIFTH, Migrations.SIXTH, Migrations.SEVENTH, Migrations.EIGHTH,
           Migrations.NINTH, Migrations.TENTH};

   public abstract BrochureDao brochureDao();

   public abstract CategoryDao categoryDao();

   public abstract ColorDao colorDao();

   public abstract CompanyDao companyDao();

   public abstract CompanyFollowDao companyFollowDao();

   public abstract NewsMessageDao newsMessageDao();

   public abstract PageDao pageDao();

   public abstract ProductDao productDao();

   public abstract SearchHistoryDao searchHistoryDao();

   public abstract ShoppingListDao shoppingListDao();

   public abstract SuggestionDao suggestionDao();

   public abstract UserDao userDao();
}
