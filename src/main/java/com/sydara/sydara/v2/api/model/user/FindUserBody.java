package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonClass;

/**
 * Data for finding a user (or other users) to a query.
 */
@JsonClass(generateAdapter = true)
public final class FindUserBody {
  public final String query;

  /**
   * There is no null check here. The adapter rejects a null query before construction.
   */
  public FindUserBody(String query) {
    this.query = query;
  }
}
