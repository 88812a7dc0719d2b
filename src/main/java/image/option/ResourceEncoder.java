/*
 * A FileEncoder that also reports an EncodeStrategy for given Options.
 */
package image.option;

import com.bumptech.glide.load.EncodeStrategy;

public interface ResourceEncoder extends FileEncoder {

  EncodeStrategy getEncodeStrategy(Options options);
}
