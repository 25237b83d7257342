/*
 * Shows a bottom sheet for switching courses. Construction inflates the view, wires the list and
 * at once requests the courses for the cached subject code, filling the adapter on success. show
 * needs setCourse to have been called, because it fills the title, lesson summary, price and
 * picture from that course. Tapping a row highlights it, refreshes the same fields from the tapped
 * course and keeps it as JSON. With a listener set, study now saves that JSON, or the initial
 * course if nothing was tapped, through PreferenceUtils, then calls onConfirm; both buttons
 * dismiss.
 */
package com.teldedor.zhuguanyaoshi.widget.dialog;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.common.widgets.dialog.CustomDialog;
import com.teldedor.zhuguanyaoshi.network.NetworkRequestUtils;
import com.teldedor.zhuguanyaoshi.network.api.APIService;
import com.teldedor.zhuguanyaoshi.network.base.BaseObserver;
import com.teldedor.zhuguanyaoshi.network.entity.KeMuCourseBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HandleHttpException;
import com.teldedor.zhuguanyaoshi.utils.HtmlUtils;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.adapter.StudyCourseListAdapter;
import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmMode;

import java.util.HashMap;
import java.util.List;

import top.androidman.SuperConstraintLayout;

public class CourseKemuSwitchDialog implements View.OnClickListener {

    /**
     * 上下文
     **/
    private Context context;
    /**
     * 自定义构造器
     **/
    private CustomDialog.Builder dialogBuilder;
    /**
     * 布局管理器
     **/
    private LayoutInflater layoutInflater;
    /**
     * 自定义dialog
     **/
    private CustomDialog dialog;
    private RecyclerView recyclerView;
    private StudyCourseListAdapter courseListAdapter;
    private ACommonConfirmMode confirmListener;
    private TextView tvTitle;
    /**
     * JSON of the last tapped course, null until a tap; it is never cleared, so it carries over to
     * later show calls.
     */
    private String courseCheck;
    private TextView tvStudyNow;
    /**
     * Reassigned on each loop pass to the row background being restyled.
     */
    private SuperConstraintLayout superConstraintLayout;
    private KeMuCourseBean course;
    private TextView tvCourseDetail;
    private TextView tvSalePrice;
    private ImageView imgCoursePic;

    /**
     * 创建对象
     */
    public static CourseKemuSwitchDialog create(Context context) {
        return new CourseKemuSwitchDialog(context);
    }

    private CourseKemuSwitchDialog(Context context) {
        this.context = context;
        this.dialogBuilder = new CustomDialog.Builder(context).setFullWidth().setShowFromBottom(true);
        layoutInflater = LayoutInflater.from(context);
        initDialog();
    }

