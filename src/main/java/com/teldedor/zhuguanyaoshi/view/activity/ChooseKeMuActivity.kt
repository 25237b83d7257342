/*
 * Lets the user pick one first-level subject and second-level subjects under it, then returns that
 * choice to the caller. initData builds both adapters, restores any earlier selection from the
 * intent and calls initKeMuListData. That closure marks a default first-level item and calls
 * getNextKeMu, and a tap on a first-level item calls getNextKeMu as well. getNextKeMu records
 * firstCategoryTypeCode, which the sure button returns with the selected second-level items. The
 * closures reach back into the internal adapters and firstList, so initData creates the adapters
 * before initKeMuListData runs.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import android.app.Activity
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.recyclerview.widget.LinearLayoutManager
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.KeMuDataBaseDao
import com.teldedor.zhuguanyaoshi.databinding.ActivityChooseKeMuBinding
import com.teldedor.zhuguanyaoshi.entity.KeMuBean
import com.teldedor.zhuguanyaoshi.network.CommonNetworkRequestUtils
import com.teldedor.zhuguanyaoshi.utils.toast
import com.teldedor.zhuguanyaoshi.view.adapter.KeMuFirstCategoryAdapter
import com.teldedor.zhuguanyaoshi.view.adapter.KeMuSecondCategoryAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity
import io.reactivex.rxjava3.core.Observable
import java.util.Objects

/**
 * 科目选择页面。
 */
class ChooseKeMuActivity: BaseActivity<ActivityChooseKeMuBinding>() {
    companion object {
        /**
         * Intent key for the first-level type code; the list closure reads it as input and onClick
         * writes it as output.
         */
        const val KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE = "firstTypeCode"
        const val KEY_SELECTED_KE_MU_LIST = "selectedKeMuList"
    }

    /**
     * Holds the last first-level list set by ChooseKeMuActivityInitKeMuListDataClosure; it stays
     * null until that closure succeeds.
     */
    var firstList: List<KeMuBean>? = null

    // 一级科目列表适配器。
    internal var firstCategoryAdapter: KeMuFirstCategoryAdapter? = null

    // 二级科目列表适配器。
    internal var secondCategoryAdapter: KeMuSecondCategoryAdapter? = null

    // 上一次查询二级科目列表时的一级科目
    private var firstCategoryTypeCode: String? = null

    /**
     * Registered as a property initializer because the result API needs registration before the
     * activity starts. On RESULT_OK it passes the child page's data on unchanged as this page's
     * result and closes.
     */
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
        initTitleBar("选择科目", true, true)
        firstCategoryAdapter = KeMuFirstCategoryAdapter(R.layout.item_ke_mu_first_category)
        secondCategoryAdapter = KeMuSecondCategoryAdapter(R.layout.item_ke_mu_second_category)
        binding.rvChooseKeMuFirst.layoutManager = LinearLayoutManager(this)
        binding.rvChooseKeMuFirst.adapter = firstCategoryAdapter
        binding.rvChooseKeMuSecond.layoutManager = LinearLayoutManager(this)
        binding.rvChooseKeMuSecond.adapter = secondCategoryAdapter
        // 之前选择的二级科目。
        (intent.getSerializableExtra(KEY_SELECTED_KE_MU_LIST) as ArrayList<KeMuBean>?)?.let { secondCategoryAdapter?.setSelectedKeMuList(it) }
        binding.btnChooseKeMuSure.setOnClickListener(this)

        // 初始化科目列表信息。
        initKeMuListData()

        // 绑定一级科目列表的item点击事件。
        firstCategoryAdapter?.setOnItemClickListener(ChooseKeMuActivityInitDataClosure(this))
    }

    override fun onBack() {
        finish()
    }

    override fun onClick(v: View) {
        super.onClick(v)
        if (v.id == R.id.btnChooseKeMuSure) {
            // 返回选择的一级科目及其下选中的二级科目。
            val selectedKeMuList = ArrayList(secondCategoryAdapter!!.getSelectedKeMuList().filter { secondCategoryAdapter!!.data.contains(it) })
            // Only selections present in the current second-level list count, so items remembered
            // from another first-level category are dropped. For example, three remembered
            // selections of which one is shown give a one-item result.
            if (selectedKeMuList.isEmpty()) {
                toast("请选择科目")
                return
            }
            // The type code comes from the last getNextKeMu call that got past its checks, so it
            // can still be null if no call did.
            setResult(Activity.RESULT_OK, Intent().putExtra(KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE, firstCategoryTypeCode)
                .putExtra(KEY_SELECTED_KE_MU_LIST, selectedKeMuList))
            finish()
        }
    }

    /**
     * Reloads the first-level list. The second-level list is queried again only if the chosen code
     * differs from firstCategoryTypeCode, because getNextKeMu skips a repeated code.
     */
    override fun doClickTitleBarEndTitle() {
        // 初始化科目列表信息。
        initKeMuListData()
    }

    /**
     * 查询科目列表。
     */
    private fun initKeMuListData() {
        val database = DatabaseUtils.getInstance().getDatabase(this)

        // The query runs when its value is passed to just(), so the list is fixed at this point.
        // The closure is handed to the scheduler transform as the observer.
        Observable.just(KeMuDataBaseDao.getInstance().queryKeMuFirstCategory(database))
            .compose(CommonNetworkRequestUtils.getInstance().schedulersTransform(ChooseKeMuActivityInitKeMuListDataClosure(this, database)))
    }

    /**
     * Queries the second-level subjects for a first-level code and hands them to
     * ChooseKeMuActivityGetNextKeMuClosure. An empty code only shows a toast, and a code equal to
     * the last one is ignored, so tapping the selected item twice queries once.
     */
    fun getNextKeMu(database: SQLiteDatabase, typeCode: String) {
        if (typeCode.isEmpty()) {
            toast("该类科目没有配置二级科目")
            return
        }

        if (Objects.equals(typeCode, firstCategoryTypeCode)) {
            // 重复查询一级科目类型code一样的二级科目列表时，则忽略。
            return
        }

        // The code is stored before the query runs, so the next call with the same code returns
        // early and onClick returns this code.
        firstCategoryTypeCode = typeCode

        // 根据code查询子级科目列表。
        Observable.just(KeMuDataBaseDao.getInstance().queryKeMuSecondCategory(database, typeCode))
            .compose(CommonNetworkRequestUtils.getInstance().schedulersTransform(ChooseKeMuActivityGetNextKeMuClosure(this, database)))
    }
}
