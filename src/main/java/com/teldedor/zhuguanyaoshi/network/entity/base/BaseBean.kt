/*
 * Generic response wrapper holding a payload, status code, message, success flag and course
 * object.
 */
package com.teldedor.zhuguanyaoshi.network.entity.base

import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean

data class BaseBean<T>(
    var data: T,
    var code:Int, //状态码
    var message:String,
    var success: Boolean = false,
    var obj: KeMuCourseBean
) {
    // 提示信息，同 message
    val msg: String get() = message
}
