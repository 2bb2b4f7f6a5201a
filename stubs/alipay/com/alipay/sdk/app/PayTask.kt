// Stand-in for the Alipay SDK's PayTask, which can't be had here: a billing stand-in that starts
// no payment and answers "6001" (not paid: the user left the pay flow) unless a test's own call
// sets another status.
package com.alipay.sdk.app

import android.app.Activity

class PayTask(activity: Activity) {

    fun payV2(orderInfo: String, showLoading: Boolean): Map<String, String>? =
        mapOf("resultStatus" to status, "result" to "", "memo" to "")

    companion object {
        /** What payV2 answers; only a test sets another value. */
        @JvmStatic var status = "6001"
    }
}
