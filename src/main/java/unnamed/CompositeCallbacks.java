/*
 * One final class stands in for many unrelated callback interfaces at once. It opens and closes
 * read-only file descriptors, acts as an empty chunk iterator and as a track sink that discards
 * everything, and writes GIF bytes to files. It also logs profile-install results, loads message
 * images over HTTP and resolves every key to an empty value. Static helpers beside these map
 * picker types to MIME filters, turn strings and files into parsed paths, post push batches and
 * wrap errors with an HTTP response. Of the instance methods, only toString reads kind; all others
 * act the same whatever kind is set.
 */
package unnamed;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.ParcelFileDescriptor;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfUrlConnection;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.Map;
import java.util.NoSuchElementException;

public final class CompositeCallbacks implements DataFileOpener, ChunkIterator, ResourceFileEncoder, EncodeStrategySource, InstallDiagnostics, MessageImageLoader, StringResolver, ExtractorOutput, NamedLoader {
    // Selects which of the merged roles this instance plays
    public final int kind;

    public CompositeCallbacks(int kind) {
        this.kind = kind;
    }

    // Maps a picker file type to the MIME filter it stands for
    public static final String toMimeType(String fileType) {
        switch (fileType) {
            case "custom":
                return "*/*";
            case "any":
                return "*/*";
            case "dir":
                return "dir";
            case "audio":
                return "audio/*";
            case "image":
                return "image/*";
            case "media":
                return "media";
            case "video":
                return "video/*";
            default:
                break;
        }
        return null;
    }

    public static FilePath toPath(String path, boolean normalize) {
        Intrinsics.checkNotNullParameter(path, "<this>");
        ByteSequence slash = PathParsing.SLASH;
        // The string is written as UTF-8 into a fresh buffer and the parser consumes that buffer,
        // with normalize passed through as given.
        SegmentBuffer buffer = new SegmentBuffer();
        buffer.writeUtf8(path);
        return PathParsing.toPath(buffer, normalize);
    }

    public static FilePath fromFile(File file) {
        String separator = FilePath.SEPARATOR;
        String path = file.toString();
        Intrinsics.checkNotNullExpressionValue(path, "toString(...)");
        // The file's toString form is parsed as it stands, with normalize set to false.
        return toPath(path, false);
    }

    public static final void sendPushBatch(int attempt, ResultCallback callback, CompositeCallbacks handler, String body, Map headers) {
        HttpManager manager = HttpManagerHolder.instance.manager;
        ParameterList baseParams = manager.baseParams;
        // The request starts from the manager's shared base parameters; the JSON content type is
        // set before the caller's headers are added, and the body is sent as UTF-8.
        HttpRequest request = new RequestEncoding(HttpMethod.POST, "https://push.example/mobile/push-batch", baseParams).getRequest();
        Intrinsics.checkNotNullParameter(request, "convertible");
        // The response handler receives the attempt number, the callback, the handler and the same
        // body and headers, so the response side holds everything the request was built from.
        manager.applyOptions(manager.applyOptions(request.getRequest())).header(new KeyValuePair("Content-Type", "application/json; charset=utf-8")).headers(headers).body(body, TextCharsets.UTF_8)
                .response(new PushBatchHandler(attempt, callback, handler, body, headers));
    }

    public static HttpError wrap(Throwable error, HttpResponse response) {
        Intrinsics.checkNotNullParameter(error, "it");
        Intrinsics.checkNotNullParameter(response, "response");
        // This test has to come before the HttpError one: WrappedHttpError is itself an HttpError,
        // so testing HttpError first would wrap an already wrapped error a second time; here its
        // inner error is rewrapped instead.
        if (error instanceof WrappedHttpError) {
            return new WrappedHttpError(((WrappedHttpError) error).inner);
        }
        if (error instanceof HttpError) {
            return new WrappedHttpError((HttpError) error);
        }
        // Any other throwable becomes a new HttpError tied to the given response.
        return new HttpError(error, response);
    }

    public static HttpError wrapWithPlaceholderResponse(Throwable error) throws MalformedURLException {
        // The response is built on a fixed minimal URL, and the URL constructor's
        // MalformedURLException is declared rather than caught.
        URL url = new URL("http://.");
        return wrap(error, new HttpResponse(url));
    }

    @Override
    public final void endTracks() {
    }

    @Override
    public final TrackOutput track(int id, int type) {
        // A new output comes back for every call, whatever id and type are asked for, and no track
        // is kept.
        return new NoOpTrackOutput();
    }

    @Override
    public final Class getDataClass() {
        // Matches open and close below, which produce and release ParcelFileDescriptor values.
        return ParcelFileDescriptor.class;
    }

    @Override
    public final void reset() {
    }

    @Override
    public final long getChunkStartTimeUs() {
        // next always reports false, so the iterator is empty and asking it for chunk times is an
        // error.
        throw new NoSuchElementException();
    }

    @Override
    public final long getChunkEndTimeUs() {
        throw new NoSuchElementException();
    }

    @Override
    public final ResolvedValue resolve(String key) {
        return EmptyResolvedValue.INSTANCE;
    }

