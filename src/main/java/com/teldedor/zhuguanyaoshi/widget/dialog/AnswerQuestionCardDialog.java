/*
 * Shows a full-width bottom answer-sheet dialog. A five-column grid numbers each question and
 * colours it as unanswered, right or wrong. Callers build it with create, chain setters for the
 * history JSON, question id, flag and listeners, then call show, which fills the grid each time.
 * Tapping a cell reports its position through ISwitchQuestionListener. Submit calls onConfirm, and
 * redo, after a confirmation prompt, calls onCancel; both then dismiss. dismiss relies on show
 * having run, since the CustomDialog is only created there.
 */
package com.teldedor.zhuguanyaoshi.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.common.widgets.dialog.CustomDialog;
import com.teldedor.zhuguanyaoshi.entity.AnswerQuestionRecordBean;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;
import com.teldedor.zhuguanyaoshi.utils.ResourceUtils;
import com.teldedor.zhuguanyaoshi.view.helper.ACommonConfirmCancel;

import java.util.ArrayList;
import java.util.List;

public class AnswerQuestionCardDialog implements View.OnClickListener {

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
    private AnswerQuestionCardAdapter adapter;
    private ACommonConfirmCancel confirmListener;
    private TextView tvSubmit;
    /**
     * When true, show hides the submit button.
     */
    private boolean isAnswerResolve = false;
    /**
     * JSON array of answer records; it keeps its last non-null value, because setData ignores
     * null.
     */
    private String currentPractiseHistory;


    /**
     * 创建对象
     */
    public static AnswerQuestionCardDialog create(Context context) {
        return new AnswerQuestionCardDialog(context);
    }

    private AnswerQuestionCardDialog(Context context) {
        this.context = context;
        // The content view is handed to this builder in initView; the dialog itself is only built
        // in show.
        this.dialogBuilder = new CustomDialog.Builder(context).setFullWidth().setShowFromBottom(true);
        layoutInflater = LayoutInflater.from(context);
        initView();
    }

    /**
     * 初始化view
     */
    private void initView() {
        View dialogView = layoutInflater.inflate(R.layout.dialog_answer_question_card, null);
        //title 部分
        RecyclerView recyclerView = dialogView.findViewById(R.id.rvCouseNameList);
        tvSubmit = dialogView.findViewById(R.id.tvDialogAnswerQuestionSubmit);
        ImageView ivBack = dialogView.findViewById(R.id.ivTitleBarBack);
        TextView tvRedo = dialogView.findViewById(R.id.tvRedoBtn);
        TextView tvTitle = dialogView.findViewById(R.id.tvTitleBarTitle);
        tvTitle.setText("刷题");
        dialogView.findViewById(R.id.viewTitleBarBottomLine).setVisibility(View.VISIBLE);

        tvSubmit.setOnClickListener(this);
        ivBack.setOnClickListener(this);
        tvRedo.setOnClickListener(this);
        // Five cells per row, so question 7 (position 6) lands in row 2, column 2.
        recyclerView.setLayoutManager(new GridLayoutManager(context, 5));
        adapter = new AnswerQuestionCardAdapter(R.layout.item_answer_question_card_dialog);
        recyclerView.setAdapter(adapter);

        dialogBuilder.setContentView(dialogView);
    }

    /**
     * Only read when no history is set, where show builds the single placeholder record from it.
     */
    private Long questionId = 0l;

    public AnswerQuestionCardDialog setQuestionId(Long questionId) {
        this.questionId = questionId;
        return this;
    }

    /**
     * 设置dialog按钮点击事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tvDialogAnswerQuestionSubmit://交卷
                // The listener runs before the dialog closes, and a missing listener just closes
                // it.
                if (confirmListener != null) {
                    confirmListener.onConfirm();
                }
                dismiss();
                break;
            case R.id.ivTitleBarBack://关闭
                dismiss();
                break;
            case R.id.tvRedoBtn:
                AlertDialog.Builder builder = new AlertDialog.Builder(v.getContext())
                        .setTitle("温馨提示")
                        .setMessage("是否需要重新答题？");

                // Only the positive button of this separate prompt reaches onCancel and closes the
                // card; the negative button closes just the prompt.
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        LogUtils.logInfo("*********clear**************");
                        if (confirmListener != null) {
                            confirmListener.onCancel();
                        }
                        dismiss();
                    }
                });
                builder.setNegativeButton("取消", null);
                builder.create();
                builder.show();
                break;
        }
    }

    /**
     * 设置初始化数据,可选
     */
    public AnswerQuestionCardDialog setData(String practiseHistory) {
        // Passing null leaves any earlier history in place rather than clearing it.
        if (practiseHistory != null) {
            currentPractiseHistory = practiseHistory;
        }
        return this;
    }

