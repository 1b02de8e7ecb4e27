/*
 * Turns one SDK callback into a message on a Flutter BasicMessageChannel, with the three untyped
 * fields carrying arguments whose types depend on the kind. Each branch builds the channel name
 * from a fixed base, adding '.' and the API's suffix when that suffix is non-empty. It then takes
 * the API's lazily held codec and sends a list payload with a reply object. Kinds 0 and 2 pass an
 * SDK callback into that reply object, and kind 3 sends two messages in a row. Every branch
 * returns Unit.
 */
package unnamed;

import com.galvevo.sdk.externalapi.StoryAPIData;
import com.galvevo.sdk.externalapi.storylist.IASStoryListSessionData;
import com.galvevo.sdk.goods.outercallbacks.ProductCartOffer;
import com.galvevo.sdk.goods.outercallbacks.ProductCartUpdatedProcessCallback;
import com.galvevo.sdk.stories.outercallbacks.common.reader.ClickAction;
import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData;
import com.galvevo.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class FlutterApiTask implements ConfigSnapshot {

    /**
     * The branch for the current kind casts these, so a value of the wrong type throws
     * ClassCastException inside invoke.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * Values outside 0 to 6 fall through to the single-load error branch.
     */
    public final int kind;

    public FlutterApiTask(Object first, Object second, Object third, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    // Each kind forwards one SDK event to its Flutter pigeon channel.
    @Override
    public final Object invoke() {
        int i = this.kind;
        Unit unit = Unit.INSTANCE;
        // Preview aspect ratio used when no session data supplies one.
        float f = 1.0f;
        Object third = this.third;
        Object second = this.second;
        Object first = this.first;
        // Used when the suffix is empty, leaving the bare base name.
        String empty = "";
        switch (i) {
            case 0: {
                AppearanceChannelHandler appearanceChannelHandler = (AppearanceChannelHandler) first;
                ArrayList arrayList = (ArrayList) second;
                GetGoodsDataCallback callback = (GetGoodsDataCallback) third;
                AppearanceFlutterApi appearanceFlutterApi = appearanceChannelHandler.appearanceFlutterApi;
                // Pairs the goods callback with the requested list; the ReplyListener below
                // receives this object together with the channel name.
                ResultDispatcher resultDispatcher = new ResultDispatcher(0, callback, arrayList);
                appearanceFlutterApi.getClass();
                String suffix = appearanceFlutterApi.suffix;
                // With suffix "a" the name ends in getSkus.a; with an empty suffix it ends in
                // getSkus.
                String channelName = StringUtils.concat("dev.flutter.pigeon.galvevo_plugin.SkusCallbackFlutterApi.getSkus",
                        suffix.length() > 0 ? ".".concat(suffix) : empty);
                BinaryMessenger messenger = appearanceFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) AppearanceFlutterApi.codec.getValue();
                // The payload is a one-element list that wraps the whole ArrayList, not the list's
                // items.
                new BasicMessageChannel<>(messenger, channelName, codec).send(ListFactory.listOf(arrayList), new ReplyListener(18, resultDispatcher, channelName));
                return unit;
            }
            case 1: {
                ActionBridge actionBridge = (ActionBridge) first;
                String text = (String) second;
                ClickAction clickAction = (ClickAction) third;
                ActionFlutterApi actionFlutterApi = actionBridge.flutterApi;
                ActionType actionType;
                // A null click action is sent as a null action type instead of being mapped.
                if (clickAction != null) {
                    ActionType$Companion actionType$Companion = ActionType.Companion;
                    int ordinal = clickAction.ordinal();
                    actionType$Companion.getClass();
                    // The mapping goes by ordinal, so both enums must declare their constants in
                    // the same order.
                    actionType = ActionType$Companion.fromOrdinal(ordinal);
                } else {
                    actionType = null;
                }
                actionFlutterApi.send(null, text, actionType, new MessengerRef(0));
                return unit;
            }
            case 2: {
                ContextHolder contextHolder = (ContextHolder) first;
                ProductCartOffer productCartOffer = (ProductCartOffer) second;
                ProductCartUpdatedProcessCallback productCartUpdatedProcessCallback = (ProductCartUpdatedProcessCallback) third;
                CheckoutFlutterApi checkoutFlutterApi = contextHolder.api;
                String offerId = productCartOffer.offerId;
                // Only offerId, name and imageUrls are null-checked; the other offer fields are
                // passed on unchecked.
                Checks.checkNotNullExpressionValue(offerId, "offerId");
                String groupId = productCartOffer.groupId;
                String name = productCartOffer.name;
                Checks.checkNotNullExpressionValue(name, "name");
                String description = productCartOffer.description;
                String url = productCartOffer.url;
                String coverUrl = productCartOffer.coverUrl;
                List imageUrls = productCartOffer.imageUrls;
                Checks.checkNotNullExpressionValue(imageUrls, "imageUrls");
                String currency = productCartOffer.currency;
                String price = productCartOffer.price;
                String oldPrice = productCartOffer.oldPrice;
                Boolean adult = productCartOffer.adult;
                int availability = productCartOffer.availability;
                String size = productCartOffer.size;
                String color = productCartOffer.color;
                int quantity = productCartOffer.quantity;
                ProductOfferData productOfferData = new ProductOfferData(offerId, groupId, name, description, url, coverUrl, imageUrls, currency, price, oldPrice, adult, availability, size, color, quantity);
                ProductCartResultHandler productCartResultHandler = new ProductCartResultHandler(productCartUpdatedProcessCallback, contextHolder, 0);
                checkoutFlutterApi.getClass();
                String suffix = checkoutFlutterApi.suffix;
                String channelName = StringUtils.concat("dev.flutter.pigeon.galvevo_plugin.CheckoutManagerCallbackFlutterApi.onProductCartUpdate",
                        suffix.length() > 0 ? ".".concat(suffix) : empty);
                BinaryMessenger messenger = checkoutFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) CheckoutFlutterApi.codec.getValue();
                new BasicMessageChannel<>(messenger, channelName, codec).send(ListFactory.listOf(productOfferData), new ReplyListener(2, productCartResultHandler, channelName));
                return unit;
            }
            case 3: {
                StoryListHandler storyListHandler = (StoryListHandler) first;
                List list = (List) second;
                IASStoryListSessionData iASStoryListSessionData = (IASStoryListSessionData) third;
                StoryListFlutterApi storyListFlutterApi = storyListHandler.flutterApi;
                Iterable iterable = (Iterable) list;
                // Initial capacity comes from the input's size, with 10 as the fallback.
                ArrayList storyDataList = new ArrayList(Iterables.collectionSizeOrDefault(iterable, 10));
                Iterator it = iterable.iterator();
                while (it.hasNext()) {
                    StoryAPIData storyAPIData = (StoryAPIData) it.next();
                    if (iASStoryListSessionData != null) {
                        // Each story takes the session's preview aspect ratio when session data is
                        // present, and 1.0 otherwise.
                        f = iASStoryListSessionData.previewAspectRatio();
                    }
                    storyDataList.add(StoryListHandler.toStoryData(storyAPIData, f));
                    // Resets to 1.0 after every element, and the next pass reads the ratio again.
                    f = 1.0f;
                }
                MessengerRef messengerRef = new MessengerRef(0);
                storyListFlutterApi.getClass();
                String suffix = storyListFlutterApi.suffix;
                String channelName = StringUtils.concat("dev.flutter.pigeon.galvevo_plugin.GalveVoAPIListSubscriberFlutterApi.updateStoriesData",
                        suffix.length() > 0 ? ".".concat(suffix) : "");
                BinaryMessenger messenger = storyListFlutterApi.messenger;
                LazyValue codecValue = StoryListFlutterApi.codec;
                MessageCodec codec = (MessageCodec) codecValue.getValue();
                // First message carries the converted stories on updateStoriesData; the
                // storiesLoaded message follows.
                new BasicMessageChannel<>(messenger, channelName, codec).send(ListFactory.listOf(storyDataList), new ReplyCallback(messengerRef, channelName, 6));
                // Taken from the raw input list, so it equals the number of converted entries sent
                // above.
                long count = list.size();
                String uniqueId = storyListHandler.getUniqueId();
                Checks.checkNotNullExpressionValue(uniqueId, "getUniqueId(...)");
                MessengerRef loadedRef = new MessengerRef(0);
                storyListFlutterApi.getClass();
                String loadedSuffix = storyListFlutterApi.suffix;
                String loadedChannelName = StringUtils.concat("dev.flutter.pigeon.galvevo_plugin.GalveVoAPIListSubscriberFlutterApi.storiesLoaded",
                        loadedSuffix.length() > 0 ? ".".concat(loadedSuffix) : empty);
                BinaryMessenger loadedMessenger = storyListFlutterApi.messenger;
                MessageCodec loadedCodec = (MessageCodec) codecValue.getValue();
                // The payload is [count, uniqueId], with the count boxed as a Long.
                new BasicMessageChannel<>(loadedMessenger, loadedChannelName, loadedCodec).send(Lists.listOf(Long.valueOf(count), uniqueId), new ReplyCallback(loadedRef, loadedChannelName, 4));
                return unit;
            }
            case 4: {
                StoryListHandler storyListHandler = (StoryListHandler) first;
                StoryAPIData storyAPIData = (StoryAPIData) second;
                IASStoryListSessionData iASStoryListSessionData = (IASStoryListSessionData) third;
                StoryListFlutterApi storyListFlutterApi = storyListHandler.flutterApi;
                // Same conversion as kind 3 but for one story, also defaulting the aspect ratio to
                // 1.0.
                StoryData storyData = StoryListHandler.toStoryData(storyAPIData, iASStoryListSessionData != null ? iASStoryListSessionData.previewAspectRatio() : 1.0f);
                MessengerRef messengerRef = new MessengerRef(0);
                storyListFlutterApi.getClass();
                String suffix = storyListFlutterApi.suffix;
                String channelName = StringUtils.concat("dev.flutter.pigeon.galvevo_plugin.GalveVoAPIListSubscriberFlutterApi.updateStoryData",
                        suffix.length() > 0 ? ".".concat(suffix) : empty);
                BinaryMessenger messenger = storyListFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) StoryListFlutterApi.codec.getValue();
                new BasicMessageChannel<>(messenger, channelName, codec).send(ListFactory.listOf(storyData), new ReplyCallback(messengerRef, channelName, 3));
                return unit;
            }
            case 5: {
                SlideData slideData = (SlideData) first;
                Map map = (Map) second;
                WidgetHost widgetHost = (WidgetHost) third;
                // Slide data and the map are each optional; a missing one is sent as a null list
                // element and not dropped.
                WidgetData widgetData = slideData != null ? ViewDispatcher.toWidgetData(slideData) : null;
                // The map goes through the converter's copy before it is sent.
                Map copyMap = map != null ? MapConverter.copyMap(map) : null;
                WidgetFlutterApi widgetFlutterApi = widgetHost.api;
                MessengerRef messengerRef = new MessengerRef(0);
                widgetFlutterApi.getClass();
                String suffix = widgetFlutterApi.suffix;
                String channelName = StringUtils.concat("dev.flutter.pigeon.galvevo_plugin.IASCallBacksFlutterApi.onStoryWidgetEvent",
                        suffix.length() > 0 ? ".".concat(suffix) : empty);
                BinaryMessenger messenger = widgetFlutterApi.messenger;
                LazyValue codecValue = WidgetFlutterApi.codec;
                MessageCodec codec = (MessageCodec) codecValue.getValue();
                new BasicMessageChannel<>(messenger, channelName, codec).send(Lists.listOf(widgetData, copyMap), new ReplyHandler(messengerRef, channelName, 21));
                return unit;
            }
            case 6: {
                OnboardingBridge onboardingBridge = (OnboardingBridge) first;
                String key = (String) second;
                String message = (String) third;
                OnboardingFlutterApi onboardingFlutterApi = onboardingBridge.channel;
                // Only the key is null-checked; the message may be null.
                Checks.checkNotNull(key);
                MessengerRef messengerRef = new MessengerRef(0);
                onboardingFlutterApi.getClass();
                String suffix = onboardingFlutterApi.suffix;
                String channelName = StringUtils.concat("dev.flutter.pigeon.galvevo_plugin.OnboardingLoadCallbackFlutterApi.onboardingLoadError",
                        suffix.length() > 0 ? ".".concat(suffix) : empty);
                BinaryMessenger messenger = onboardingFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) OnboardingFlutterApi.codec.getValue();
                // The payload is the two strings in the order [key, message].
                new BasicMessageChannel<>(messenger, channelName, codec).send(Lists.listOf(new String[]{key, message}), new ReplyCallback(messengerRef, channelName, 11));
                return unit;
            }
            default: {
                // Reached by any kind other than 0 to 6; it matches kind 6 except that the key is
                // not null-checked.
                SingleLoadBridge singleLoadBridge = (SingleLoadBridge) first;
                String key = (String) second;
                String message = (String) third;
                SingleLoadFlutterApi singleLoadFlutterApi = singleLoadBridge.binding;
                MessengerRef messengerRef = new MessengerRef(0);
                singleLoadFlutterApi.getClass();
                String suffix = singleLoadFlutterApi.suffix;
                String channelName = StringUtils.concat("dev.flutter.pigeon.galvevo_plugin.SingleLoadCallbackFlutterApi.singleLoadError",
                        suffix.length() > 0 ? ".".concat(suffix) : empty);
                BinaryMessenger messenger = singleLoadFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) SingleLoadFlutterApi.codec.getValue();
                new BasicMessageChannel<>(messenger, channelName, codec).send(Lists.listOf(new String[]{key, message}), new ReplyCallback(messengerRef, channelName, 12));
                return unit;
            }
        }
    }
}
