/*
 * Lists the company sort choices, and each one carries the string resource id for its title in the
 * public field titleResId.
 */
package com.sydara.sydara.v2.company;

import com.sydara.sydara.R;

public enum CompanySort {
   TOP_RETAILERS(R.string.company_sort_top_retailers),
   FOLLOWING(R.string.company_sort_following),
   CATEGORIES(R.string.company_sort_by_categories),
   AZ(R.string.company_sort_all),
   ALL_FOLLOWERS(R.string.company_sort_by_all_followers);

   public final int titleResId;

   private CompanySort(int titleResId) {
      this.titleResId = titleResId;
   }
}