    private ISwitchQuestionListener listener;

    public interface ISwitchQuestionListener {
        void onSwitchQuestion(int currentPosition);
    }

    public AnswerQuestionCardDialog setSwitchQuestionListener(ISwitchQuestionListener listener) {
        this.listener = listener;
        return this;
    }


    /**
     * 设置回调,可选
     */
    public AnswerQuestionCardDialog setListener(ACommonConfirmCancel listener) {
        this.confirmListener = listener;
        return this;
    }

    /**
     * 标识用户是否做过题目
     */
    public AnswerQuestionCardDialog setAnswerResolveFlag(boolean isAnswerResolve) {
        this.isAnswerResolve = isAnswerResolve;
        return this;
    }


    /**
     * 显示dialog
     */
    public void show() {
        // A new dialog is built from the builder on every call, and the field then points at the
        // latest one, which is what dismiss closes.
        dialog = dialogBuilder.create();
        if (currentPractiseHistory != null) {
            Gson gson = new Gson();
            // Gson turns the JSON array into records in order, one grid cell each; a malformed
            // string makes fromJson throw JsonSyntaxException.
            List<AnswerQuestionRecordBean> list = gson
                    .fromJson(currentPractiseHistory, new TypeToken<List<AnswerQuestionRecordBean>>() {
            }.getType());
            adapter.setList(list);
        } else {
            //创建空数据
            List<AnswerQuestionRecordBean> list = new ArrayList<>();
            // Without history the grid gets exactly one record, so a single cell labelled 1 is
            // shown.
            list.add(new AnswerQuestionRecordBean(false, false, "", questionId.intValue()));
            adapter.setList(list);
        }
        // The submit button shows only when history exists and the flag is false; history with the
        // flag true hides it, and no history hides it whatever the flag.
        tvSubmit.setVisibility(isAnswerResolve ? View.GONE : View.VISIBLE);
        // Runs after the flag check, so missing history overrides it.
        if (currentPractiseHistory == null) {
            tvSubmit.setVisibility(View.GONE);
        }
        dialog.show();
    }

    /**
     * 隐藏掉dialog
     */
    public void dismiss() {
        // Throws NullPointerException if show has not run yet, because dialog is only assigned
        // there.
        dialog.dismiss();
    }


    /**
     * An inner class, so its cells can reach the dialog's switch listener.
     */
    private class AnswerQuestionCardAdapter extends BaseQuickAdapter<AnswerQuestionRecordBean, BaseViewHolder> {

        public AnswerQuestionCardAdapter(int layoutResId) {
            super(layoutResId);
        }

        @Override
        protected void convert(BaseViewHolder holder, AnswerQuestionRecordBean
                answerQuestionRecordBean) {
            // The position is captured at bind time and labels are 1-based, so position 0 shows
            // "1".
            int absoluteAdapterPosition = holder.getAbsoluteAdapterPosition();
            TextView tvItemAnswerQuestionCard = holder.getView(R.id.tvItemAnswerQuestionCard);
            tvItemAnswerQuestionCard.setText(String.valueOf(absoluteAdapterPosition + 1));
            // TextUtils.isEmpty treats null and "" alike as unanswered; otherwise isRight picks
            // the right or the error background.
            if (!TextUtils.isEmpty(answerQuestionRecordBean.getUserAnswer())) {
                if (answerQuestionRecordBean.isRight()) {
                    //设置正确样式
                    tvItemAnswerQuestionCard.setBackground(ResourceUtils
                            .getDrawable(R.mipmap.question_options_right));
                } else {
                    //设置错误样式
                    tvItemAnswerQuestionCard.setBackground(ResourceUtils
                            .getDrawable(R.mipmap.question_options_error));
                }
            } else {
                //设置未答题默认样式
                tvItemAnswerQuestionCard.setBackground(ResourceUtils
                        .getDrawable(R.mipmap.question_options_normal));
            }
            // Reports the zero-based position captured at bind time; taps are ignored while no
            // switch listener is set.
            holder.itemView.setOnClickListener((v) -> {
                if (listener != null) {
                    listener.onSwitchQuestion(absoluteAdapterPosition);
                }
            });
        }
    }
}
