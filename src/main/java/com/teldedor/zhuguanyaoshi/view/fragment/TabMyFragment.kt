/*
 * Shows the user's profile tab with login state, VIP expiry, the current subject and practice
 * statistics, and sends taps on its items to other screens or dialogs. initData runs on every
 * onResume and again after logout or account closure. It opens the question database and loads the
 * chapter list for currentKeMuCode on an IO thread. Once that list arrives on the main thread,
 * getListNum loads per-chapter answer counts from the business database. generateListData keeps
 * only the counts whose typeCode matches a chapter with flag 1, and setQuestionCount sums them
 * into answered, correct and percent figures, while login state is read from PreferenceUtils on
 * each refresh.
 */
package com.teldedor.zhuguanyaoshi.view.fragment

import android.content.Context
import android.content.Intent
import android.database.sqlite.SQLiteDatabase
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.teldedor.zhuguanyaoshi.R
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean
import com.teldedor.zhuguanyaoshi.databinding.FragmentTabMyBinding
import com.teldedor.zhuguanyaoshi.entity.KeMuBean
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils
import com.teldedor.zhuguanyaoshi.network.api.APIService
import com.teldedor.zhuguanyaoshi.network.entity.UserBean
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils
import com.teldedor.zhuguanyaoshi.utils.LogUtils
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils
import com.teldedor.zhuguanyaoshi.utils.generateStudyMode
import com.teldedor.zhuguanyaoshi.view.activity.AboutUsActivity
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity
import com.teldedor.zhuguanyaoshi.view.activity.ContactServiceActivity
import com.teldedor.zhuguanyaoshi.view.activity.FeedbackActivity
import com.teldedor.zhuguanyaoshi.view.activity.ListNumActivity
import com.teldedor.zhuguanyaoshi.view.activity.LoginActivity
import com.teldedor.zhuguanyaoshi.view.activity.MainActivity
import com.teldedor.zhuguanyaoshi.view.activity.MemberCenterActivity
import com.teldedor.zhuguanyaoshi.view.activity.MyCoursesActivity
import com.teldedor.zhuguanyaoshi.view.activity.MyOrderActivity
import com.teldedor.zhuguanyaoshi.view.activity.PractiseHistoryActivity
import com.teldedor.zhuguanyaoshi.view.activity.WebViewActivity
import com.teldedor.zhuguanyaoshi.view.adapter.ListNumAdapter
import com.teldedor.zhuguanyaoshi.view.base.BaseFragment
import com.teldedor.zhuguanyaoshi.view.helper.ILoginCallback
import com.teldedor.zhuguanyaoshi.view.helper.LoginSingleton
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.File
import java.math.BigDecimal
import java.math.RoundingMode
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody

/**
 *  主页Tab 我的页面
 */
