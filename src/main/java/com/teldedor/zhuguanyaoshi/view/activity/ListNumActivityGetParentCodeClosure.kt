package com.teldedor.zhuguanyaoshi.view.activity

import com.blankj.utilcode.util.LogUtils
import com.teldedor.zhuguanyaoshi.constant.BusinessConstants
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import io.reactivex.rxjava3.functions.Consumer

internal class ListNumActivityGetParentCodeClosure(
    private val activity: ListNumActivity,
    private val listNum: ListNum
) : Consumer<List<ListBean>> {
    override fun accept(list: List<ListBean>) {
        if (list.isNotEmpty()) {
            val professionalList = list[0]
            // 取到标签名，给ListNum赋值
            listNum.chapterCode = professionalList.chapterCode
            activity.listFinallyData.add(listNum)
            LogUtils.d("listFinallyData size --" + activity.listFinallyData.size)
        }
        LogUtils.d("list.get(0)=--" + list.firstOrNull() + " きたよー=--" + listNum.name + "--stem--" + listNum.stem + " listFinallyData size --" + activity.listFinallyData.size)
        activity.adapter?.run {
            setTypeName(
                when (activity.typeListNum) {
                    BusinessConstants.TYPE_CLASSIFY_ONE -> {
                        "历年真题"
                    }
                    BusinessConstants.TYPE_CLASSIFY_TWO -> {
                        "专项练习"
                    }
                    BusinessConstants.TYPE_CLASSIFY_THREE -> {
                        "精华记录"
                    }
                    BusinessConstants.TYPE_CLASSIFY_FOUR -> {
                        "收藏"
                    }
                    else -> {
                        "错题集"
                    }
                }
            )
            setList(activity.listFinallyData)
        }
    }
}
