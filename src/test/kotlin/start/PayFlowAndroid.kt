/*
 * Plays Android's part in a payment redirect flow under Robolectric: it puts a browser into the
 * shadow package manager, starts the activity a caller requested for a result, sends it to the
 * background while the browser is open, brings it back by deep link or by hand, and delivers its
 * result. Callers use these steps in order: startRequested, then openedInBrowser with
 * leaveForBrowser, then comeBack, then deliverResult, polled until it answers true. Started
 * carries the activity's controller together with its caller and request intent, because
 * deliverResult routes the result back through them.
 */
package start

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.ResolveInfo
import android.net.Uri
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

/**
 * Android's part in the payment SDK's redirect flow, for the start driver and the tests: the device's browser with
 * a custom-tabs service, starting the activity an Activity-Result launcher asks for and handing its result back.
 */
object PayFlowAndroid {
    /**
     * installBrowser registers its activity and service under this package, and openedInBrowser
     * accepts only an intent aimed at it.
     */
    const val BROWSER = "com.android.chrome"

    /** A key of AppMetrica's form for the SDK's reporter, which refuses the code's placeholder key. */
    fun useTestMetricaKey() {
        // StartDriver calls this before it builds any activity.
        System.setProperty("ypay.appmetrica.api_key", "5f2b7a4e-0c1d-4e8f-9a3b-6d7c8e9f0a1b")
    }

    /** A started activity and who asked for it. */
    class Started(val controller: ActivityController<out Activity>, val caller: Activity, val request: Intent) {
        /**
         * The getter goes through the controller on each read, so it always returns the
         * controller's activity.
         */
        val activity: Activity get() = controller.get()
    }

    /** Installs a browser that opens web links and offers a custom-tabs service. */
    fun installBrowser(context: Context) {
        val packages = shadowOf(context.packageManager)
        val app = ApplicationInfo().apply { packageName = BROWSER; enabled = true }
        val browser = ResolveInfo().apply {
            activityInfo = ActivityInfo().apply { packageName = BROWSER; name = "$BROWSER.Main"; applicationInfo = app }
        }
        packages.addResolveInfoForIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://yandex.ru")), browser)
        val service = ComponentName(BROWSER, "$BROWSER.CustomTabsService")
        // Custom-tabs clients search for services with this action, so the browser counts as
        // offering custom tabs.
        packages.addServiceIfNotPresent(service)
        packages.addIntentFilterForService(service, IntentFilter("android.support.customtabs.action.CustomTabsService"))
    }

    /** Starts the activity that [caller] asked for by startActivityForResult, if any, as Android would. */
    fun startRequested(caller: Activity): Started? {
        // a plain startActivity (request code -1) is recorded here too: it is no request for a result
        val request = generateSequence { shadowOf(caller).nextStartedActivityForResult }.firstOrNull { it.requestCode >= 0 }
            ?: return null
        // By this point the loop has consumed every recorded start up to and including the
        // request, plain starts among them. The request must name an explicit component, because
        // its class is loaded by that name.
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(request.intent.component!!.className) as Class<out Activity>
        // setup runs create, start and resume with the request intent as the activity's intent,
        // the way Android starts it.
        return Started(Robolectric.buildActivity(type, request.intent).setup(), caller, request.intent)
    }

    /** The link the started activity opened in the browser (a custom tab), if it did. */
    fun openedInBrowser(started: Started): Uri? =
        shadowOf(started.activity).nextStartedActivity?.takeIf { it.`package` == BROWSER }?.data

    /** The user leaves for the browser: the activity goes to the background. */
    fun leaveForBrowser(started: Started) {
        // The activity is paused and stopped, as when another app covers it. It is not destroyed,
        // so comeBack can resume it.
        started.controller.pause().stop()
    }

    /** The browser sends the user back by [link] (the return deep link), or the user comes back by hand. */
    fun comeBack(started: Started, link: String?) {
        // The link reaches onNewIntent before the restart, so the activity sees it before it
        // resumes.
        if (link != null) started.controller.newIntent(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // An activity that finished while handling the link is not restarted; deliverResult then
        // picks it up.
        if (!started.activity.isFinishing) started.controller.restart().resume()
    }

    /** When the started activity has finished, hands its result back to its caller; true if it did. */
    fun deliverResult(started: Started): Boolean {
        // Answers false while the activity still runs, so a caller can poll this on every pass of
        // its loop.
        if (!started.activity.isFinishing) return false
        val shadow = shadowOf(started.activity)
        // The result code and intent the activity set are delivered with the original request
        // intent, which is how the shadow finds the caller's request.
        shadowOf(started.caller).receiveResult(started.request, shadow.resultCode, shadow.resultIntent)
        // The finished activity is then torn down, as Android destroys it.
        started.controller.pause().stop().destroy()
        return true
    }
}
