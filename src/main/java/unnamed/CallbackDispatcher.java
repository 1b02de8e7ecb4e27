/*
 * Runs one of several captured callbacks chosen by an integer selector, using two stored arguments
 * whose runtime types depend on that selector. Most branches cast the arguments, build a pigeon
 * channel name from a fixed base and the target API's channelSuffix, and send a list payload to
 * Flutter over a BasicMessageChannel. Those branches return UnitValue.INSTANCE once the message is
 * queued, without waiting for the reply. The other branches pass both arguments to a static method
 * of an imported class and return its result. The selector must match the types of firstArg and
 * secondArg, or the casts in invoke throw ClassCastException.
 */
package unnamed;

import android.content.Context;

import androidx.fragment.app.Fragment;

import com.galvevo.sdk.externalapi.StoryFavoriteItemAPIData;
import com.galvevo.sdk.goods.outercallbacks.ProductCartUpdatedProcessCallback;
import com.galvevo.sdk.stories.outercallbacks.common.reader.StoryData;
import com.yandex.pay.YPayButton;
import com.yandex.pay.YPayLauncher;
import com.yandex.pay.YPayResult;
import com.yandex.pay.button.PayButtonStoreHost;
import com.yandex.pay.core.mvi.viewmodel.ViewBindingBoilerplateKt;
import com.yandex.pay.data.redirection.models.RedirectionConfigData;
import com.yandex.pay.internal.strategy.PaymentStrategyResolver;
import com.yandex.pay.widgets.common.network.images.ImageLoaderFactory;

import io.flutter.plugin.common.BasicMessageChannel;
import io.flutter.plugin.common.BinaryMessenger;
import io.flutter.plugin.common.MessageCodec;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

import ru.alsalin.client.android.MainActivity;

/**
 * Holds three final fields set once in the constructor, so a given instance runs the same branch
 * with the same arguments on every invoke call.
 */
public final class CallbackDispatcher implements ConfigSnapshot {
    /**
     * Cases 0 to 12 are matched explicitly. Any other value, including a negative one, falls
     * through to the default branch.
     */
    public final int selector;
    /**
     * Cast in invoke to the type the selected branch expects, for example a ListFeed for cases 5
     * and 6 but a StoryData for case 7.
     */
    public final Object firstArg;
    /**
     * Second captured argument. Cases 7 and 8 expect the host object here, while most other
     * branches expect the payload here.
     */
    public final Object secondArg;

    /**
     * Performs no validation, so a wrong selector or argument type only fails later, when invoke
     * runs.
     */
    public CallbackDispatcher(int i, Object obj, Object obj2) {
        this.selector = i;
        this.firstArg = obj;
        this.secondArg = obj2;
    }

