package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import androidx.activity.result.contract.ActivityResultContracts
import com.teldedor.zhuguanyaoshi.databinding.ActivityChooseKeMuBinding
import com.teldedor.zhuguanyaoshi.entity.KeMuBean
import com.teldedor.zhuguanyaoshi.view.adapter.KeMuFirstCategoryAdapter
import com.teldedor.zhuguanyaoshi.view.adapter.KeMuSecondCategoryAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import java.util.Objects

/**
 * 科目选择页面。
 */
class ChooseKeMuActivity: BaseActivity() {
    companion object {
        const val KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE = "firstTypeCode"
        const val KEY_SELECTED_KE_MU_LIST = "selectedKeMuList"
    }

    internal lateinit var binding: ActivityChooseKeMuBinding

    var firstList: List<KeMuBean>? = null

    // 一级科目列表适配器。
    internal var firstCategoryAdapter: KeMuFirstCategoryAdapter? = null

    // 二级科目列表适配器。
    internal var secondCategoryAdapter: KeMuSecondCategoryAdapter? = null

    // 上一次查询二级科目列表时的一级科目
    private var firstCategoryTypeCode: String? = null

    internal val startChooseSecondKeMu = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), {result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // 二级科目选择完成后，将结果返回给上一页面。
            setResult(Activity.RESULT_OK, result.data)
            finish()
        }
    })

    override fun setLayoutViewBinding(): ActivityChooseKeMuBinding {
        binding = ActivityChooseKeMuBinding.inflate(layoutInflater)
        return binding
    }

    override fun initData() {
        // 初始化科目列表信息。
        initKeMuListData()

        // 绑定一级科目列表的item点击事件。
        firstCategoryAdapter?.setOnItemClickListener(ChooseKeMuActivityInitDataClosure(this))
    }

    override fun onBack() {
        finish()
    }

    override fun doClickTitleBarEndTitle() {
        // 初始化科目列表信息。
        initKeMuListData()
    }

    /**
     * 查询科目列表。
     */
    private fun initKeMuListData() {
        val database = SQLiteManage.getInstance().getSqLiteDatabase(this)

        UserInfoImpl.isLogin(this, {
            // 已登录。
            KeMuInfoImpl.keMuList(this, ChooseKeMuActivityInitKeMuListDataClosure(this, database))
        }, {
            // 未登录。
            if (DemoHelper.isDemoUser()) {
                // 是演示用户。
                KeMuDao.findTopLevelKeMu(database, {
                    // 获取数据对象成功。

                    it.forEach { keMu ->
                        // 将科目列表中的 默认科目状态 赋值为false。
                        if (keMu.isDefaultSelected == true)
                            keMu.isDefaultSelected = false

                    }

                    // 设置第一个科目为默认科目。
                    it[0].isDefaultSelected = true

                    // 设置科目列表数据。
                    this.firstList = it

                    // 获取二级科目列表。
                    getNexKeMu(database, it[0].keMuCode)
                }, {
                    // 获取数据对象失败。
                    getNexKeMu(database, "")
                })
            }
        })
    }

    fun getNexKeMu(database: SQLiteDatabase, typeCode: String) {
        if (typeCode.isEmpty()) {
            ToastUtils.show("该类科目没有配置二级科目")
            return
        }

        if (Objects.equals(typeCode, firstCategoryTypeCode)) {
            // 重复查询一级科目类型code一样的二级科目列表时，则忽略。
            return
        }

        firstCategoryTypeCode = typeCode

        // 根据code查询子级科目列表。
        KeMuInfoImpl.keMuListByParentTypeCode(this, ChooseKeMuActivityGetNexKeMuClosure(this, database), typeCode)
    }
}
