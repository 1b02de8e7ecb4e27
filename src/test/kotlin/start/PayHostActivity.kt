/*
 * Hosts both ways into the payment SDK: a launcher registered for YPayContract, and a YPayLauncher
 * that the pay button's click runs. Both send their outcome to show, which keeps it in result and
 * writes it into resultView, where StartDriver reads it.
 */
package start

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultLauncher
import com.yandex.pay.YPayButton
import com.yandex.pay.YPayContract
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayLauncher
import com.yandex.pay.YPayResult

/**
 * A plain host of the payment SDK's public API, which no screen of the program uses: a pay button with the launcher
 * its click runs, and a contract launcher; it shows the last result.
 */
class PayHostActivity : ComponentActivity() {
    lateinit var button: YPayButton
    lateinit var launcher: ActivityResultLauncher<YPayContractParams>
    lateinit var buttonLauncher: YPayLauncher
    lateinit var resultView: TextView
    var result: YPayResult? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // AndroidX requires registerForActivityResult to be called before the activity reaches
        // STARTED, so it happens in onCreate.
        launcher = registerForActivityResult(YPayContract(this)) { show(it) }
        buttonLauncher = YPayLauncher(this) { show(it) }
        button = YPayButton(this)
        resultView = TextView(this)
        setContentView(LinearLayout(this).apply {
            orientation = LinearLayout.VERTICAL
            addView(button, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(resultView)
        })
    }

    private fun show(result: YPayResult) {
        this.result = result
        // The when covers all three result kinds. For example, a Success with order id "42" shows
        // "paid, order 42".
        resultView.text = when (result) {
            is YPayResult.Success -> "paid, order ${result.orderId.value}"
            is YPayResult.Failure -> "failed: ${result.errorMsg}"
            YPayResult.Cancelled -> "cancelled"
        }
    }
}
