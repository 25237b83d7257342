/*
 * Hosts the three bottom tabs (home, study and my) in a ViewPager2 that cannot be swiped, and
 * holds the subject selection that all three tab fragments share. initData opens the question
 * database and picks the default first-level and second-level subject from the stored choice. It
 * then loads the second-level list, builds the pages and tabs, signs the user in or logs in as a
 * visitor, and asks the server whether the question bank changed. Subject changes from the popup
 * or from ChooseKeMuActivity results end in setKeMuChanged, which stores the current subject and
 * notifies the tab fragments. Package-private static accessors let the separate listener classes
 * in this package read and write the activity's private fields.
 */
package com.teldedor.zhuguanyaoshi.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.common.widgets.dialog.CustomDialog;
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils;
import com.teldedor.zhuguanyaoshi.database.question.room.dao.AppDataBaseDao;
import com.teldedor.zhuguanyaoshi.database.question.room.dao.KeMuDataBaseDao;
import com.teldedor.zhuguanyaoshi.databinding.ActivityMainBinding;
import com.teldedor.zhuguanyaoshi.databinding.LayoutTabMainCustomViewBinding;
import com.teldedor.zhuguanyaoshi.databinding.PopupHomePageKuMuCategoryBinding;
import com.teldedor.zhuguanyaoshi.entity.AppBean;
import com.teldedor.zhuguanyaoshi.entity.KeMuBean;
import com.teldedor.zhuguanyaoshi.network.HttpManager;
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.adapter.KeMuFirstCategoryAdapter;
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity;
import com.teldedor.zhuguanyaoshi.view.fragment.TabHomePageFragment;
import com.teldedor.zhuguanyaoshi.view.fragment.TabMyFragment;
import com.teldedor.zhuguanyaoshi.view.fragment.TabStudyFragment;
import com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import io.reactivex.rxjava3.core.Observable;

public class MainActivity extends BaseActivity {

    /**
     * Titles, unselected icons and selected icons are parallel arrays indexed by tab position, and
     * that position also matches the fragment order in initViewPager (home, study, my), so all of
     * them must keep the same length and order.
     */
    private static final String[] tabTitles = {"首页", "学习", "我的"};
    private static final int[] tabUnselectedIcons = {R.mipmap.tab_main_home_default, R.mipmap.tab_main_study_default, R.mipmap.tab_main_my_default};
    private static final int[] tabSelectedIcons = {R.mipmap.tab_main_home_selected, R.mipmap.tab_main_study_selected, R.mipmap.tab_main_my_selected};

    /**
     * Type code of the first-level subject whose second-level subjects are listed. It is set from
     * the stored choice in MainActivityClosure3 or from a ChooseKeMuActivity result, and it is
     * read by getSecondCategoryKeMu and by the "more subjects" chooser.
     */
    private String defaultFirstKeMuTypeCode;
    // 主页标题二级科目列表
    private final ArrayList<KeMuBean> secondKeMuList = new ArrayList<>();
    // 用户APP当前看到的二级科目
    private KeMuBean currentSecondKeMu = null;

    /**
     * Opened first in initData; every local query in this activity, and the closures that read it
     * through databaseOf, depend on it being set.
     */
    private SQLiteDatabase database;

    private LayoutInflater layoutInflater;

    /**
     * These static accessors and setters exist so the listener classes in this package can reach
     * private state; each one only reads or assigns the field of the given instance.
     */
    static ArrayList<KeMuBean> secondKeMuListOf(MainActivity activity) {
        return activity.secondKeMuList;
    }

    static KeMuBean currentSecondKeMuOf(MainActivity activity) {
        return activity.currentSecondKeMu;
    }

    static SQLiteDatabase databaseOf(MainActivity activity) {
        return activity.database;
    }

    static KeMuBean setCurrentSecondKeMu(MainActivity activity, KeMuBean bean) {
        return activity.currentSecondKeMu = bean;
    }

    static void showUpdateQuestionBankDialog(MainActivity activity, CommonBean bean) {
        activity.showUpdateQuestionBankDialog(bean);
    }

    static void setKeMuChanged(MainActivity activity, KeMuBean bean) {
        activity.setKeMuChanged(bean);
    }

    static String defaultFirstKeMuTypeCodeOf(MainActivity activity) {
        return activity.defaultFirstKeMuTypeCode;
    }

    static String setDefaultFirstKeMuTypeCode(MainActivity activity, String s) {
        return activity.defaultFirstKeMuTypeCode = s;
    }

    /**
     * chooseKeMuLauncherOf hands out the launcher for switching the first-level subject, whose
     * result lands in the callback on startChooseKeMuActivity; switchKeMuLauncherOf hands out the
     * one for picking more second-level subjects, handled by onStartSwitchKeMuResult.
     */
    static ActivityResultLauncher<Intent> chooseKeMuLauncherOf(MainActivity activity) {
        return activity.startChooseKeMuActivity;
    }

