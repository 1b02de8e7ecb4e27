/*
 * Builds the absolute file path under which an item fetched from a URL is stored in one of the
 * SDK's caches, with FilePathCacheType choosing both the cache root and the subfolders. The
 * constructor only stores url, core and type. generate() asks core for its content loader on each
 * call, so the path follows whatever cache directories that loader holds at that moment.
 */
package com.galvevo.sdk.utils;

import com.galvevo.sdk.core.IASCore;
import com.galvevo.sdk.core.api.IASContentLoader;
import com.galvevo.sdk.stories.cache.FilesDownloader;

import java.io.File;

public class FilePathCacheGenerator {

    final private String url;
    final private IASCore core;
    final private FilePathCacheType cacheType;

    public FilePathCacheGenerator(String url, IASCore core, FilePathCacheType cacheType) {
        this.url = url;
        this.core = core;
        this.cacheType = cacheType;
    }

    public String generate() {
        IASContentLoader cache = core.contentLoader();
        switch (cacheType) {
            case STORY_RESOURCE:
                // The file name is StringsUtils.md5(url) followed by whatever
                // FilesDownloader.getFileExtensionFromUrl returns, so the same url string gives
                // the same path on every call.
                return cache.getCommonCache().getCacheDir().getAbsolutePath()
                        + File.separator + "v2"
                        + File.separator + "stories"
                        + File.separator + "resources"
                        + File.separator + StringsUtils.md5(url) + FilesDownloader.getFileExtensionFromUrl(url);
            // Uses the same v2/stories/resources layout as STORY_RESOURCE, but rooted in the VOD
            // cache instead of the common cache.
            case STORY_VOD_RESOURCE:
                return cache.getVodCache().getCacheDir().getAbsolutePath()
                        + File.separator + "v2"
                        + File.separator + "stories"
                        + File.separator + "resources"
                        + File.separator + StringsUtils.md5(url) + FilesDownloader.getFileExtensionFromUrl(url);
            case SESSION_ASSET:
            // Both session asset types resolve to one path, and url is appended unhashed, so it
            // must already be a file name or relative path; any separators in it create
            // subfolders.
            case SESSION_ASSET_LOCAL:
                return cache.getBundleCache().getCacheDir().getAbsolutePath()
                        + File.separator + "v2"
                        + File.separator + "bundle"
                        + File.separator + url;
            case STORY_COVER:
                return cache.getFastCache().getCacheDir().getAbsolutePath()
                        + File.separator + "v2"
                        + File.separator + "stories"
                        + File.separator + "covers"
                        + File.separator + StringsUtils.md5(url) + FilesDownloader.getFileExtensionFromUrl(url);
            case CUSTOM_FILE:
                return cache.getInfiniteCache().getCacheDir().getAbsolutePath()
                        + File.separator + "v2"
                        + File.separator + "custom"
                        + File.separator + StringsUtils.md5(url) + FilesDownloader.getFileExtensionFromUrl(url);
            // Any type not listed above yields null, which callers have to check.
            default:
                return null;
        }
    }

}
