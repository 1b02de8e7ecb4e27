/*
 * Maps one slide of banner content from serialized fields onto the reader slide contract.
 * Resources are split into video and static groups by their purpose string, and image placeholders
 * are exposed as a name list and a key-to-URL map. Null lists, payload or html are read as empty
 * results or null rather than failing, while the timeline and share methods throw.
 */
package com.galvevo.sdk.core.network.content.models;

import com.galvevo.sdk.core.data.IReaderContentSlide;
import com.galvevo.sdk.core.data.IResource;
import com.galvevo.sdk.core.exceptions.NotImplementedMethodException;
import com.galvevo.sdk.network.annotations.models.SerializedName;
import com.galvevo.sdk.stories.api.models.SlidePayload;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BannerSlide implements IReaderContentSlide {
    @SerializedName("duration")
    public int duration;
    /**
     * The serialized "id" is exposed through index(), not as an identifier.
     */
    @SerializedName("id")
    public int slideIndex;
    @SerializedName("event_payload")
    public SlidePayload slidePayload;
    @SerializedName("resources")
    public List<ContentResource> resources;
    @SerializedName("html")
    public String html;
    @SerializedName("img_placeholders_resources")
    public List<ContentResource> placeholders;

    /**
     * Banner slides carry no timeline or share settings, so these accessors throw when called.
     */
    @Override
    public boolean isTimelineHidden() {
        throw new NotImplementedMethodException();
    }

    @Override
    public String timelineForegroundColor() {
        throw new NotImplementedMethodException();
    }

    @Override
    public int shareType() {
        throw new NotImplementedMethodException();

    }

    @Override
    public String timelineBackgroundColor() {
        throw new NotImplementedMethodException();
    }

    @Override
    public int duration() {
        return duration;
    }

    @Override
    public int index() {
        return slideIndex;
    }

    /**
     * Copies into checkList first so a null resources field yields an empty list. A resource goes
     * here only when its purpose is exactly "vod"; ContentResource turns a null purpose into "",
     * so such resources fall to staticResources instead.
     */
    @Override
    public List<IResource> vodResources() {
        ArrayList<IResource> result = new ArrayList<>();
        ArrayList<IResource> checkList = new ArrayList<>();
        if (resources != null) checkList.addAll(resources);
        for (IResource resource : checkList) {
            if (ContentResource.VOD.equals(resource.getPurpose())) {
                result.add(resource);
            }
        }
        return result;
    }

    /**
     * Exact complement of vodResources: every resource whose purpose is not "vod" is returned,
     * keeping the original order.
     */
    @Override
    public List<IResource> staticResources() {
        ArrayList<IResource> result = new ArrayList<>();
        ArrayList<IResource> checkList = new ArrayList<>();
        if (resources != null) checkList.addAll(resources);
        for (IResource resource : checkList) {
            if (!ContentResource.VOD.equals(resource.getPurpose())) {
                result.add(resource);
            }
        }
        return result;
    }

    @Override
    public String slidePayload() {
        return slidePayload != null ? slidePayload.payload() : null;
    }

    @Override
    public String html() {
        return html != null ? html : "";
    }


    /**
     * Only entries typed "image-placeholder" count, and their URL is what is returned as the name.
     * An entry with a null URL is skipped here but still appears in placeholdersMap.
     */
    @Override
    public List<String> placeholdersNames() {
        ArrayList<String> result = new ArrayList<>();
        ArrayList<IResource> checkList = new ArrayList<>();
        if (placeholders != null) checkList.addAll(placeholders);
        for (IResource resource : checkList) {
            if (resource.getType().equals("image-placeholder")) {
                String url = resource.getUrl();
                if (url != null)
                    result.add(url);
            }
        }
        return result;
    }

    /**
     * Entries are keyed by getKey, so two placeholders with the same key leave only the later URL.
     * Unlike placeholdersNames, a null URL is stored as a value.
     */
    @Override
    public Map<String, String> placeholdersMap() {
        Map<String, String> result = new HashMap<>();
        ArrayList<IResource> checkList = new ArrayList<>();
        if (placeholders != null) checkList.addAll(placeholders);
        for (IResource resource : checkList) {
            if (resource.getType().equals("image-placeholder")) {
                result.put(resource.getKey(), resource.getUrl());
            }
        }
        return result;
    }
}
