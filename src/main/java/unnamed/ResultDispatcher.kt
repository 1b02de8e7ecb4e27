/*
 * Routes one-argument callbacks from several unrelated features through a single Function1: goods
 * lookup results for a stories widget, removal of a pending handler task, payment analytics
 * parameters, a web view prompt reply, and setup of pay widgets. The constructor fixes the branch
 * and two captured values, owner and extra; invoke then casts those and its argument to the types
 * that branch expects. A kind paired with the wrong argument types fails at the first cast with an
 * exception.
 */
package unnamed

import android.view.View
import android.webkit.JsPromptResult
import com.galvevo.sdk.stories.ui.views.goodswidget.GetGoodsDataCallback
import com.galvevo.sdk.stories.ui.views.goodswidget.GoodsItemData
import com.yandex.pay.core.analytics.api.ParamBuilder
import com.yandex.pay.metrica.PayButtonEvent
import com.yandex.pay.widgets.info.api.model.config.WidgetsConfig
import com.yandex.pay.widgets.info.api.model.render.WidgetTheme
import com.yandex.pay.widgets.info.api.model.render.WidgetType
import com.yandex.pay.widgets.info.api.view.YPayBnplPreviewWidgetView
import com.yandex.pay.widgets.info.api.view.YPayUltimateWidgetView
import com.yandex.pay.widgets.info.databinding.YpayViewBnplPreviewWidgetBinding
import com.yandex.pay.widgets.info.internal.domain.model.SplitPlanValues
import io.flutter.plugins.webviewflutter.ResultCompat
import io.flutter.plugins.webviewflutter.WebChromeClientProxyApi
import java.math.BigDecimal
import java.util.EnumSet

// Shared one-argument callback; [kind] selects which lambda body runs.
class ResultDispatcher(
    val kind: Int, val owner: Any?, val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Kinds 2 and 3 have no branch of their own and fall into the else case, as does any kind
     * above 9; each branch returns either Unit or whatever its delegate returns.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                val callback = owner as GetGoodsDataCallback
                @Suppress("UNCHECKED_CAST")
                val ids = extra as ArrayList<String>
                val result = p1 as AsyncResultWrapper
                val data = result.result
                // A failure result reports an error without looking at any product list.
                if (data is ResultFailure) {
                    callback.onError()
                } else {
                    @Suppress("UNCHECKED_CAST")
                    val products = data as List<ProductRecord>?
                    if (products != null) {
                        val wrapped = arrayListOf<GoodsItemData>().apply {
                            // Output follows the order of the requested ids, not the order of the
                            // products; ids with no matching product are skipped, and a repeated
                            // id yields a repeated item. For example, ids [b, a, z] with products
                            // [a, b] gives items for b, then a.
                            ids.forEach { id ->
                                val match = products.firstOrNull { it.id == id } ?: return@forEach
                                add(
                                    GoodsItemData(
                                        id,
                                        match.title,
                                        match.imageUrl,
                                        match.price,
                                        match.oldPrice,
                                        match.discount,
                                        match,
                                    ),
                                )
                            }
                        }
                        // onSuccess still runs when nothing matched, receiving an empty list.
                        callback.onSuccess(wrapped)
                    } else {
                        callback.onError()
                    }
                }
                return Unit
            }
            1 -> {
                val bh = owner as HandlerHolder
                val f = extra as PendingRunnable
                // The throwable is cast but not read; in every case the pending runnable is
                // removed from the handler so it does not run later.
                val e = p1 as Throwable
                bh.handler.removeCallbacks(f)
                return Unit
            }
            4 -> {
                @Suppress("UNCHECKED_CAST")
                val installmentsMobileParams = owner as List<Nothing>
                @Suppress("UNCHECKED_CAST")
                val allowedPaymentMethods = extra as List<Nothing>
                val builder = p1 as ParamBuilder
                // This branch returns the delegate's result rather than Unit.
                return PayButtonEvent.DataReceiving.PaymentMethodsComplianceError.c(
                    installmentsMobileParams,
                    allowedPaymentMethods,
                    builder,
                )
            }
            5 -> {
                val outer = owner as WebChromeClientProxyApi.WebChromeClientImpl
                val prompt = extra as JsPromptResult
                val reply = p1 as ResultCompat
                return WebChromeClientProxyApi.WebChromeClientImpl.j(outer, prompt, reply)
            }
            6 -> {
                val widget = owner as YPayBnplPreviewWidgetView
                val binding = extra as YpayViewBnplPreviewWidgetBinding
                val nextFocus = p1 as View
                return YPayBnplPreviewWidgetView.b(widget, binding, nextFocus)
            }
            7 -> {
                val widget = owner as YPayBnplPreviewWidgetView
                val loaded = extra as YPayBnplPreviewWidgetView.LoadState.Loaded
                val plan = p1 as SplitPlanValues
                // Kinds 6 to 9 share one shape: the widget is captured as owner, and only the
                // widget class and delegate differ between the preview and ultimate variants.
                return YPayBnplPreviewWidgetView.a(widget, loaded, plan)
            }
            8 -> {
                val widget = owner as YPayUltimateWidgetView
                val binding = extra as YpayViewBnplPreviewWidgetBinding
                val nextFocus = p1 as View
                return YPayUltimateWidgetView.b(widget, binding, nextFocus)
            }
            9 -> {
                val widget = owner as YPayUltimateWidgetView
                val loaded = extra as YPayUltimateWidgetView.LoadState.Loaded
                val plan = p1 as SplitPlanValues
                return YPayUltimateWidgetView.e(widget, loaded, plan)
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                val requestArgs = owner as Map<String, Any>
                val holder = extra as WidgetHolder
                val cfg = p1 as WidgetsConfig.Builder
                // The map must hold "sum" as a Double; a missing key or an Int value fails this
                // cast.
                val amount = (requestArgs["sum"] as Double)
                // The type set is replaced, not extended, so only the split type remains.
                holder.infoWidgetView.types = EnumSet.of(
                    WidgetType.SPLIT
                )
                val infoWidget = holder.infoWidgetView
                infoWidget.theme = WidgetTheme.LIGHT
                // BigDecimal(Double) keeps the exact binary value, so a sum of 0.1 becomes
                // 0.1000000000000000055511151231257827..., not 0.1.
                infoWidget.sum = BigDecimal(amount)
                return Unit
            }
        }
    }
}
