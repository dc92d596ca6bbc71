package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonClass;

/**
 * Data for changing the signed-in user's password: the current one and the new one, typed twice.
 */
@JsonClass(generateAdapter = true)
public final class ChangePasswordBody {
  public final String oldPassword;
  public final String newPassword;
  public final String confirmPassword;

  public ChangePasswordBody(String oldPassword, String newPassword, String confirmPassword) {
    this.oldPassword = oldPassword;
    this.newPassword = newPassword;
    this.confirmPassword = confirmPassword;
  }
}
