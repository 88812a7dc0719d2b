/*
 * Contract for turning a source object into a Resource at a requested size, after handles has
 * accepted it.
 */
package image.option;

import com.bumptech.glide.load.engine.Resource;

import java.io.IOException;

public interface ResourceDecoder {

  boolean handles(Object source, Options options) throws IOException;

  Resource decode(Object source, int width, int height, Options options) throws IOException;
}
