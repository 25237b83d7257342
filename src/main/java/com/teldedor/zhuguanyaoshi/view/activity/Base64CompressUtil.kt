/*
 * Decodes a Base64 string into gzip bytes and inflates them into UTF-8 text; invalid Base64 or
 * non-gzip data throws instead of returning the input.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.util.Base64
import java.io.ByteArrayInputStream
import java.util.zip.GZIPInputStream

/**
 * 解压服务端返回的 Base64 编码的 gzip 数据
 */
object Base64CompressUtil {

    fun uncompress(str: String): String {
        val bytes = Base64.decode(str, Base64.DEFAULT)
        return GZIPInputStream(ByteArrayInputStream(bytes)).bufferedReader(Charsets.UTF_8).use { it.readText() }
    }
}
