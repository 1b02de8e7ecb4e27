package unnamed

import android.app.Activity
import android.content.Context

import com.yandex.pay.MerchantData
import com.yandex.pay.MerchantId
import com.yandex.pay.MerchantName
import com.yandex.pay.MerchantUrl
import com.yandex.pay.PaymentData
import com.yandex.pay.YPay
import com.yandex.pay.YPayApiEnvironment
import com.yandex.pay.YPayConfig
import com.yandex.pay.YPayContractParams
import com.yandex.pay.YPayLauncher
import com.yandex.pay.YPayResult

import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result
import ru.alsalin.client.android.MainActivity

/**
 * Every property is lateinit: a method call that arrives before onAttachedToActivity has set
 * activity and yandexPayLauncher throws instead of failing quietly.
 */
class YandexPayPlugin : FlutterPlugin, MethodCallHandler, ActivityAware {
    lateinit var channel: MethodChannel
    lateinit var context: Context
    lateinit var activity: Activity
    lateinit var yandexPayLauncher: YPayLauncher
    lateinit var pendingResult: Result

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        // Регистрация канала для взаимодействия с Flutter
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "yandex_split")
        channel.setMethodCallHandler(this)

        // Регистрация фабрики для отображения Yandex Pay Widget
        flutterPluginBinding.platformViewRegistry.registerViewFactory(
            "yandex_split", WidgetViewFactory(flutterPluginBinding.binaryMessenger, flutterPluginBinding.applicationContext)
        )

        // Сохранение контекста приложения
        context = flutterPluginBinding.applicationContext
    }

    /**
     * A missing or non-String merchantId, merchantName, merchantUrl or paymentUrl, or a missing
     * isSandbox, ends in a cast exception thrown out of this handler, not in a result.error reply.
     */
    override fun onMethodCall(call: MethodCall, result: Result) {
        val args = call.arguments as Map<String, Any>?

        if (call.method == "startPaySession") {
            // Only one pending result is held; a second startPaySession before the first payment
            // returns overwrites it, and the first call never gets a reply.
            pendingResult = result

            // Получение параметров мерчанта из аргументов
            val merchantId = args?.get("merchantId") as String
            val merchantName = args["merchantName"] as String
            val merchantUrl = args["merchantUrl"] as String
            val paymentUrl = args["paymentUrl"] as String
            val isSandbox = args["isSandbox"] as Boolean

            // Конфигурация Я.Паи
            val config = YPayConfig(
                merchantData = MerchantData(
                    id = MerchantId(merchantId),
                    name = MerchantName(merchantName),
                    url = MerchantUrl(merchantUrl)
                ),
                environment = if (isSandbox) YPayApiEnvironment.SANDBOX else YPayApiEnvironment.PROD
            )

            // Создание платежной сессии Я.Паи
            val yandexPaySession = YPay.getYandexPaymentSession(context, config)
            val paymentData = PaymentData.PaymentUrlFlowData(paymentUrl)
            val params = YPayContractParams(yandexPaySession, paymentData)
            // Reply codes to Flutter: 0 for success, or when the activity cannot launch the
            // payment; 1 for any other payment outcome.
            if (activity is MainActivity) {
                // Старт платежной сессии
                yandexPayLauncher.launch(params)
            } else {
                result.success(0)
            }
        } else if (call.method == "isYandexPayAvailable") {
            // При запросе проверки доступности возвращение статуса Я.Паи
            result.success(YPay.isSupported())
        } else {
            result.notImplemented()
        }
    }

    /**
     * Answers the stored pendingResult, so it relies on startPaySession having set it before the
     * launcher reports back.
     */
    private fun handlePaymentResult(result: YPayResult) {
        // Возврат статуса завершения платежной сессии в Flutter
        when(result) {
            is YPayResult.Success -> pendingResult.success(0)
            else -> pendingResult.success(1)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        // The cast to MainActivity throws here for any other activity type, so the else branch in
        // onMethodCall is not reached through this path.
        activity = binding.activity

        // Обработчик для запуска платежной сессии с колбеком handlePaymentResult
        yandexPayLauncher = YPayLauncher(activity as MainActivity, ::handlePaymentResult)
    }
    /**
     * The detach callbacks do nothing; reattaching after a config change sets activity and the
     * launcher again for the new activity.
     */
    override fun onDetachedFromActivityForConfigChanges() {}
    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }
    override fun onDetachedFromActivity() {}
}