class TabMyFragment : BaseFragment<FragmentTabMyBinding>(), ILoginCallback,
    MainActivity.IKeMuChangedListener {

    /**
     * Question database handle, assigned in initData only when a context is attached; both DAO
     * queries in this class read it, so it must be set before getAllQuestionCount or the chapter
     * query runs.
     */
    private lateinit var database: SQLiteDatabase

    /**
     * Chapter list for the current subject, read by getListNum when it hands both lists to
     * generateListData.
     */
    private var listChapterData: List<ListBean>? = null
    /**
     * Per-chapter counts for the current study mode and user as loaded, before they are filtered
     * against the chapter list.
     */
    internal var listNumData: List<ListNum>? = null
    /**
     * Subject code used for the chapter query; it is filled from MainActivity's selected
     * second-level subject in initData or by onSecondKeMuChanged, and stays empty until one of
     * those runs.
     */
    internal var currentKeMuCode = ""

    /**
     * Counts that survived chapter matching; generateListData clears and rebuilds it, and only
     * setQuestionCount reads it.
     */
    private val listFinallyData: MutableList<ListNum> = ArrayList()

    override fun setLayoutViewBinding(inflater: LayoutInflater, container: ViewGroup?) =
        //绑定页面的布局
        FragmentTabMyBinding.inflate(inflater, container, false)

    /**
     * Refreshes the whole tab. Because onResume, logout and account closure all call it, the click
     * listeners are set again each time, and setOnClickListener replaces the previous listener
     * rather than adding another.
     */
    override fun initData() {
        context?.also {
            database = DatabaseUtils.getInstance().getDatabase(it)
        }

        LoginSingleton.getInstance().setLoginCallback(this)
        // The expiry line is written only when a date is stored; otherwise the text is left as it
        // was, for example the greeting set on logout.
        if (!TextUtils.isEmpty(PreferenceUtils.getInstance().vipDueDateStr)) {
            binding.tvTabMyRemindText.text =
                "会员到期时间：${PreferenceUtils.getInstance().vipDueDateStr}"
        }

        // The host must be MainActivity, since this cast has no fallback.
        activity?.let {
            val mainActivity: MainActivity = it as MainActivity
            // When no subject is selected, currentKeMuCode keeps its earlier value for the chapter
            // query below.
            mainActivity.currentSecondKeMu?.also { data ->
                val function: () -> Unit = TabMyFragmentInitDataInlinedLetLambda1(data, this)
                function()
            }
        }

        // Cleared before the query so that, until the new chapter list arrives, the old subject's
        // chapters are no longer held.
        listChapterData = null

        // Counts are loaded only inside this callback because generateListData needs both lists;
        // if getListNum ran on its own, the chapter list could still be null and every figure
        // would show zero.
        ListBeanDatabaseDao.getInstance().getChapterListByTypeCode(database, currentKeMuCode)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { data ->
                listChapterData = data
                // 章节数据就绪后再统计做题数
                getListNum()
            }

        // Turns the stored default mode into a label; any value other than the three listed falls
        // back to the practice label.
        binding.tvMyCurrentStudyMode.text =
            when (ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE) {
                AnswerQuestionActivity.MODE_PRACTISE_STUDY -> {
                    "自学模式"
                }
                AnswerQuestionActivity.MODE_PRACTISE_PRACTICE -> {
                    "刷题模式"
                }
                3 -> {
                    "背景模式"
                }

                else -> "刷题模式"
            }

        setStyleByLoginStatus()

        // Every tap goes to this fragment's onClick, which picks the action by view id.
        binding.clMyLogin.setOnClickListener(this)
        binding.itemViewMyContactService.setOnClickListener(this)
        binding.itemViewMyAboutUs.setOnClickListener(this)
        binding.itemViewMyFeedback.setOnClickListener(this)
        binding.tvTabMyMistakes.setOnClickListener(this)
        binding.tvTabMyCollection.setOnClickListener(this)
        binding.tvTabMyNotes.setOnClickListener(this)
        binding.tvTabMyPractiseHistory.setOnClickListener(this)
        binding.itemViewMyCloseAccount.setOnClickListener(this)
        binding.itemViewMyVipCenter.setOnClickListener(this)
        binding.btnTabMyLoginOut.setOnClickListener(this)

        binding.itemViewSynchronized.setOnClickListener(this)
        binding.itemViewMyOrder.setOnClickListener(this)
        binding.itemViewMyCourse.setOnClickListener(this)

        binding.itemViewMyYszc.setOnClickListener(this)
        binding.itemViewMyYhxy.setOnClickListener(this)

        getAllQuestionCount()
    }

    private fun getAllQuestionCount() {
        // Counts questions for the subject code cached in preferences, not currentKeMuCode, and
        // writes the total once the IO query returns on the main thread.
        ListBeanDatabaseDao.getInstance().getQuestionCount(
            database,
            PreferenceUtils.getInstance().cacheKeMuCode
        ).subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread()).subscribe { data ->
                LogUtils.logInfo("总题数： $data")
                binding.tvMyTotalQuestionCount.text = data.toString()
            }
    }

    /**
     * 获取题号列表数据
     */
    private fun getListNum() {
        // Does nothing when the fragment is detached, because the Room database needs a context;
        // counts are filtered by the current study mode and the stored user id, and errors go to
        // the handler passed as the second argument.
        context?.also {
            BusinessDatabase.getInstance(it).listNumDao.getListNum(
                generateStudyMode(),
                PreferenceUtils.getInstance().userId
            ).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe({
                    listNumData = it
                    generateListData(listNumData, listChapterData)
                }, TabMyFragmentGetListNumClosure1x2)
        }
    }

    /**
     * 生成列表数据
     */
    private fun generateListData(listData: List<ListNum>?, chapterData: List<ListBean>?) {
        // Cleared first so that a repeated refresh does not add the same counts twice.
        listFinallyData.clear()

        // If either list is null or empty, nothing is kept and setQuestionCount shows zeros.
        if (!listData.isNullOrEmpty() && !chapterData.isNullOrEmpty()) {
            for (numBean in listData) {
                for (chapterBean in chapterData) {
                    // The nested loop adds a count once for each flagged chapter with the same
                    // code. For example, with counts for codes A and B and chapters A (flag 1) and
                    // B (flag 0), only A's count is kept.
                    if (TextUtils.equals(numBean.typeCode, chapterBean.code) && chapterBean.flag == 1) {
                        listFinallyData.add(numBean)
                    }
                }
            }
        }

        setQuestionCount()
    }

    private fun setQuestionCount() {

        // Sums readyNum as answered and errorNum as wrong across the kept counts; the correct
        // figure is their difference.
        if (listFinallyData.isNotEmpty()) {
            var alreadyHasCount = 0
            var errorCount = 0

            listFinallyData.forEach {
                alreadyHasCount += it.readyNum
                errorCount += it.errorNum
            }

            binding.tvMyAlreadyQuestionCount.text = alreadyHasCount.toString()

            // This is negative when the errorNum total exceeds the readyNum total, and the label
            // below shows 0 in that case.
            val rightCount = alreadyHasCount - errorCount

            LogUtils.logInfo("做题数：11 $alreadyHasCount  正确数： $rightCount")

            binding.tvMyRightQuestionCount.text = if (rightCount < 0) {
                "0"
            } else {
                rightCount.toString()
            }

            val allQuestionDecimal = BigDecimal.valueOf(alreadyHasCount.toLong())
            val rightQuestionDecimal = BigDecimal.valueOf(rightCount.toLong())
            // 记录都已清零（如重新做题后）时正确率为 0
            val rightPercentDecimal = if (alreadyHasCount == 0) BigDecimal.ZERO else
                rightQuestionDecimal.divide(allQuestionDecimal, 4, RoundingMode.HALF_UP)
            // The ratio is rounded to 4 decimals HALF_UP and then multiplied by 100. For example,
            // 7 correct out of 9 answered gives 0.7778, which is shown as "77.78 %"; with no
            // answers the ratio is zero instead of a division by zero.
            val percentValue = BigDecimal.valueOf(100).multiply(rightPercentDecimal).toDouble()

            binding.tvMyRightPercent.text = "$percentValue %"

        } else {
            // With no kept counts all three figures show zero, and this percent text has no space
            // before the sign, unlike the computed one.
            binding.tvMyAlreadyQuestionCount.text = "0"
            binding.tvMyRightQuestionCount.text = "0"
            binding.tvMyRightPercent.text = "0%"
        }
    }

    private fun setStyleByLoginStatus() {
        // The logout button and the close-account item appear only when logged in, and the name
        // label falls back to the login prompt otherwise.
        binding.btnTabMyLoginOut.visibility = if (PreferenceUtils.getInstance().isLogin) {
            View.VISIBLE
        } else {
            View.GONE
        }
        binding.itemViewMyCloseAccount.visibility =
            if (!PreferenceUtils.getInstance().isLogin) View.GONE else View.VISIBLE

        binding.tvTabMyUserName.text = if (PreferenceUtils.getInstance().isLogin) {
            PreferenceUtils.getInstance().userName
        } else {
            "登录注册"
        }

    }

    override fun onClick(v: View) {
        // super.onClick runs before the id switch, which then opens a screen or a dialog.
        super.onClick(v)

        when (v.id) {
            // The mistakes, collection and notes entries open ListNumActivity and differ only in
            // title and typeListNum; all three pass the cached subject code as chapterCode.
            R.id.tvTabMyMistakes -> {
                context?.also {
                    startActivity(Intent(it, ListNumActivity::class.java).apply {
                        putExtra("pageTitle", "我的错题")
                        putExtra(
                            "chapterCode",
                            PreferenceUtils.getInstance().cacheKeMuCode
                        )
                        putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_MISTAKE)
                    })
                }
            }

            R.id.tvTabMyCollection -> {
                context?.also {
                    startActivity(Intent(it, ListNumActivity::class.java).apply {
                        putExtra("pageTitle", "我的收藏")
                        putExtra(
                            "chapterCode",
                            PreferenceUtils.getInstance().cacheKeMuCode
                        )
                        putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_COLLECTION)
                    })
                }
            }
            R.id.tvTabMyNotes -> {
                context?.also {
                    startActivity(Intent(it, ListNumActivity::class.java).apply {
                        putExtra("pageTitle", "我的笔记")
                        putExtra(
                            "chapterCode",
                            PreferenceUtils.getInstance().cacheKeMuCode
                        )
                        putExtra("typeListNum", ListNumAdapter.TYPE_SHOW_MY_NOTE)
                    })
                }
            }
            R.id.tvTabMyPractiseHistory -> {
                context?.also {
                    startActivity(Intent(it, PractiseHistoryActivity::class.java))
                }
            }
            R.id.clMyLogin -> {
                // login opens the login screen only when no login is recorded; otherwise the tap
                // does nothing.
                login()
            }
            R.id.itemViewMyAboutUs -> {
                // requireActivity throws if the fragment is detached, unlike the context?.also
                // guards used on the other branches.
                startActivity(Intent(requireActivity(), AboutUsActivity::class.java))
            }
            R.id.itemViewMyFeedback -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        FeedbackActivity::class.java
                    )
                )
            }
            R.id.itemViewMyContactService -> {
                startActivity(
                    Intent(
                        requireActivity(),
                        ContactServiceActivity::class.java
                    )
                )
            }
            R.id.itemViewMyCloseAccount -> {

                context?.also {
                    showCloseAccountDialog(it)
                }
            }
            R.id.btnTabMyLoginOut -> {
                context?.also {
                    // Confirming clears the stored credentials and VIP state, restores the
                    // greeting, and then refreshes through setStyleByLoginStatus and initData
                    // before closing the dialog.
                    AlertDialog.Builder(it)
                        .setTitle("退出登录")
                        .setMessage("确定要退出登录吗？")
                        .setPositiveButton("确定") { dialog, _ ->
                            PreferenceUtils.getInstance().loginUserId = ""
                            PreferenceUtils.getInstance().loginToken = ""
                            PreferenceUtils.getInstance().vip = false
                            PreferenceUtils.getInstance().vipDueDateStr = ""
                            PreferenceUtils.getInstance().isLogin = false
                            PreferenceUtils.getInstance().userName = ""
                            binding.tvTabMyRemindText.text = "您好，欢迎来到主管药师易题库"
                            setStyleByLoginStatus()
                            initData()
                            dialog.dismiss()
                        }
                        .setNegativeButton("取消", TabMyFragmentOnClickClosure9x2)
                        .create()
                        .show()
                }
            }
            R.id.itemViewMyVipCenter -> {

                context?.also {
                    startActivity(Intent(it, MemberCenterActivity::class.java))
                }
            }
            R.id.itemViewSynchronized -> {
                //同步数据
                synchronizedData()
            }
            R.id.itemViewMyOrder -> {
                context?.also {
                    // Orders and courses need a recorded login; without one the login screen opens
                    // instead.
                    if (PreferenceUtils.getInstance().isLogin) {
                        startActivity(Intent(requireActivity(), MyOrderActivity::class.java))
                    } else {
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }
                }
            }
            R.id.itemViewMyCourse -> {
                context?.also {
                    if (PreferenceUtils.getInstance().isLogin) {
                        startActivity(Intent(requireActivity(), MyCoursesActivity::class.java))
                    } else {
                        startActivity(Intent(requireActivity(), LoginActivity::class.java))
                    }

                }
            }

            R.id.itemViewMyYszc -> {
                context?.also {
                    // Both policy items open WebViewActivity with a fixed page address passed in
                    // the webViewUrl extra.
                    startActivity(Intent(it, WebViewActivity::class.java).apply {
                        putExtra("webViewUrl", "http://learn.sample-edu.example/yszc_app.html")
                    })
                }
            }

            R.id.itemViewMyYhxy -> {
                context?.also {
                    startActivity(Intent(it, WebViewActivity::class.java).apply {
                        putExtra("webViewUrl", "http://learn.sample-edu.example/register_app.html")
                    })
                }
            }
        }

    }

    private fun synchronizedData() {
        context?.also {
            AlertDialog.Builder(it)
                .setTitle("同步数据")
                .setMessage("是否同步数据到云端？")
                .setPositiveButton("是") { dialog, _ ->
                    uploadUserData()
                    dialog.dismiss()
                }
                .setNegativeButton("否", TabMyFragmentSynchronizedDataClosure1x2)
                .create()
                .show()
        }
    }

    /**
     * 上传用户数据
     */
    private fun uploadUserData() {
        // Builds the databases directory next to filesDir, creating it if it is missing, and then
        // points at the database file inside it.
        val file = File(
            requireContext().filesDir.parentFile.path + "/databases"
        )

        if (!file.exists()) {
            file.mkdir()
        }

        val path = file.path + "/" + "zzgys.db"

        val dbFile = File(path)

        // The file is wrapped as a multipart form-data body, so it must exist when the request
        // body is written.
        val fileBody: RequestBody =
            RequestBody.create("multipart/form-data".toMediaTypeOrNull(), dbFile)

        val fileMultipartBody: MultipartBody.Part =
            MultipartBody.Part.create(fileBody)

        // The upload is sent with fixed names and the stored user id, and the call is composed
        // with the schedulers transform and a handler.
        NetworkRequestUtils.getInstance().getService(
            APIService::class.java
        ).uploadUserDBFile(
            "zzgys",
            PreferenceUtils.getInstance().userId,
            "zzgys_business.db",
            fileMultipartBody
        ).compose(NetworkRequestUtils.getInstance().schedulersTransform(TabMyFragmentUploadUserDataClosure()))

    }

    private fun showCloseAccountDialog(context: Context) {
        // closeAccount runs only from the positive button, after the warning that data cannot be
        // recovered.
        AlertDialog.Builder(context)
            .setTitle("您确定要注销此账号吗？")
            .setMessage("注销后数据将无法恢复！")
            .setPositiveButton("确定") { dialog, _ ->
                closeAccount()
                dialog.dismiss()
            }
            .setNegativeButton("取消", TabMyFragmentShowCloseAccountDialogClosure2)
            .create()
            .show()
    }

    /**
     * Clears the same preference fields as logout, restores the greeting and refreshes the tab; no
     * network request is made here.
     */
    private fun closeAccount() {
        PreferenceUtils.getInstance().isLogin = false
        PreferenceUtils.getInstance().userName = ""
        PreferenceUtils.getInstance().loginUserId = ""
        // 同退出登录：清除登录凭证与会员状态，不再显示该用户的数据
        PreferenceUtils.getInstance().loginToken = ""
        PreferenceUtils.getInstance().vip = false
        PreferenceUtils.getInstance().vipDueDateStr = ""
        binding.tvTabMyRemindText.text = "您好，欢迎来到主管药师易题库"

        setStyleByLoginStatus()
        initData()
    }

    private fun login() {
        if (!PreferenceUtils.getInstance().isLogin) {
            startActivity(Intent(requireActivity(), LoginActivity::class.java))
        }
    }

    /**
     * The phone number set here is replaced right away by setStyleByLoginStatus with either the
     * stored userName or the login prompt.
     */
    override fun onLoginSuccess(user: UserBean) {
        binding.tvTabMyUserName.text = user.phone
        setStyleByLoginStatus()
    }

    override fun onResume() {
        super.onResume()
        // Re-running initData on every return to the tab picks up login, subject and count changes
        // made in other screens.
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes this fragment to LoginSingleton.destroy, pairing with the setLoginCallback call
        // made in initData.
        LoginSingleton.getInstance().destroy(this)
    }

    override fun onSecondKeMuChanged(keMuBean: KeMuBean?) {
        // A null subject is ignored. The new code is saved as the default in preferences and in
        // currentKeMuCode, but counts are not reloaded here; the next initData uses the new code.
        keMuBean?.also {
            binding.tvMyCurrentKeMuName.text = it.typeDesc
            currentKeMuCode = it.typeCode
            PreferenceUtils.getInstance().defaultTypeCode = it.typeCode
            PreferenceUtils.getInstance().defaultTypeName = it.typeDesc
        }
    }
}
