/*
 * Reads the shared ConstantUtils mode on every call, so the result follows later changes to it.
 */
package com.teldedor.zhuguanyaoshi.utils

/**
 * 生成学习模式
 * 当前模式为3时返回2，否则返回当前模式
 */
fun generateStudyMode(): Int {
    return when(ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE){
        3 ->2 //如果出现值为3
        else -> ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE  //其余保持原样
    }
}
