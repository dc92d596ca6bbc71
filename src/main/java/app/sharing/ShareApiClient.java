/*
 * Wraps the ShareApi instance that repositories and syncers call through.
 */
package app.sharing;

public final class ShareApiClient {
  public final ShareApi api;

  public ShareApiClient(ShareApi api) {
    this.api = api;
  }
}
