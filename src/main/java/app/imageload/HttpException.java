/*
 * IOException for a failed HTTP request. Only the int constructor builds its own message, so
 * status 404 reads "Http request failed with status code: 404".
 */
package app.imageload;

import java.io.IOException;

public final class HttpException extends IOException {
  public HttpException(String message) {
    super(message, null);
  }

  public HttpException(String message, int code) {
    super(message, null);
  }

  public HttpException(int httpStatusCode) {
    super("Http request failed with status code: " + httpStatusCode, null);
  }
}