    static ActivityResultLauncher<Intent> switchKeMuLauncherOf(MainActivity activity) {
        return activity.startSwitchKeMuActivity;
    }

    /**
     * The array getters return the shared static arrays themselves, so writing into a returned
     * array changes the icons or titles for every later lookup.
     */
    static int[] getTabSelectedIcons() {
        return tabSelectedIcons;
    }

    static String[] getTabTitles() {
        return tabTitles;
    }

    static ViewBinding bindingOf(MainActivity activity) {
        return activity.binding;
    }

    static int[] getTabUnselectedIcons() {
        return tabUnselectedIcons;
    }

    /**
     * 获取所有二级科目列表
     *
     * @see KeMuBean
     */
    private void getSecondCategoryKeMu() {
        // 当前一级科目下的全部二级科目
        Observable.just(KeMuDataBaseDao.getInstance().queryKeMuSecondCategory(database, defaultFirstKeMuTypeCode))
                .subscribe(new MainActivityGetSecondCategoryKeMuClosure(this));
    }

    /**
     * 主页标题栏默认科目
     */
    private void initDefaultKeMu() {
        // 上次选择的科目，首次使用时为题库中第一个科目
        Observable.just(KeMuDataBaseDao.getInstance().queryKeMuFirstCategory(database))
                .subscribe(new MainActivityClosure3(this));
    }

    /**
     * Builds one custom tab view per title. Position 0 gets the selected icon and blue text and is
     * added already selected, because the listener is attached only after the loop and so is never
     * told about this first selection.
     */
    private void initTab() {
        ActivityMainBinding mainBinding = (ActivityMainBinding) binding;
        for (int i = 0; i < tabTitles.length; i++) {
            LayoutTabMainCustomViewBinding tabBinding = LayoutTabMainCustomViewBinding.inflate(layoutInflater);
            tabBinding.ivTabMainCustomView.setImageResource(i == 0 ? tabSelectedIcons[i] : tabUnselectedIcons[i]);
            tabBinding.tvTabMainCustomView.setText(tabTitles[i]);
            tabBinding.tvTabMainCustomView.setTextColor(ContextCompat.getColor(this, i == 0 ? R.color.main_blue : R.color.gray_999999));
            mainBinding.tlMainTab.addTab(mainBinding.tlMainTab.newTab().setCustomView(tabBinding.getRoot()), i == 0);
        }
        // From here on, each tab change recolours the old and new tab and moves the pager; see
        // MainActivityClosure7.
        mainBinding.tlMainTab.addOnTabSelectedListener(new MainActivityClosure7(this));
    }

    @Override
    public ActivityMainBinding setLayoutViewBinding() {
        return ActivityMainBinding.inflate(getLayoutInflater());
    }

    /**
     * 用户登陆
     */
    private void handleLogin() {
        // Three cases: a signed-in user gets fresh user info; a user who is not signed in and has
        // no stored token gets a visitor login; a user who is not signed in but still holds a
        // token triggers no request.
        if (PreferenceUtils.getInstance().isLogin()) {
            loadUserInfo();
        } else if (TextUtils.isEmpty(PreferenceUtils.getInstance().getLoginToken())) {
            // 还没有身份时以游客身份登录
            doVisitorLogin();
        }
    }

    /**
     * Stays null if initDefaultKeMu found no second-level subject, for example when the database
     * holds no first-level subjects.
     */
    public KeMuBean getCurrentSecondKeMu() {
        return currentSecondKeMu;
    }

    /**
     * Returns the live list rather than a copy; it is cleared and refilled in place after chooser
     * results, so callers keep seeing the current contents.
     */
    public List<KeMuBean> getSecondKeMuList() {
        return secondKeMuList;
    }

    /**
     * Created in initKeMuHelper; the subject popup routes all three of its actions through it.
     */
    public ChooseKeMuHelper keMuHelper;

