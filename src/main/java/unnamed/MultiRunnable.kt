/*
 * Runs one of six tasks picked by type, with target as the receiver, data as the payload and index
 * as an integer key. Types 1 and 2 deliver activity results through a ComponentResultRegistry.
 * Type 1 hands a stored result to a registered callback or parks it as pending. Type 2 turns an
 * IntentSender failure into an intent result. Types 3 and 4 forward index and data to scroll
 * listeners. The last branch runs a consumer for each subscriber in a copy-on-write set.
 */
package unnamed

import android.content.Intent
import android.content.IntentSender
import android.os.Bundle
import com.yandex.varioqub.config.impl.B
import java.util.concurrent.CopyOnWriteArraySet

class MultiRunnable(
    @JvmField val index: Int,
    @JvmField val type: Int,
    @JvmField val target: Any?,
    @JvmField val data: Any?
) : Runnable {

    // The type selects which task this runnable carries out on target and data.
    override fun run() {
        when (this.type) {
            0 -> {
                B.a(this.target as B, this.index, this.data as ConfigSnapshot)
            }
            1 -> {
                val resultRegistry: ResultRegistry = this.target as ComponentResultRegistry
                val activityResult = (this.data as ResultHolder).data
                // keyToRc maps the request code in index to a string key. A null key means no
                // registration, so nothing happens.
                val str = resultRegistry.keyToRc.get(this.index) as String?
                if (str != null) {
                    val resultCallbackHolder = resultRegistry.keyToCallback.get(str) as ResultCallbackHolder?
                    if (resultCallbackHolder?.callback == null) {
                        resultRegistry.pendingKeys.remove(str)
                        resultRegistry.pendingResults.put(str, activityResult)
                    } else {
                        val activityResultCallback = resultCallbackHolder.callback as ActivityResultCallback<Any?>
                        // The callback fires only if the key was still in unhandledKeys. Because
                        // remove returns true just once per entry, the result is delivered at most
                        // once.
                        if (resultRegistry.unhandledKeys.remove(str)) {
                            activityResultCallback.onActivityResult(activityResult)
                        }
                    }
                }
            }
            2 -> {
                val resultRegistry2: ResultRegistry = this.target as ComponentResultRegistry
                val sendIntentException = this.data as IntentSender.SendIntentException
                val intent = Intent()
                    .setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
                    .putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", sendIntentException)
                // The result is dispatched with result code 0, and the intent carries the
                // exception under the named extra.
                resultRegistry2.dispatchResult(this.index, 0, intent)
            }
            3 -> {
                (this.target as ScrollPercentageListener).onGreatestScrollPercentageIncreased(this.index, this.data as Bundle)
            }
            4 -> {
                (this.target as ScrollListener).dispatcher.dispatch(this.index, this.data)
            }
            else -> {
                val subscribers = this.target as CopyOnWriteArraySet<*>
                val consumer = this.data as Consumer2
                // Iterating a CopyOnWriteArraySet walks a snapshot, so changes to the set during
                // the loop don't affect this pass.
                for (item in subscribers) {
                    val subscriber = item as Subscriber
                    if (!subscriber.cancelled) {
                        val eventIndex = this.index
                        // An index of -1 skips the counter acquire.
                        if (eventIndex != -1) {
                            subscriber.counter.acquire(eventIndex)
                        }
                        // delivered is set before the consumer runs.
                        subscriber.delivered = true
                        consumer.invoke(subscriber.value)
                    }
                }
            }
        }
    }
}
