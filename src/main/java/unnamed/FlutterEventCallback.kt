/*
 * Wraps a native SDK event as a no-argument function. When called, it casts its untyped fields
 * according to type and passes them to a Flutter-side API or to listeners. What each field holds
 * depends on type, so a mismatched combination throws ClassCastException at invoke time.
 */
package unnamed

import com.galvevo.sdk.banners.BannerData
import com.galvevo.sdk.stories.outercallbacks.common.reader.ClickAction
import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData

// Forwards one banner, slide or in-app message event, selected by [type].
class FlutterEventCallback(
  @JvmField val payload: Any,
  @JvmField val data: Any?,
  @JvmField val initiator: String,
  @JvmField val payloadData: Any?,
  @JvmField val type: Int,
) : () -> Any {
  override fun invoke(): Any {
    when(type) {
      // For type 0, data is already a DTO and is passed through with an empty completion callback.
      0 -> (payload as BannerPlaceFlutterBridge).bannerPlaceApi
        .onActionWith(data as BannerDataDto, initiator, payloadData as Map<String, Any?>?) {}
      1 -> {
        val forwarder = payload as BannerPlaceEventForwarder
        val banner = data as BannerData
        // For type 1, the SDK banner is converted into a DTO, with its id turned into a string.
        val dto = BannerDataDto(banner.id().toString(), banner.bannerPlace(), banner.payload())
        // payloadData must be a non-null map with String keys and String-or-null values, or the
        // casts throw.
        val params = (payloadData as Map<*, *>)
          .map { (key, value) -> (key as String) to (value as String?) }
          .toMap()
        // Every registered listener gets the same DTO and params.
        for (listener in forwarder.listenerRegistry.listeners) {
          listener.invoke(dto, initiator, params)
        }
      }
      2 -> {
        val handler = payload as CallToActionHandler
        val slide = data as SlideData
        val clickAction = payloadData as ClickAction?
        val slideDto = ViewDispatcher.mapSlideData(slide)
        // The SDK enum is mapped to the DTO by ordinal, so both enums must list their constants in
        // the same order.
        val action = if (clickAction != null) ClickActionDto.ofRaw(clickAction.ordinal) else null
        handler.callToActionApi.callToAction(slideDto, initiator, action) {}
      }
      else -> (payload as InAppMessageCallbacks).flutterApi
        .onInAppMessageWidgetEvent(data as InAppMessageDataDto?, initiator, payloadData as Map<String, Any?>?) {}
    }
    // Unit satisfies the Any return type of the function interface.
    return Unit
  }
}
