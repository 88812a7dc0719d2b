/*
 * An IOException that carries an HTTP status code; the shorter constructors chain down to the
 * three-argument one, which folds the code into the message.
 */
package image.option;

import java.io.IOException;

public final class HttpException extends IOException {

  public final int statusCode;

  public HttpException(int statusCode) {
    this("Http request failed", statusCode);
  }

  public HttpException(String message, int statusCode) {
    this(message, statusCode, null);
  }

  public HttpException(String message, int statusCode, Throwable cause) {
    // For example, status 404 with the default message gives "Http request failed, status code:
    // 404".
    super(message + ", status code: " + statusCode, cause);
    this.statusCode = statusCode;
  }
}