    private void initDialog() {
        View dialogView = layoutInflater.inflate(R.layout.dialog_answer_course_kemu, null);
        //title 部分
        ImageView ivBack = dialogView.findViewById(R.id.ivTitleBarBack);
        recyclerView = dialogView.findViewById(R.id.rvCourseListLayout);
        tvTitle = dialogView.findViewById(R.id.tvCourseName);
        tvStudyNow = dialogView.findViewById(R.id.tvStudyNow);
        TextView tvTitleBarTitle = dialogView.findViewById(R.id.tvTitleBarTitle);
        tvTitleBarTitle.setText("课程切换");
        tvStudyNow.setText("立即学习");
        tvCourseDetail = dialogView.findViewById(R.id.tvCourseDetail);
        tvSalePrice = dialogView.findViewById(R.id.tvSalePrice);
        imgCoursePic = dialogView.findViewById(R.id.imgCoursePic);
        ivBack.setOnClickListener(this);
        courseListAdapter = new StudyCourseListAdapter(R.layout.item_tab_study_course_swtich);
        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // The cast is needed because the click callback gets the adapter with wildcard
                // types.
                KeMuCourseBean keMuCourseBean = (KeMuCourseBean) adapter.getData().get(position);

                // Visits every position; rows whose title view is not found come back null and are
                // skipped, so only rows with views get restyled.
                for (int i = 0; i < courseListAdapter.getItemCount(); i++) {
                    superConstraintLayout = (SuperConstraintLayout) courseListAdapter.getViewByPosition(i, R.id.lycourseitem);
                    TextView tvItemTabStudyCourseTitle = (TextView) courseListAdapter.getViewByPosition(i, R.id.tvItemTabStudyCourseTitle);
                    if (tvItemTabStudyCourseTitle != null) {
                        // Rows whose classParentId compares equal to the tapped course's get a red
                        // title and a red 1px stroke; the others get black text and a light grey
                        // stroke.
                        if (keMuCourseBean.getClassParentId() == courseListAdapter.getItem(i).getClassParentId()) {
                            tvItemTabStudyCourseTitle.setTextColor(Color.RED);

                            // The row background must be a GradientDrawable, or this cast throws
                            // ClassCastException.
                            GradientDrawable gradientDrawable = (GradientDrawable) superConstraintLayout.getBackground();
                            gradientDrawable.setStroke(1, Color.RED);

                        } else {
                            tvItemTabStudyCourseTitle.setTextColor(Color.BLACK);

                            GradientDrawable gradientDrawable = (GradientDrawable) superConstraintLayout.getBackground();
                            gradientDrawable.setStroke(1, Color.parseColor("#f1f1f1"));
                        }
                    }
                }
                tvTitle.setText(keMuCourseBean.getClassName());

                // Same summary text as show builds; for example 12 videos and a length of "3.5"
                // give "课时：12节       共 3.5 小时", passed to HtmlUtils with the colour #FE3E4F.
                tvCourseDetail.setText(HtmlUtils.convertHtmlText("", "课时：" + keMuCourseBean.getVideoTotalNumber() + "节       共 " + keMuCourseBean.getStrVideoTotalLength() + " 小时", "#FE3E4F"));
                tvSalePrice.setText("￥" + keMuCourseBean.getSalePrice());
                Glide.with(context).load(keMuCourseBean.getAppHomePicUrl()).placeholder(R.mipmap.user_photo_default).into(imgCoursePic);
                Gson gson = new Gson();
                // Serialised now but only persisted when study now is pressed.
                courseCheck = gson.toJson(keMuCourseBean);

                LogUtils.logInfo("=====" + keMuCourseBean.getClassName());
            }
        });
        // A one-column grid, so each course takes a full-width row.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 1));
        recyclerView.setAdapter(courseListAdapter);
        tvStudyNow.setOnClickListener(this);
        dialogBuilder.setContentView(dialogView);

        // The request starts during construction, so the list may fill before or after show.
        getCourseList();
    }

    /**
     * 设置回调,可选
     */
    public CourseKemuSwitchDialog setListener(ACommonConfirmMode listener) {
        this.confirmListener = listener;
        return this;
    }

    public CourseKemuSwitchDialog setCourse(KeMuCourseBean course) {
        this.course = course;
        return this;
    }

    /**
     * 显示dialog
     */
    public void show() {
        dialog = dialogBuilder.create();
        // Reads course directly, so calling show before setCourse throws NullPointerException.
        tvTitle.setText(course.getClassName());
        tvCourseDetail.setText(HtmlUtils.convertHtmlText("", "课时：" + course.getVideoTotalNumber() + "节       共 " + course.getStrVideoTotalLength() + " 小时", "#FE3E4F"));
        tvSalePrice.setText("￥" + course.getSalePrice());
        Glide.with(context).load(course.getAppHomePicUrl()).placeholder(R.mipmap.user_photo_default).into(imgCoursePic);
        dialog.show();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ivTitleBarBack://关闭
                dialog.dismiss();
                break;
            case R.id.tvStudyNow://去学习
                // Without a listener nothing is saved; the dialog only closes.
                if (confirmListener != null) {
                    // Falls back to the course from setCourse when no row was tapped.
                    if (courseCheck == null) {
                        Gson gson = new Gson();
                        courseCheck = gson.toJson(course);
                    }
                    //保存到本地
                    PreferenceUtils.getInstance().setCourseDetail(courseCheck);
                    // Called after the course is written, so the listener finds the new choice in
                    // PreferenceUtils.
                    confirmListener.onConfirm();
                }
                dialog.dismiss();
                break;
        }
    }

    private void getCourseList() {
        HashMap<String, String> courseRequestMap = new HashMap<>();
        //在获取课程时，根据 kemu id 获取当前 kemu 下的课程列表
        courseRequestMap.put("kmCode", PreferenceUtils.getInstance().getCacheKeMuCode());
        courseRequestMap.put("classType", "-1");
        // On success the adapter's list is replaced with the response data; a failure leaves the
        // list as it was.
        NetworkRequestUtils.getInstance().getService(APIService.class)
                .getCourseList(courseRequestMap)
                .compose(NetworkRequestUtils.getInstance().schedulersTransform(new BaseObserver<BaseBean<List<KeMuCourseBean>>>() {
                    @Override
                    public void onSuccess(BaseBean<List<KeMuCourseBean>> dataBaseBeans) {
                        List<KeMuCourseBean> keMuCourseBeans = dataBaseBeans.getData();
                        //给课程列表赋值
                        courseListAdapter.setList(keMuCourseBeans);
                    }

                    @Override
                    public void onFail(HandleHttpException.ResponseException exception) {

                    }
                }));
    }
}
