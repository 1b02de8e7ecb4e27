/*
 * Holds one downloadable resource entry as deserialized from content data. Absent optional fields
 * are turned into sentinel values by the getters: "" for purpose and -1 for range and index.
 */
package com.galvevo.sdk.core.network.content.models;

import com.galvevo.sdk.core.data.IResource;
import com.galvevo.sdk.network.annotations.models.SerializedName;

public class ContentResource implements IResource {
    /**
     * Purpose value that BannerSlide uses to separate video resources from static ones.
     */
    public static final String VOD = "vod";

    @SerializedName("filename")
    public String filename;
    @SerializedName("type")
    public String type;
    @SerializedName("key")
    public String key;
    @SerializedName("url")
    public String url;
    @SerializedName("purpose")
    public String purpose;

    /**
     * The range fields are boxed so a missing field stays null; the getters then report it as -1.
     */
    @SerializedName("range_start")
    public Long rangeStart;
    @SerializedName("range_end")
    public Long rangeEnd;
    @SerializedName("slide_index")
    public Integer index;

    @Override
    public String getType() {
        return type;
    }

    @Override
    public String getPurpose() {
        return purpose != null ? purpose : "";
    }

    @Override
    public String getUrl() {
        return url;
    }

    @Override
    public long getRangeStart() {
        return rangeStart != null ? rangeStart : -1L;
    }

    @Override
    public long getRangeEnd() {
        return rangeEnd != null ? rangeEnd : -1L;
    }

    @Override
    public String getFileName() {
        return filename;
    }

    @Override
    public String getKey() {
        return key;
    }

    @Override
    public int getIndex() {
        return index != null ? index : -1;
    }

    /**
     * Adds the url and key hashes, with a null field contributing 0. A resource with both fields
     * null hashes to 0, and the sum wraps on int overflow.
     */
    @Override
    public int hashCode() {
        int result = 0;
        if (url != null) result = url.hashCode();
        if (key != null) result += key.hashCode();
        return result;
    }
}