    @Override
    public final void onDiagnosticReceived() {
        Log.d("ProfileInstaller", "DIAGNOSTIC_PROFILE_IS_COMPRESSED");
    }

    @Override
    public final int getEncodeStrategy(EncodeOptions options) {
        return 1;
    }

    @Override
    public final void onResultReceived(int code, Object data) {
        String message;
        // Codes 1 to 8, 10 and 11 map to names; 9 and any other code fall to the default and log
        // an empty message.
        switch (code) {
            case 1:
                message = "RESULT_INSTALL_SUCCESS";
                break;
            case 2:
                message = "RESULT_ALREADY_INSTALLED";
                break;
            case 3:
                message = "RESULT_UNSUPPORTED_ART_VERSION";
                break;
            case 4:
                message = "RESULT_NOT_WRITABLE";
                break;
            case 5:
                message = "RESULT_DESIRED_FORMAT_UNSUPPORTED";
                break;
            case 6:
                message = "RESULT_BASELINE_PROFILE_NOT_FOUND";
                break;
            case 7:
                message = "RESULT_IO_EXCEPTION";
                break;
            case 8:
                message = "RESULT_PARSE_EXCEPTION";
                break;
            case 10:
                message = "RESULT_INSTALL_SKIP_FILE_SUCCESS";
                break;
            case 11:
                message = "RESULT_DELETE_SKIP_FILE_SUCCESS";
                break;
            default:
                message = "";
                break;
        }
        // Only codes 6, 7 and 8 log at error level, and only then is data cast to Throwable, so
        // callers must pass a Throwable or null for them; code 7 logs RESULT_IO_EXCEPTION with its
        // trace, while code 1 logs RESULT_INSTALL_SUCCESS at debug.
        if (code != 6 && code != 7 && code != 8) {
            Log.d("ProfileInstaller", message);
            return;
        }
        Log.e("ProfileInstaller", message, (Throwable) data);
    }

    @Override
    public final boolean encode(Object data, File file, EncodeOptions options) {
        // data must be a resource holder whose content is a GifDrawable; any other type fails with
        // ClassCastException.
        GifDrawable drawable = (GifDrawable) ((ResourceHolder) data).get();
        try {
            // A read-only view is taken, so writing the bytes moves that view's own position and
            // not the position of the decoder's raw buffer.
            BufferFiles.toFile(((GifFrameLoader) drawable.state.frameLoader).decoder.rawData.asReadOnlyBuffer(), file);
            return true;
        } catch (IOException e) {
            if (Log.isLoggable("GifEncoder", 5)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e);
            }
            // Failure is reported as false, with a warning logged only when the tag is loggable at
            // that level.
            return false;
        }
    }

    public Bitmap loadImage(Context context, InAppMessage message, ImageLoadingState state) throws IOException {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(state, "state");
        String imageUrl = message.imageUrl;
        StringBuilder builder = new StringBuilder();
        builder.append("Image loading started, imageUrl=".concat(String.valueOf(imageUrl)));
        // A null or blank URL is noted in the log line and then ends the load with a null bitmap.
        if (imageUrl == null || TextUtils2.isBlank(imageUrl)) {
            builder.append(" (Image upload is not required)");
        }
        String logMessage = builder.toString();
        Intrinsics.checkNotNullExpressionValue(logMessage, "toString(...)");
        MindboxLogger.INSTANCE.getClass();
        MindboxLogger.debug(this, logMessage);
        if (imageUrl == null || TextUtils2.isBlank(imageUrl)) return null;
        // The connection is wrapped by Firebase performance monitoring before use, and both
        // connect and read give up after 30 seconds.
        URLConnection connection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(imageUrl).openConnection());
        connection.setReadTimeout(30000);
        connection.setConnectTimeout(30000);
        // decodeStream returns null for bytes that are not a decodable image, so a null bitmap can
        // also come back here; network errors propagate as IOException.
        Bitmap bitmap = BitmapFactory.decodeStream(connection.getInputStream());
        MindboxLogger.debug(this, "Image successfully decoded, bitmap=".concat(String.valueOf(bitmap)));
        return bitmap;
    }

    @Override
    public final boolean next() {
        return false;
    }

    @Override
    public final Object open(File file) throws FileNotFoundException {
        // Opened read-only; a missing file throws FileNotFoundException.
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
    }

    @Override
    public final void seekMap(SeekMap seekMap) {
    }

    @Override
    public final void close(Object data) throws IOException {
        ((ParcelFileDescriptor) data).close();
    }

    @Override
    public final String toString() {
        // Only kind 19 has its own name; every other kind falls back to Object's default form.
        switch (this.kind) {
            case 19:
                return "DefaultLoader";
            default:
                return super.toString();
        }
    }

    public CompositeCallbacks(LifecycleSource source, androidx.fragment.app.y fragment) {
        // Neither argument is kept; the instance only records kind 12.
        this.kind = 12;
    }

    public CompositeCallbacks() {
        this.kind = 18;
        RegistryEntry current = Registry.current;
        Preset preset = Preset.DEFAULT;
    }
}
