/*
 * Connects Flutter-side appearance calls to the native stories SDK's AppearanceManager. The
 * constructor registers eighteen Pigeon message channels on the plugin binding's messenger. Each
 * is handled by a ChannelHandler that holds this plugin and its own integer, and the two Flutter
 * APIs are then built on the same messenger. Public bitmap and icon-set fields hold appearance
 * state between calls: sendCustomIcons pushes the icon sets to the manager in one call, and
 * sendTimerGradient turns Dart number lists into the SDK gradient object. dipToPx and spToPx
 * convert sizes using the host's display metrics, and loadAssetBitmap decodes images bundled as
 * Flutter assets.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import com.galvevo.sdk.AppearanceManager;
import com.galvevo.sdk.stories.ui.reader.StoriesGradientObject;

import io.flutter.embedding.engine.plugins.FlutterPlugin;
import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.collections.CollectionsKt;

public final class AppearancePlugin implements AppearanceManagerHostApi {
    /**
     * Provides the binary messenger used by every channel and Flutter API, and the asset lookup
     * used by loadAssetBitmap.
     */
    public final FlutterPlugin.FlutterPluginBinding pluginBinding;
    public final AppearanceFlutterApi appearanceFlutterApi;
    public final AppearanceManager appearanceManager;
    public final CallbackFlutterApi callbackFlutterApi;
    /**
     * Supplies the context whose application resources give the display metrics for dipToPx and
     * spToPx.
     */
    public final StoryCallback host;

    /**
     * Decoded images; sendCustomIcons does not pass these bitmaps, it sends goodsIcons and the six
     * icon-set fields instead.
     */
    public Bitmap likeIcon;

    public Bitmap dislikeIcon;

    public Bitmap favoriteIcon;
    public Bitmap reserveIcon;
    public Bitmap shareIcon;
    public Bitmap closeIcon;
    public Bitmap refreshIcon;
    public Bitmap soundIcon;
    public Bitmap likeIconSelected;
    public Bitmap cornerIcon;
    /**
     * Icon-set values read by sendCustomIcons when it is called; any that is still null is passed
     * on as null.
     */
    public LikeIcon likeIconSet;
    public FavoriteIcon favoriteIconSet;
    public RefreshIcon refreshIconSet;
    public SoundIcon soundIconSet;
    public Bitmap closeIconImage;
    public CloseIcon closeIconSet;
    public Bitmap shareIconImage;
    public ShareIcon shareIconSet;
    public GoodsIcon goodsIcons;

    /**
     * Converts dp to whole pixels with TypedValue.applyDimension unit 1 (COMPLEX_UNIT_DIP), using
     * the display metrics of the host context's application resources.
     */
    public static final int dipToPx(AppearancePlugin plugin, float f) {
        Context context = plugin.host.context;
        DisplayMetrics displayMetrics = null;
        Context applicationContext = context == null ? null : context.getApplicationContext();
        Resources resources = applicationContext == null ? null : applicationContext.getResources();
        if (resources != null) {
            displayMetrics = resources.getDisplayMetrics();
        }
        // The cast truncates toward zero: at density 2.75, 10 dp is 27.5 px and this returns 27.
        return (int) TypedValue.applyDimension(1, f, displayMetrics);
    }

    /**
     * Works like dipToPx but with unit 2 (COMPLEX_UNIT_SP), so the user's font scale also applies:
     * with scaledDensity 3.0, 14 sp gives 42 px.
     */
    public static final int spToPx(AppearancePlugin plugin, float f) {
        Context context = plugin.host.context;
        DisplayMetrics displayMetrics = null;
        Context applicationContext = context == null ? null : context.getApplicationContext();
        Resources resources = applicationContext == null ? null : applicationContext.getResources();
        if (resources != null) {
            displayMetrics = resources.getDisplayMetrics();
        }
        return (int) TypedValue.applyDimension(2, f, displayMetrics);
    }

    /**
     * A channel only receives messages sent under exactly its name, so each string here must match
     * the name the Dart side uses.
     */
    public AppearancePlugin(FlutterPlugin.FlutterPluginBinding pluginBinding, AppearanceManager appearanceManager, StoryCallback storyCallback) {
        this.pluginBinding = pluginBinding;
        this.appearanceManager = appearanceManager;
        this.host = storyCallback;
        BinaryMessenger binaryMessenger = pluginBinding.getBinaryMessenger();
        String strA = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setHasLike".concat("");
        // Every channel uses the same generated codec instance, so custom message types are
        // encoded the same way on each of them.
        MessageCodec messageCodecA = GalvevoPigeonCodec.INSTANCE;
        // Each handler gets this plugin and a distinct integer from 0 to 17. The integers do not
        // follow channel order (setHasLike uses 10, setCoverQuality uses 0), so a new channel
        // should take a number not yet used.
        new BasicMessageChannel(binaryMessenger, strA, messageCodecA).setMessageHandler(new ChannelHandler(this, 10));
        String strA2 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setHasFavorites".concat("");
        MessageCodec messageCodecA2 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA2, messageCodecA2).setMessageHandler(new ChannelHandler(this, 1));
        String strA3 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setHasShare".concat("");
        MessageCodec messageCodecA3 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA3, messageCodecA3).setMessageHandler(new ChannelHandler(this, 2));
        String strA4 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setClosePosition".concat("");
        MessageCodec messageCodecA4 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA4, messageCodecA4).setMessageHandler(new ChannelHandler(this, 3));
        String strA5 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setTimerGradientEnable".concat("");
        MessageCodec messageCodecA5 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA5, messageCodecA5).setMessageHandler(new ChannelHandler(this, 4));
        String strA6 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.getTimerGradientEnable".concat("");
        MessageCodec messageCodecA6 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA6, messageCodecA6).setMessageHandler(new ChannelHandler(this, 5));
        String strA7 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setTimerGradient".concat("");
        MessageCodec messageCodecA7 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA7, messageCodecA7).setMessageHandler(new ChannelHandler(this, 6));
        String strA8 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setReaderBackgroundColor".concat("");
        MessageCodec messageCodecA8 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA8, messageCodecA8).setMessageHandler(new ChannelHandler(this, 7));
        String strA9 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setReaderCornerRadius".concat("");
        MessageCodec messageCodecA9 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA9, messageCodecA9).setMessageHandler(new ChannelHandler(this, 8));
        String strA10 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setLikeIcon".concat("");
        MessageCodec messageCodecA10 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA10, messageCodecA10).setMessageHandler(new ChannelHandler(this, 9));
        String strA11 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setDislikeIcon".concat("");
        MessageCodec messageCodecA11 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA11, messageCodecA11).setMessageHandler(new ChannelHandler(this, 11));
        String strA12 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setFavoriteIcon".concat("");
        MessageCodec messageCodecA12 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA12, messageCodecA12).setMessageHandler(new ChannelHandler(this, 12));
        String strA13 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setShareIcon".concat("");
        MessageCodec messageCodecA13 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA13, messageCodecA13).setMessageHandler(new ChannelHandler(this, 13));
        String strA14 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setCloseIcon".concat("");
        MessageCodec messageCodecA14 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA14, messageCodecA14).setMessageHandler(new ChannelHandler(this, 14));
        String strA15 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setRefreshIcon".concat("");
        MessageCodec messageCodecA15 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA15, messageCodecA15).setMessageHandler(new ChannelHandler(this, 15));
        String strA16 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setSoundIcon".concat("");
        MessageCodec messageCodecA16 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA16, messageCodecA16).setMessageHandler(new ChannelHandler(this, 16));
        String strA17 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setUpGoods".concat("");
        MessageCodec messageCodecA17 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA17, messageCodecA17).setMessageHandler(new ChannelHandler(this, 17));
        String strA18 = "dev.flutter.pigeon.galvevo_plugin.AppearanceManagerHostApi.setCoverQuality".concat("");
        MessageCodec messageCodecA18 = GalvevoPigeonCodec.INSTANCE;
        new BasicMessageChannel(binaryMessenger, strA18, messageCodecA18).setMessageHandler(new ChannelHandler(this, 0));
        Object appearanceCompanion = AppearanceFlutterApi.Companion;
        BinaryMessenger binaryMessenger2 = pluginBinding.getBinaryMessenger();
        // The two Flutter APIs are built last and share the messenger used by the host channels.
        this.appearanceFlutterApi = new AppearanceFlutterApi(binaryMessenger2);
        Object callbackCompanion = CallbackFlutterApi.Companion;
        BinaryMessenger binaryMessenger3 = pluginBinding.getBinaryMessenger();
        this.callbackFlutterApi = new CallbackFlutterApi(binaryMessenger3);
    }

    /**
     * Resolves a Flutter asset subpath, opens it through the Android AssetManager and decodes it
     * into a Bitmap. Any IOException, such as a missing asset, yields null.
     */
    public final Bitmap loadAssetBitmap(String str) {
        FlutterPlugin.FlutterPluginBinding flutterPluginBinding = this.pluginBinding;
        try {
            FlutterPlugin.FlutterAssets flutterAssets = flutterPluginBinding.getFlutterAssets();
            // Maps the Dart-side asset subpath to the path under which Flutter packages that asset
            // inside the app's assets.
            String assetFilePathBySubpath = flutterAssets.getAssetFilePathBySubpath(str);
            android.content.res.AssetManager assets = flutterPluginBinding.getApplicationContext().getAssets();
            // openFd only works on uncompressed assets; for a compressed one it throws
            // FileNotFoundException, which the catch turns into null.
            AssetFileDescriptor assetFileDescriptor = assets.openFd(assetFilePathBySubpath);
            FileInputStream inputStream = assetFileDescriptor.createInputStream();
            // decodeStream returns null instead of throwing when the data is not a decodable
            // image, so callers get null for this failure too.
            Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
            inputStream.close();
            return bitmap;
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Builds a StoriesGradientObject from Flutter's number lists and hands it to the manager.
     * Colors are always set; each element of both lists must be a Number.
     */
    public final void sendTimerGradient(List colors, List locations) {
        StoriesGradientObject gradientObject = new StoriesGradientObject();
        List<Number> list = colors;
        // Pre-sized to the list's size; the default of 10 only applies to iterables that are not
        // collections, which a List never is.
        ArrayList<Integer> dobule = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(list, 10));
        for (Number d : list) {
            // Narrowing keeps the low 32 bits, so 0xFFFF0000 (4294901760) becomes -65536, the
            // packed ARGB int Android uses for that color.
            dobule.add((int) d.longValue());
        }
        gradientObject.csColors(dobule);
        // Locations are only applied when there is one per color
        if (locations.size() == list.size()) {
            // For example, three colors with two locations skip this block, and only the colors
            // reach the manager.
            List<Number> location = locations;
            ArrayList<Float> locationFloat = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(location, 10));
            for (Number d : location) {
                // Dart doubles become floats: 0.5 stays exact, while 0.1 rounds to the nearest
                // float.
                locationFloat.add((float) d.doubleValue());
            }
            gradientObject.csLocations(locationFloat);
        }

        // Sent whether or not locations were set.
        appearanceManager.csTimerGradient(gradientObject);
    }

    /**
     * Sends the current icon sets in the manager's argument order: goods, like, favorite, refresh,
     * sound, close, share. The fields are read at call time, so values assigned afterwards only
     * take effect on the next call.
     */
    public final void sendCustomIcons() {
        appearanceManager.csCustomIcons(
                goodsIcons,
                likeIconSet,
                favoriteIconSet,
                refreshIconSet,
                soundIconSet,
                closeIconSet,
                shareIconSet
        );
    }
}
