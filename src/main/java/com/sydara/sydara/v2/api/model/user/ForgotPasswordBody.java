/*
 * Immutable request body holding one email string, with equality, hash code and text form all
 * derived from that email alone.
 */
package com.sydara.sydara.v2.api.model.user;

import com.squareup.moshi.JsonClass;

import kotlin.jvm.internal.Intrinsics;

/**
 * Data for a forgotten-password request, holding the user's email.
 */
@JsonClass(generateAdapter = true)
public final class ForgotPasswordBody {
  public final String email;

  public ForgotPasswordBody(String email) {
    this.email = email;
  }

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    } else if (!(obj instanceof ForgotPasswordBody)) {

      return false;

    }

    ForgotPasswordBody other = (ForgotPasswordBody) obj;


    // areEqual counts two null emails as equal, as well as two equal strings.
    if (!Intrinsics.areEqual(this.email, other.email)) {

      return false;

    }

    return true;
  }

  @Override
  public int hashCode() {
    return this.email.hashCode();
  }

  @Override
  public String toString() {
    StringBuilder stringBuilder = new StringBuilder();
    stringBuilder.append("ForgotPasswordBody(");
    stringBuilder.append("email=");
    stringBuilder.append(this.email);
    stringBuilder.append(')');
    return stringBuilder.toString();
  }
}
