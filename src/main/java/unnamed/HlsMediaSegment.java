/*
 * Describes one HLS media segment. The base class holds its location, timing, DRM, encryption and
 * byte-range data, and this class adds a title and a list of tag strings. The short constructor
 * fills the remaining fields with defaults and delegates to the full one.
 */
package unnamed;

import androidx.media3.common.C;
import androidx.media3.common.DrmInitData;

import java.util.List;

/**
 * Media segment reference.
 */
public final class HlsMediaSegment extends HlsSegmentBase {

  /**
   * The title of this segment.
   */
  public final String title;

  /**
   * The tags belonging to this segment.
   */
  public final ImmutableItemList tags;

  public HlsMediaSegment(
      String url,
      String initializationSegmentUrl,
      long byterangeOffset,
      String keyUri,
      long byterangeLength) {
    // Defaults are no parent, an empty title, zero duration, a discontinuity sequence of -1, an
    // unset start time, no DRM data, no gap tag and no tags.
    this(
        url,
        /* parent= */ null,
        /* title= */ "",
        /* durationUs= */ 0,
        /* relativeDiscontinuitySequence= */ -1,
        /* relativeStartTimeUs= */ C.TIME_UNSET,
        /* drmInitData= */ null,
        initializationSegmentUrl,
        keyUri,
        byterangeOffset,
        byterangeLength,
        /* hasGapTag= */ false,
        ImmutableLists.EMPTY);
  }

  public HlsMediaSegment(
      String url,
      HlsMediaSegment parent,
      String title,
      long durationUs,
      int relativeDiscontinuitySequence,
      long relativeStartTimeUs,
      DrmInitData drmInitData,
      String initializationSegmentUrl,
      String encryptionIV,
      long byterangeOffset,
      long byterangeLength,
      boolean hasGapTag,
      List<String> tags) {
    super(
        url,
        parent,
        durationUs,
        relativeDiscontinuitySequence,
        relativeStartTimeUs,
        drmInitData,
        initializationSegmentUrl,
        encryptionIV,
        byterangeOffset,
        byterangeLength,
        hasGapTag);
    this.title = title;
    // Tags are held as an ImmutableItemList built from the given list, not as the caller's list
    // itself.
    this.tags = ImmutableItemList.copyOf(tags);
  }
}
