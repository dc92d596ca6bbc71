/*
 * A string value source that also exposes an integer error message.
 */
package app.common;

import app.data.ValueSource;

public interface ErrorMessageSource extends ValueSource<String> {

  int getErrorMessage();
}
