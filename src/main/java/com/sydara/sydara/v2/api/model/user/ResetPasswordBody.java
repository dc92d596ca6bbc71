package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonClass;

/**
 * Data for setting a new password after a reset link: the account's email, the new password typed twice and the
 * token of the link.
 */
@JsonClass(generateAdapter = true)
public final class ResetPasswordBody {
  public final String email;
  public final String password;
  public final String confirmPassword;
  public final String token;

  public ResetPasswordBody(String email, String password, String confirmPassword, String token) {
    this.email = email;
    this.password = password;
    this.confirmPassword = confirmPassword;
    this.token = token;
  }
}
