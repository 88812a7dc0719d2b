/*
 * Contract for writing a data object to a file under given Options, returning a boolean.
 */
package image.option;

import java.io.File;

public interface FileEncoder {

  boolean encode(Object data, File file, Options options);
}
