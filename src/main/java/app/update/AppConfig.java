/*
 * Base configuration that fixes version "2.59f" and code 218 for subclasses; enabled starts false.
 */
package app.update;

import android.content.Context;

public abstract class AppConfig {
  public final String version;
  public final int versionCode;
  public final Context context;
  public boolean enabled;

  public AppConfig(Context context) {
    this.context = context;
    version = "2.59f";
    versionCode = 218;
  }
}
