/*
 * Walks a list of source keys until it finds one whose data is already in the disk cache, then
 * tries the model loaders registered for that cached file until one can start a fetch. startNext
 * keeps its place across calls through sourceIndex and loaderIndex. The running fetch reports back
 * through handleResult or handleError, which forward to the LoadCallback along with the current
 * source key.
 */
package unnamed;

import java.io.File;
import java.util.List;

public final class MultiModelFetcher implements DataFetcherGenerator, FetchCallback {
    public final List cacheKeys;
    public final LoadOptions options;
    public final LoadCallback callback;
    public List currentLoaders;
    /**
     * Declared volatile, so a cancel on another thread sees the latest load data.
     */
    public volatile LoadData currentLoadData;
    public File cacheFile;
    public SourceKey currentSource;
    /**
     * Starts at -1 so the first increment in startNext reaches key 0.
     */
    public int sourceIndex = -1;
    public int loaderIndex;

    public MultiModelFetcher(List list, LoadOptions loadOptions, LoadCallback loadCallback) {
        this.cacheKeys = list;
        this.options = loadOptions;
        this.callback = loadCallback;
    }

    @Override // unnamed.FetchCallback
    public final void handleError(Exception e) {
        this.callback.onDataFailed(this.currentSource, e, this.currentLoadData.fetcher, 3);
    }

    @Override // unnamed.FetchCallback
    public final void handleResult(Object obj) {
        this.callback.onDataReady(this.currentSource, obj, this.currentLoadData.fetcher, 3, this.currentSource);
    }

    @Override // unnamed.DataFetcherGenerator
    public final void cancel() {
        // Read once into a local, so the null check and the cancel call use the same object.
        LoadData loadData = this.currentLoadData;
        if (loadData != null) {
            loadData.fetcher.cancel();
        }
    }

    @Override // unnamed.DataFetcherGenerator
    public final boolean startNext() {
        while (true) {
            List list = this.currentLoaders;
            boolean z = false;
            // Loaders left over for the current cached file are tried first. If none of them
            // starts, this call returns false, and the next call moves on to the next key.
            if (list != null && this.loaderIndex < list.size()) {
                this.currentLoadData = null;
                while (!z && this.loaderIndex < this.currentLoaders.size()) {
                    List list2 = this.currentLoaders;
                    int i = this.loaderIndex;
                    this.loaderIndex = i + 1;
                    ModelLoader modelLoader = (ModelLoader) list2.get(i);
                    File file = this.cacheFile;
                    LoadOptions loadOptions = this.options;
                    this.currentLoadData = modelLoader.buildLoadData(file, loadOptions.width, loadOptions.height, loadOptions.loadOptions);
                    // A loader counts only if it produces load data and the options report a load
                    // path for its data class; the fetch then starts with this object as its
                    // callback.
                    if (this.currentLoadData != null && this.options.hasLoadPath(this.currentLoadData.fetcher.getDataClass()) != null) {
                        z = true;
                        this.currentLoadData.fetcher.loadData(this.options.priority, this);
                    }
                }
                return z;
            }
            int i2 = this.sourceIndex + 1;
            this.sourceIndex = i2;
            // Returns false once every key has been tried.
            if (i2 >= this.cacheKeys.size()) {
                return false;
            }
            SourceKey sourceKey = (SourceKey) this.cacheKeys.get(this.sourceIndex);
            SourceCacheKey sourceCacheKey = new SourceCacheKey(sourceKey, this.options.signature);
            LoadOptions loadOptions2 = this.options;
            File file2 = loadOptions2.diskCacheProvider.getDiskCache().get(sourceCacheKey);
            this.cacheFile = file2;
            // A key with no cache file is skipped, and the loop moves on to the next key.
            if (file2 != null) {
                this.currentSource = sourceKey;
                this.currentLoaders = this.options.registry.getRegistry().getModelLoaders(file2);
                this.loaderIndex = 0;
            }
        }
    }
}