    /**
     * Does its work synchronously on the caller's thread. The channel branches hand their replies
     * to handler objects instead of returning them.
     */
    @Override
    public final Object invoke() {
        // Empty string used as the fallback channel suffix, and in case 8 as the fallback device
        // id.
        String str = "";
        UnitValue unit = UnitValue.INSTANCE;
        Object obj = this.firstArg;
        Object obj2 = this.secondArg;
        // The selector decides which captured callback this instance runs
        switch (this.selector) {
            case 0: {
                AppearanceChannelHandler appearanceChannelHandler = (AppearanceChannelHandler) obj;
                ProductRecord productRecord = (ProductRecord) obj2;
                StoriesFlutterApi storiesFlutterApi = appearanceChannelHandler.storiesFlutterApi;
                MessengerRef messengerRef = new MessengerRef(0);
                String channelSuffix = storiesFlutterApi.channelSuffix;
                // The second argument is "." plus the suffix when the suffix is non-empty, and the
                // empty string otherwise. For a suffix "a" it is ".a". The same pattern repeats in
                // every channel branch.
                String channelName = CardWrapper.getChannelName("dev.flutter.pigeon.galvevo_plugin.GoodsItemSelectedCallbackFlutterApi.goodsItemSelected",
                        channelSuffix.length() > 0 ? ".".concat(channelSuffix) : str);
                BinaryMessenger messenger = storiesFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) StoriesFlutterApi.codec.getValue();
                // The product record is wrapped as the only element of the message list. The reply
                // goes to a ChannelReplyHandler built from a fresh MessengerRef, the channel name
                // and the tag 18.
                new BasicMessageChannel<>(messenger, channelName, codec).send(ArrayLists.listOf(productRecord), new ChannelReplyHandler(messengerRef, channelName, 18));
                return unit;
            }
            case 1: {
                LoadHolder loadHolder = (LoadHolder) obj;
                String str3 = (String) obj2;
                // Unlike the other channel branches, this one delegates to the API's own
                // sendMessage, passing the string as the second argument and null in the first and
                // third positions.
                loadHolder.api.sendMessage(null, str3, null, new MessengerRef(0));
                return unit;
            }
            case 2: {
                ErrorHolder errorHolder = (ErrorHolder) obj;
                String str4 = (String) obj2;
                ErrorCallbackFlutterApi errorCallbackFlutterApi = errorHolder.api;
                MessengerRef messengerRef2 = new MessengerRef(0);
                String channelSuffix = errorCallbackFlutterApi.channelSuffix;
                String channelName2 = CardWrapper.getChannelName("dev.flutter.pigeon.galvevo_plugin.ErrorCallbackFlutterApi.loadListError",
                        channelSuffix.length() > 0 ? ".".concat(channelSuffix) : str);
                BinaryMessenger messenger = errorCallbackFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) ErrorCallbackFlutterApi.codec.getValue();
                new BasicMessageChannel<>(messenger, channelName2, codec).send(ArrayLists.listOf(str4), new ChannelReplyHandler(messengerRef2, channelName2, 14));
                return unit;
            }
            case 3: {
                ContextHolder contextHolder = (ContextHolder) obj;
                ProductCartUpdatedProcessCallback productCartUpdatedProcessCallback = (ProductCartUpdatedProcessCallback) obj2;
                CheckoutManagerFlutterApi checkoutManagerFlutterApi = contextHolder.checkoutApi;
                // Wraps the caller's cart callback together with the holder, so the cart state can
                // be delivered to that callback once Flutter replies.
                ProductCartResultHandler productCartResultHandler = new ProductCartResultHandler(productCartUpdatedProcessCallback, contextHolder, 1);
                String channelSuffix = checkoutManagerFlutterApi.channelSuffix;
                String channelName3 = CardWrapper.getChannelName("dev.flutter.pigeon.galvevo_plugin.CheckoutManagerCallbackFlutterApi.getProductCartState",
                        channelSuffix.length() > 0 ? ".".concat(channelSuffix) : str);
                BinaryMessenger messenger = checkoutManagerFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) CheckoutManagerFlutterApi.codec.getValue();
                // Sends a null message because this call only requests state. The answer arrives
                // through the GenericTask reply handler.
                new BasicMessageChannel<>(messenger, channelName3, codec).send(null, new GenericTask(3, productCartResultHandler, channelName3));
                return unit;
            }
            case 4:
                // Passes the context and string to the loader helper and returns its result
                // unchanged.
                return ImageLoaderFactory.b((Context) obj, (String) obj2);
            case 5: {
                ListFeed this$0 = (ListFeed) obj;
                List<StoryFavoriteItemAPIData> data = (List) obj2;
                ListSubscriberFlutterApi listSubscriberFlutterApi = this$0.subscriberApi;
                // Sets the initial capacity from sizeOrDefault, with 10 as the fallback value,
                // before converting each favorite item.
                ArrayList arrayList = new ArrayList<>(CollectionUtils.sizeOrDefault(data, 10));
                for (StoryFavoriteItemAPIData storyFavoriteItemAPIData : data) {
                    long j = storyFavoriteItemAPIData.id;
                    String str7 = storyFavoriteItemAPIData.imageFilePath;
                    String str8 = storyFavoriteItemAPIData.backgroundColor;
                    // Only backgroundColor is checked here. A null imageFilePath is passed on as
                    // is.
                    Checks.checkExpressionValue(str8, "backgroundColor");
                    // The constructor takes the path first, then the id, then the colour, which
                    // differs from the order the fields are read in.
                    arrayList.add(new FavoriteStoryItem(str7, j, str8));
                }
                MessengerRef messengerRef3 = new MessengerRef(0);
                String channelSuffix = listSubscriberFlutterApi.channelSuffix;
                String channelName4 = CardWrapper.getChannelName("dev.flutter.pigeon.galvevo_plugin.GalveVoAPIListSubscriberFlutterApi.updateFavoriteStoriesData",
                        channelSuffix.length() > 0 ? ".".concat(channelSuffix) : str);
                BinaryMessenger messenger = listSubscriberFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) ListSubscriberFlutterApi.codec.getValue();
                // The whole converted list is sent as a single element of the outer message list.
                new BasicMessageChannel<>(messenger, channelName4, codec).send(ArrayLists.listOf(arrayList), new ChannelErrorReply(messengerRef3, channelName4, 5));
                return unit;
            }
            case 6: {
                ListFeed this$02 = (ListFeed) obj;
                StoryItem storyToShow = (StoryItem) obj2;
                ListSubscriberFlutterApi listSubscriberFlutterApi3 = this$02.subscriberApi;
                // A null story is sent as id -1, so the Flutter side always receives a long value.
                long j2 = storyToShow != null ? storyToShow.id : -1L;
                String feedArg = this$02.feedId;
                String uniqueId = this$02.getUniqueId();
                Checks.checkExpressionValue(uniqueId, "getUniqueId(...)");
                MessengerRef messengerRef4 = new MessengerRef(0);
                // Validates the feed id only after the unique id has been fetched and checked.
                Checks.checkParameter(feedArg, "feedArg");
                String channelSuffix = listSubscriberFlutterApi3.channelSuffix;
                String channelName5 = CardWrapper.getChannelName("dev.flutter.pigeon.galvevo_plugin.GalveVoAPIListSubscriberFlutterApi.scrollToStory",
                        channelSuffix.length() > 0 ? ".".concat(channelSuffix) : str);
                BinaryMessenger messenger = listSubscriberFlutterApi3.messenger;
                MessageCodec codec = (MessageCodec) ListSubscriberFlutterApi.codec.getValue();
                // The Flutter handler receives the arguments by position: story id, feed id, then
                // unique id.
                new BasicMessageChannel<>(messenger, channelName5, codec).send(VarargLists.listOf(Long.valueOf(j2), feedArg, uniqueId), new ChannelErrorReply(messengerRef4, channelName5, 7));
                return unit;
            }
            case 7: {
                StoryData storyData = (StoryData) obj;
                WidgetHost this$03 = (WidgetHost) obj2;
                // Checks for null before converting. Case 10 converts its StoryData without this
                // check.
                Checks.checkNotNull(storyData);
                StoryItem convert = ViewDispatcher.convert(storyData);
                IasCallbacksFlutterApi iasCallbacksFlutterApi = this$03.callbacks;
                MessengerRef messengerRef5 = new MessengerRef(0);
                String channelSuffix = iasCallbacksFlutterApi.channelSuffix;
                String channelName6 = CardWrapper.getChannelName("dev.flutter.pigeon.galvevo_plugin.IASCallBacksFlutterApi.onShowStory",
                        channelSuffix.length() > 0 ? ".".concat(channelSuffix) : str);
                BinaryMessenger messenger = iasCallbacksFlutterApi.messenger;
                LazyValue codecHolder = IasCallbacksFlutterApi.codec;
                // This branch takes its codec from Checks.pigeonCodec, while the other channel
                // branches read the lazily held codec of their API.
                MessageCodec codec = Checks.pigeonCodec();
                new BasicMessageChannel<>(messenger, channelName6, codec).send(ArrayLists.listOf(convert), new ChannelReplyHandler(messengerRef5, channelName6, 20));
                // Runs after the send is queued and receives the same converted item. It does not
                // depend on the channel reply.
                this$03.onShown.invoke(convert);
                return unit;
            }
            case 8: {
                PushBatcher pushBatcher = (PushBatcher) obj;
                Context context = (MainActivity) obj2;
                int i = MainActivity.stateCode;
                // Reads the pending labels through the AppSetIdClient cast of the batcher's
                // source.
                List items = ((AppSetIdClient) pushBatcher.appSetIdSource).pending();
                // Pending push labels are sent together with the stored device id
                if (!items.isEmpty() && TextUtils2.isAllowed("https://push.example/mobile/push-batch")) {
                    // Mode 0 is Context.MODE_PRIVATE. A missing key yields the empty default.
                    String string = context.getSharedPreferences("FlutterSharedPreferences", 0)
                            .getString("flutter.deviceUUID_FOR_PUSH", "");
                    // A null value from the preferences falls back to the empty string. The
                    // NotificationLambda receives the pending items, the activity, the batcher and
                    // the tag 0.
                    pushBatcher.sendBatch(string != null ? string : str, new NotificationLambda(items, context, pushBatcher, 0));
                }
                return unit;
            }
            case 9:
                // Forwards the resolver and the redirection config to the static helper and
                // returns its result.
                return PaymentStrategyResolver.a((PaymentStrategyResolver) obj, (RedirectionConfigData) obj2);
            case 10: {
                SingleLoadHolder singleLoadHolder = (SingleLoadHolder) obj;
                StoryData storyData2 = (StoryData) obj2;
                SingleLoadFlutterApi singleLoadFlutterApi = singleLoadHolder.api;
                StoryItem convert2 = ViewDispatcher.convert(storyData2);
                MessengerRef messengerRef6 = new MessengerRef(0);
                String channelSuffix = singleLoadFlutterApi.channelSuffix;
                String channelName7 = CardWrapper.getChannelName("dev.flutter.pigeon.galvevo_plugin.SingleLoadCallbackFlutterApi.singleLoadSuccess",
                        channelSuffix.length() > 0 ? ".".concat(channelSuffix) : str);
                BinaryMessenger messenger = singleLoadFlutterApi.messenger;
                MessageCodec codec = (MessageCodec) SingleLoadFlutterApi.codec.getValue();
                // Sends the converted story as the only list element, with tag 13 for the error
                // reply.
                new BasicMessageChannel<>(messenger, channelName7, codec).send(ArrayLists.listOf(convert2), new ChannelErrorReply(messengerRef6, channelName7, 13));
                return unit;
            }
            case 11:
                // Returns whatever the binding helper produces for the given function and
                // fragment.
                return ViewBindingBoilerplateKt.a((Function1) obj, (Fragment) obj2);
            case 12:
                // Returns the result of the button helper for the given listener and store host.
                return YPayButton.c((YPayButton.OnClickListener) obj, (PayButtonStoreHost) obj2);
            default:
                // Reached for every selector outside 0 to 12, so an unexpected selector ends up
                // here. If the argument types do not match, the casts throw ClassCastException.
                return YPayLauncher.b((YPayLauncher) obj, (YPayResult) obj2);
        }
    }
}
