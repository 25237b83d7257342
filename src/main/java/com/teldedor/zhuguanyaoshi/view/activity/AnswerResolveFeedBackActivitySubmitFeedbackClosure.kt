package com.teldedor.zhuguanyaoshi.view.activity

import com.omes.scorpion.OmasStub
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException

/**
 *
 *
 * Description: 提交反馈的观察者
 */
class AnswerResolveFeedBackActivitySubmitFeedbackClosure internal constructor(private val activity: AnswerResolveFeedBackActivity
                             ) : BaseObserver<Any?>() {

    fun onSuccess(data: BaseBean<UserBean>?) {
        OmasStub.omasVoid(406, arrayOf<Any?>(this, data))
    }

    /**
     * 成功
     *
     * @param t 值
     */
    override fun onSuccess(t: Any?) {
        OmasStub.omasVoid(407, arrayOf<Any?>(this, t))
    }

    override fun onFail(ex: HandleHttpException.ResponseException) {
        OmasStub.omasVoid(405, arrayOf<Any?>(this, ex))
    }
}
