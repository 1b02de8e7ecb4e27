/*
 * Contract for reading media into a caller-supplied object, either through a MediaExtractor (which
 * may throw IOException) or through a MediaMetadataRetriever.
 */
package unnamed;

import android.media.MediaExtractor;
import android.media.MediaMetadataRetriever;

import java.io.IOException;

public interface MetadataLoader {
    void load(MediaExtractor mediaExtractor, Object obj) throws IOException;

    void retrieve(MediaMetadataRetriever mediaMetadataRetriever, Object obj);
}
