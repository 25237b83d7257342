/*
 * Splits a raw payment result on ";" and keeps the text between "={" and the last "}" of each
 * part, so "resultStatus={9000}" yields "9000". Both fields stay null for null input or an absent
 * key.
 */
package com.teldedor.zhuguanyaoshi.common.utils

/**
 * 支付宝支付结果，原始结果格式：resultStatus={9000};result={...};memo={...}
 */
class PayResult(rawResult: String?) {

    var resultStatus: String? = null
    var result: String? = null

    init {
        rawResult?.split(";")?.forEach {
            val value = it.substringAfter("={").substringBeforeLast("}")
            when {
                // Tested before "result", which this key also starts with; in the other order the
                // status would land in result.
                it.startsWith("resultStatus") -> resultStatus = value
                it.startsWith("result") -> result = value
            }
        }
    }
}