    /**
     * Registered in a field initializer, so registration happens during construction, before the
     * activity starts, as the Activity Result API requires.
     */
    private ActivityResultLauncher<Intent> startChooseKeMuActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback<ActivityResult>() {
                @Override
                public void onActivityResult(ActivityResult result) {
                    // A cancelled chooser or one that returns no intent leaves the subject state
                    // untouched.
                    if (result.getResultCode() != RESULT_OK || result.getData() == null) {
                        return;
                    }
                    // 切换一级科目：主页科目列表为新选择的二级科目，当前科目为其中第一个
                    defaultFirstKeMuTypeCode = result.getData().getStringExtra(ChooseKeMuActivity.KEY_FIRST_KE_MU_CATEGORY_TYPE_CODE);
                    secondKeMuList.clear();
                    secondKeMuList.addAll((ArrayList<KeMuBean>) result.getData().getSerializableExtra(ChooseKeMuActivity.KEY_SELECTED_KE_MU_LIST));
                    // Relies on the returned list holding at least one subject.
                    currentSecondKeMu = secondKeMuList.get(0);
                    // setKeMuChanged assigns currentSecondKeMu again and then notifies all three
                    // tabs.
                    setKeMuChanged(currentSecondKeMu);
                }
            }
    );

    @Override
    public void initData() {
        // Order matters: the database is opened before anything queries it, and layoutInflater is
        // set before initTab and the dialogs inflate with it.
        database = DatabaseUtils.getInstance().getDatabase(this);
        layoutInflater = LayoutInflater.from(this);
        initKeMuHelper();
        // Must run before getSecondCategoryKeMu: the first-level query runs at once as just() is
        // built, and MainActivityClosure3 sets defaultFirstKeMuTypeCode, which the second-level
        // query then reads.
        initDefaultKeMu();
        getSecondCategoryKeMu();
        // Must come before any call to setKeMuChanged, since this assigns the three listener
        // fields that method calls.
        initViewPager();
        initTab();
        handleLogin();
        checkUpdateQuestionBank();
    }

    private void initKeMuHelper() {
        keMuHelper = new MainActivityClosure5(this, this);
    }

    /**
     * The fragments are created once here and are also stored as listener fields; createFragment
     * returns these same instances by position, so the objects notified in setKeMuChanged are the
     * ones placed in the pager.
     */
    private void initViewPager() {
        TabHomePageFragment tabHomePageFragment = new TabHomePageFragment();
        TabStudyFragment tabStudyFragment = new TabStudyFragment();
        TabMyFragment tabMyFragment = new TabMyFragment();
        tabHomePageChangeListener = tabHomePageFragment;
        tabStudyChangeListener = tabStudyFragment;
        tabMyChangeListener = tabMyFragment;
        List<Fragment> fragments = Arrays.asList(tabHomePageFragment, tabStudyFragment, tabMyFragment);
        ActivityMainBinding mainBinding = (ActivityMainBinding) binding;
        mainBinding.vpMain.setAdapter(new FragmentStateAdapter(this) {
            @NonNull
            @Override
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        });
        // 只通过底部tab切换页面，各页面同时创建以便接收科目变化
        mainBinding.vpMain.setUserInputEnabled(false);
        // With three pages a limit of 2 keeps every page created from any position: from page 0,
        // pages up to 0 + 2 = 2 stay alive.
        mainBinding.vpMain.setOffscreenPageLimit(2);
    }

    /**
     * Set in initViewPager to the home fragment, which is the second to receive subject changes.
     */
    private IKeMuChangedListener tabHomePageChangeListener;

    /**
     * Implemented by the tab fragments and called with the newly selected second-level subject.
     */
    public interface IKeMuChangedListener {
        void onSecondKeMuChanged(KeMuBean newKeMu);
    }

    @Override
    public void onBackPressed() {
        // 返回键不关闭主页，应用退到后台
        moveTaskToBack(true);
    }

    /**
     * MainActivityClosure6 handles the response and stores the name and VIP state.
     */
    private void loadUserInfo() {
        HttpManager.getInstance().getUserInfo(new MainActivityClosure6(this));
    }

    private void doVisitorLogin() {
        HttpManager.getInstance().doVisitorLogin(new MainActivityDoVisitorLoginClosure(this));
    }

    private void checkUpdateQuestionBank() {
        // Sends the local bank's update time, or an empty string when no local version record
        // exists; MainActivityClosure8 compares the server's answer and decides whether to prompt.
        AppBean appBean = AppDataBaseDao.getInstance().getLocalAppVersion(database);
        HttpManager.getInstance().checkUpdateQuestionBank(new MainActivityClosure8(this), appBean == null ? "" : appBean.getUpdateTime());
    }

    private void showUpdateQuestionBankDialog(CommonBean data) {
        View view = layoutInflater.inflate(R.layout.dialog_update_question_bank, null);
        ((TextView) view.findViewById(R.id.tvUpdateQuestionBankContent)).setText(data.getContent());
        // The prompt shows the server's content text and is built with setCancel(false); both
        // buttons receive the dialog so they can close it.
        Dialog dialog = new CustomDialog.Builder(this).setContentView(view).setCancel(false).create();
        view.findViewById(R.id.tvUpdateQuestionBankCancel).setOnClickListener(new MainActivityShowUpdateQuestionBankDialogLambda0(dialog));
        view.findViewById(R.id.tvUpdateQuestionBankConfirm).setOnClickListener(new MainActivityShowUpdateQuestionBankDialogLambda1(this, data, dialog));
        dialog.show();
    }

    /**
     * Closes the given update prompt.
     */
    static void dismissUpdateDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * The current subject is stored before any listener runs, so a tab that reads
     * getCurrentSecondKeMu during its callback already sees the new subject; the study tab is
     * notified last.
     */
    private void setKeMuChanged(KeMuBean keMuBean) {
        currentSecondKeMu = keMuBean;
        // 「我的」先保存默认科目，首页再按默认科目加载
        tabMyChangeListener.onSecondKeMuChanged(keMuBean);
        tabHomePageChangeListener.onSecondKeMuChanged(keMuBean);
        tabStudyChangeListener.onSecondKeMuChanged(keMuBean);
    }

    /**
     * Registered at construction like the other launcher; its results go to
     * onStartSwitchKeMuResult.
     */
    private ActivityResultLauncher<Intent> startSwitchKeMuActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onStartSwitchKeMuResult);

    private IKeMuChangedListener tabMyChangeListener;

    private IKeMuChangedListener tabStudyChangeListener;

    /**
     * Replaces the list with the chooser's selection, but notifies the tabs only when the current
     * subject dropped out. For example, with current B, a result of [A, C] switches to A, while a
     * result of [C, B] keeps B and notifies nobody.
     */
    public void onStartSwitchKeMuResult(ActivityResult result) {
        if (result.getResultCode() != RESULT_OK || result.getData() == null) {
            return;
        }
        secondKeMuList.clear();
        secondKeMuList.addAll((ArrayList<KeMuBean>) result.getData().getSerializableExtra(ChooseKeMuActivity.KEY_SELECTED_KE_MU_LIST));
        // 当前科目不在所选科目中时，切换为所选的第一个科目
        if (!secondKeMuList.contains(currentSecondKeMu)) {
            setKeMuChanged(secondKeMuList.get(0));
        }
    }

    /**
     * The prompt is closed first, then a download dialog opens for the same server data.
     */
    public void onUpdateDialogConfirm(CommonBean data, Dialog oldDialog, View view) {
        oldDialog.dismiss();
        showDownload(data);
    }

    /**
     * The download dialog is built with setCancel(false) and is not kept in a variable. The file
     * goes into the app's private files directory under the server-given name, and the actual
     * transfer runs in MainActivityClosure10 on a new thread.
     */
    public void showDownload(CommonBean data) {
        View view = layoutInflater.inflate(R.layout.dialog_download_question_bank, null);
        ProgressBar pbDownload = view.findViewById(R.id.pbDownload);
        TextView tvDownloadNum = view.findViewById(R.id.tvDownloadNum);
        new CustomDialog.Builder(this).setContentView(view).setCancel(false).create().show();
        String filePath = getFilesDir().getPath();
        String fileName = data.getFileName();
        // The handler is bound to the calling thread's looper, so the progress and result views
        // are updated there and not on the download thread.
        Handler handler = new MainActivityClosure9(this, pbDownload, tvDownloadNum, filePath, fileName);
        new Thread(new MainActivityClosure10(this, data, filePath, fileName, handler)).start();
    }

    public void showKeMuPopup(View view) {
        PopupHomePageKuMuCategoryBinding popupBinding = PopupHomePageKuMuCategoryBinding.inflate(layoutInflater);
        // The last argument makes the popup focusable.
        PopupWindow popupWindow = new PopupWindow(popupBinding.getRoot(),
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        KeMuFirstCategoryAdapter adapter = new KeMuFirstCategoryAdapter(R.layout.item_home_ke_mu_popup);
        adapter.setOnItemClickListener((a, v, position) -> {
            popupWindow.dismiss();
            // The click position indexes secondKeMuList because the adapter was filled from that
            // list.
            keMuHelper.switchSecondKeMuSelected(position);
        });
        adapter.setList(secondKeMuList);
        popupBinding.rvHomeKeMuPopup.setLayoutManager(new LinearLayoutManager(this));
        popupBinding.rvHomeKeMuPopup.setAdapter(adapter);
        popupBinding.tvKeMuPopupMore.setOnClickListener(v -> {
            popupWindow.dismiss();
            keMuHelper.selectedMoreSecondKeMu();
        });
        // Each popup action dismisses the popup first, then delegates to keMuHelper.
        popupBinding.tvKeMuPopupSwitch.setOnClickListener(v -> {
            popupWindow.dismiss();
            keMuHelper.switchFirstKeMu();
        });
        // Drops the popup down below the clicked view.
        popupWindow.showAsDropDown(view);
    }
}
