package com.teldedor.zhuguanyaoshi.view.activity;

import android.app.Dialog;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.LayoutInflater;
import android.view.View;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.viewbinding.ViewBinding;

import com.omes.scorpion.OmasStub;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.databinding.ActivityMainBinding;
import com.teldedor.zhuguanyaoshi.entity.KeMuBean;
import com.teldedor.zhuguanyaoshi.network.entity.CommonBean;
import com.teldedor.zhuguanyaoshi.view.base.BaseActivity;
import com.teldedor.zhuguanyaoshi.view.helper.ChooseKeMuHelper;

import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseActivity {

    private static final String[] tabTitles = {"首页", "我的"};
    private static final int[] tabUnselectedIcons = {R.mipmap.tab_main_home_default, R.mipmap.tab_main_my_default};
    private static final int[] tabSelectedIcons = {R.mipmap.tab_main_home_selected, R.mipmap.tab_main_my_selected};

    private String defaultFirstKeMuTypeCode;
    // 主页标题二级科目列表
    private final ArrayList<KeMuBean> secondKeMuList = new ArrayList<>();
    // 用户APP当前看到的二级科目
    private KeMuBean currentSecondKeMu = null;

    private SQLiteDatabase database;

    private LayoutInflater layoutInflater;

    static ArrayList access$000(MainActivity activity) {
        return (ArrayList) OmasStub.omasObject(317, new Object[]{activity});
    }

    static KeMuBean access$100(MainActivity activity) {
        return (KeMuBean) OmasStub.omasObject(318, new Object[]{activity});
    }

    static SQLiteDatabase access$1000(MainActivity activity) {
        return (SQLiteDatabase) OmasStub.omasObject(319, new Object[]{activity});
    }

    static KeMuBean access$102(MainActivity activity, KeMuBean bean) {
        return (KeMuBean) OmasStub.omasObject(320, new Object[]{activity, bean});
    }

    static void access$1100(MainActivity activity, CommonBean bean) {
        OmasStub.omasVoid(321, new Object[]{activity, bean});
    }

    static void access$200(MainActivity activity, KeMuBean bean) {
        OmasStub.omasVoid(322, new Object[]{activity, bean});
    }

    static String access$300(MainActivity activity) {
        return (String) OmasStub.omasObject(323, new Object[]{activity});
    }

    static String access$302(MainActivity activity, String s) {
        return (String) OmasStub.omasObject(324, new Object[]{activity, s});
    }

    static ActivityResultLauncher access$400(MainActivity activity) {
        return (ActivityResultLauncher) OmasStub.omasObject(325, new Object[]{activity});
    }

    static ActivityResultLauncher access$500(MainActivity activity) {
        return (ActivityResultLauncher) OmasStub.omasObject(326, new Object[]{activity});
    }

    static int[] access$600() {
        return (int[]) OmasStub.omasObject(327, new Object[0]);
    }

    static String[] access$700() {
        return (String[]) OmasStub.omasObject(328, new Object[0]);
    }

    static ViewBinding access$800(MainActivity activity) {
        return (ViewBinding) OmasStub.omasObject(329, new Object[]{activity});
    }

    static int[] access$900() {
        return (int[]) OmasStub.omasObject(330, new Object[0]);
    }

    /**
     * 获取所有二级科目列表
     *
     * @see KeMuBean
     */
    private void getSecondCategoryKeMu() {
        OmasStub.omasVoid(333, new Object[]{this});
    }

    /**
     * 主页标题栏默认科目
     */
    private void initDefaultKeMu() {
        OmasStub.omasVoid(335, new Object[]{this});
    }

    private void initTab() {
        OmasStub.omasVoid(337, new Object[]{this});
    }

    @Override
    public ViewBinding setLayoutViewBinding() {
        return (ViewBinding) OmasStub.omasObject(349, new Object[]{this});
    }

    /**
     * 用户登陆
     */
    private void handleLogin() {
        OmasStub.omasVoid(334, new Object[]{this});
    }

    public KeMuBean getCurrentSecondKeMu() {
        return (KeMuBean) OmasStub.omasObject(343, new Object[]{this});
    }

    public List<KeMuBean> getSecondKeMuList() {
        return (List) OmasStub.omasObject(344, new Object[]{this});
    }

    public ChooseKeMuHelper keMuHelper;

    private ActivityResultLauncher<Intent> startChooseKeMuActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultCallback() {
                public void onActivityResult(ActivityResult result) {
                    OmasStub.omasVoid(245, new Object[]{this, result});
                }

                @Override
                public void onActivityResult(Object result) {
                    OmasStub.omasVoid(246, new Object[]{this, result});
                }
            }
    );

    @Override
    public void initData() {
        OmasStub.omasVoid(345, new Object[]{this});
    }

    private void initKeMuHelper() {
        OmasStub.omasVoid(336, new Object[]{this});
    }

    private void initViewPager() {
        OmasStub.omasVoid(338, new Object[]{this});
    }

    private IKeMuChangedListener tabHomePageChangeLister;

    public interface IKeMuChangedListener {
        void onSecondKeMuChanged(KeMuBean newKeMu);
    }

    @Override
    public void onBackPressed() {
        OmasStub.omasVoid(348, new Object[]{this});
    }

    private void loadUserInfo() {
        OmasStub.omasVoid(340, new Object[]{this});
    }

    private void doVisitorLogin() {
        OmasStub.omasVoid(332, new Object[]{this});
    }

    private void checkUpdateQuestionBank() {
        OmasStub.omasVoid(331, new Object[]{this});
    }

    private void showUpdateQuestionBankDialog(CommonBean data) {
        OmasStub.omasVoid(342, new Object[]{this, data});
    }

    static void dismissUpdateDialog(Dialog dialog, View view) {
        OmasStub.omasVoid(339, new Object[]{dialog, view});
    }

    private void setKeMuChanged(KeMuBean keMuBean) {
        OmasStub.omasVoid(341, new Object[]{this, keMuBean});
    }

    public ActivityMainBinding setLayoutViewBinding_2() {
        return (ActivityMainBinding) OmasStub.omasObject(350, new Object[]{this});
    }

    private ActivityResultLauncher<Intent> startSwitchKeMuActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            this::onStartSwitchKeMuResult);

    private IKeMuChangedListener tabMyChangeLister;

    public void onStartSwitchKeMuResult(ActivityResult result) {
        OmasStub.omasVoid(346, new Object[]{this, result});
    }

    public void onUpdateDialogConfirm(CommonBean data, Dialog oldDialog, View view) {
        OmasStub.omasVoid(347, new Object[]{this, data, oldDialog, view});
    }

    public void showDownload(CommonBean data) {
        OmasStub.omasVoid(351, new Object[]{this, data});
    }

    public void showKeMuPopup(View view) {
        OmasStub.omasVoid(352, new Object[]{this, view});
    }
}
