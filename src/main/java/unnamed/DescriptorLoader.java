/*
 * Opens a content URI read-only through a ContentResolver and returns a file descriptor whose kind
 * depends on variant: an AssetFileDescriptor for 0, a ParcelFileDescriptor otherwise.
 * getResourceType, openResource and closeResource all switch on the same field, so the object that
 * is opened is always of the type that is later closed.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import java.io.FileNotFoundException;
import java.io.IOException;

public final class DescriptorLoader extends UriResourceLoader {
    /**
     * Fixed at construction; 0 selects the asset form, and any other value, negative included,
     * selects the parcel form.
     */
    public final int variant;

    public DescriptorLoader(ContentResolver contentResolver, Uri uri, int variant) {
        super(1, uri, contentResolver);
        this.variant = variant;
    }

    @Override // unnamed.UriResourceLoader
    public final Class getResourceType() {
        switch (this.variant) {
            case 0:
                return AssetFileDescriptor.class;
            default:
                return ParcelFileDescriptor.class;
        }
    }

    @Override // unnamed.UriResourceLoader
    public final void closeResource(Object resource) throws IOException {
        switch (this.variant) {
            case 0:
                ((AssetFileDescriptor) resource).close();
                break;
            default:
                ((ParcelFileDescriptor) resource).close();
                break;
        }
    }

    @Override // unnamed.UriResourceLoader
    public final Object openResource(Uri uri, ContentResolver contentResolver) throws FileNotFoundException {
        switch (this.variant) {
            case 0:
                // A null descriptor from the resolver becomes a FileNotFoundException, so callers
                // never receive null.
                AssetFileDescriptor descriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (descriptor != null) {
                    return descriptor;
                }
                throw new FileNotFoundException("FileDescriptor is null for: " + uri);
            default:
                AssetFileDescriptor assetDescriptor = contentResolver.openAssetFileDescriptor(uri, "r");
                if (assetDescriptor == null) {
                    throw new FileNotFoundException("FileDescriptor is null for: " + uri);
                }
                // Only the inner ParcelFileDescriptor is returned, and that is the object
                // closeResource later closes.
                return assetDescriptor.getParcelFileDescriptor();
        }
    }
}
