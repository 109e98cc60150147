/*
 * Answers the Flutter method-channel call "doPayment" by copying its string arguments into the
 * activity's shared results map, reading them back under upper-case parameter names, and passing
 * that map, wrapped in d_2, to the object returned by i_2.a(). The channel result is not answered
 * here on success; it goes to a TransactionListener together with this handler. Any other method
 * name, or any exception along the way, ends in result.notImplemented(). The results map belongs
 * to MainActivity, so its values stay there after the call.
 */
package com.renberix.sbm

import android.Manifest.permission.READ_SMS
import android.Manifest.permission.RECEIVE_SMS
import android.content.pm.PackageManager
import android.util.Log
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.paytm.pgsdk.d_2
import com.paytm.pgsdk.i_2
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.util.HashMap

class PaymentMethodHandler(@JvmField val activity: MainActivity) : MethodChannel.MethodCallHandler {
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        try {
            if (call.method == "doPayment") {
                Log.d(MainActivity.getTag(activity), "onCreate call $call")
                Log.d(MainActivity.getTag(activity), "onCreate call arguments " + (call.arguments as? Map<*, *>)?.keys)

                // This cast checks only that the arguments are a Map, not the types of its keys or
                // values; a non-map argument throws here and is answered with notImplemented.
                val map = call.arguments as Map<String, String>

                // A missing key gives null, but a value of another type throws; for example,
                // amount sent from Dart as the integer 10 fails this cast and the call is answered
                // with notImplemented.
                val merchantKey = call.argument("merchantKey") as String?
                val mId = call.argument("midvalue") as String?
                val channelId = call.argument("channelidvalue") as String?
                val industryId = call.argument("industryvalue") as String?
                val website = call.argument("websitevalue") as String?
                val email = call.argument("emailvalue") as String?
                val mobileNo = call.argument("mobilevalue") as String?
                val custId = call.argument("custid") as String?
                val orderId = call.argument("orderid") as String?
                val amount = call.argument("amount") as String?
                val checksumhash = call.argument("checksumhash") as String?
                val url = call.argument("Url") as String?

                MainActivity.getResults(activity)["foo"] = "baz"


                // Every argument is written back even when null, so a key missing from this call
                // replaces the value left by an earlier call.
                MainActivity.getResults(activity)["merchantKey"] = merchantKey

                // Only whether the key is present is logged, not its value.
                Log.d(MainActivity.getTag(activity), "merchantkey " + (if (merchantKey != null) "set" else "null"))

                MainActivity.getResults(activity)["midvalue"] = mId

                Log.d(MainActivity.getTag(activity), "midvalue $mId")

                MainActivity.getResults(activity)["channelidvalue"] = channelId
                MainActivity.getResults(activity)["industryvalue"] = industryId
                MainActivity.getResults(activity)["websitevalue"] = website
                MainActivity.getResults(activity)["emailvalue"] = email
                MainActivity.getResults(activity)["mobilevalue"] = mobileNo
                MainActivity.getResults(activity)["custid"] = custId
                MainActivity.getResults(activity)["orderid"] = orderId
                MainActivity.getResults(activity)["amount"] = amount
                MainActivity.getResults(activity)["checksumhash"] = checksumhash
                // The argument "Url" is stored under the lower-case key "url", which the
                // CALLBACK_URL lookup below depends on.
                MainActivity.getResults(activity)["url"] = url

                Log.d(MainActivity.getTag(activity), "onCreate status before " + MainActivity.getStatus(activity))

                // Only READ_SMS is checked, but both SMS permissions are requested.
                if (ContextCompat.checkSelfPermission(
                        activity,
                        READ_SMS
                    ) != PackageManager.PERMISSION_GRANTED
                ) {
                    // The request does not block; the user's answer arrives later under request
                    // code 101, and the payment steps below run right away.
                    ActivityCompat.requestPermissions(activity, arrayOf(READ_SMS, RECEIVE_SMS), 101)
                }

                Log.v(MainActivity.getTag(activity), "onCreate proceed == true")

                val Service = i_2.a()
                // The values are read back from the shared map rather than from the locals above,
                // so any change to the keys used for storing must be matched here.
                val paramMap: HashMap<String, String?> = HashMap<String, String?>()
                paramMap["MID"] = MainActivity.getResults(activity)["midvalue"]
                paramMap["ORDER_ID"] = MainActivity.getResults(activity)["orderid"]
                paramMap["CUST_ID"] = MainActivity.getResults(activity)["custid"]
                paramMap["MOBILE_NO"] = MainActivity.getResults(activity)["mobilevalue"]
                paramMap["EMAIL"] = MainActivity.getResults(activity)["emailvalue"]
                paramMap["CHANNEL_ID"] = MainActivity.getResults(activity)["channelidvalue"]
                paramMap["TXN_AMOUNT"] = MainActivity.getResults(activity)["amount"]
                paramMap["WEBSITE"] = MainActivity.getResults(activity)["websitevalue"]
                paramMap["INDUSTRY_TYPE_ID"] = MainActivity.getResults(activity)["industryvalue"]
                paramMap["CALLBACK_URL"] = MainActivity.getResults(activity)["url"]
                paramMap["CHECKSUMHASH"] = MainActivity.getResults(activity)["checksumhash"]


                println("paramMap===$paramMap")
                val Order = d_2(paramMap)

                Log.v(MainActivity.getTag(activity), "onCreate Order==$Order")

                Service.a(Order, null)
                // The transaction outcome is delivered to the listener, not returned here
                Service.a(activity, true, true, TransactionListener(this, result))
                println("final retval " + MainActivity.getStatus(activity))
                // Returning skips the result.notImplemented() fallback below, leaving result to the
                // listener it was passed to.
                return
            }
        } catch (e: Exception) {
            // Any exception, including a bad argument cast, is logged and then falls through to
            // result.notImplemented().
            println("catch block e==$e")
            Log.e(MainActivity.getTag(activity), e.toString())
        }
        result.notImplemented()
    }
}
