/*
 * The event is posted through ViewDispatcher with kind 2. A null url is sent as an empty string,
 * while a null slide or a null click action passes on as null.
 */
package unnamed

import com.galvevo.sdk.stories.outercallbacks.common.reader.CallToActionCallback
import com.galvevo.sdk.stories.outercallbacks.common.reader.ClickAction
import com.galvevo.sdk.stories.outercallbacks.common.reader.SlideData

/** The reader's call-to-action callback: the tapped slide, its link and how it was tapped go to Dart. */
class CallToActionHandler(@JvmField val callToActionApi: IasCallbacksFlutterApi) : CallToActionCallback {
    override fun callToAction(slideData: SlideData?, url: String?, clickAction: ClickAction?) =
        ViewDispatcher.post(this, FlutterEventCallback(this, slideData, url ?: "", clickAction, 2))
}
