/*
 * Drives a home page list with three row types: a VIP card whose texts and button label follow the
 * user's VIP status, a chapter title showing the answer mode name, and an exercise statistics
 * block. When the statistics row binds, its text views are kept in fields and the last total and
 * per-chapter counts are replayed into them. This lets setTotalCount and setQuestionCount be
 * called before or after that row appears. Clicks on the three registered child views go through
 * the base adapter's child click events.
 */
package com.teldedor.zhuguanyaoshi.view.adapter;

import android.widget.TextView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum;
import com.teldedor.zhuguanyaoshi.entity.HomePageMultiItem;
import com.teldedor.zhuguanyaoshi.utils.ConstantUtils;
import com.teldedor.zhuguanyaoshi.utils.LogUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;
import com.teldedor.zhuguanyaoshi.view.activity.AnswerQuestionActivity;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.List;

import top.androidman.SuperButton;

/**
 * vip卡片
 * 章节名
 * 做题统计
 */
public class VipChapterTitleLayoutAdapter extends BaseMultiItemQuickAdapter<HomePageMultiItem<?>, BaseViewHolder> {

    /**
     * These statistics views are null until a type 3 row binds, and afterwards refer to the most
     * recently bound one.
     */
    TextView tvTotal;//当前模块的总题数

    TextView tvMyAlreadyQuestionCount;//已做

    TextView tvMyRightQuestionCount;//答对

    TextView tvMyRightPercent;//准确率

    /**
     * Cached so that a later bind of the statistics row shows values sent before it existed.
     */
    private int cacheTotalCount;//布局显示前收到的总题数
    private List<ListNum> cacheQuestionCountData = new ArrayList<>();//布局显示前收到的做题数据

    public VipChapterTitleLayoutAdapter(List<HomePageMultiItem<?>> data) {
        super(data);
        //设置布局类型
        addItemType(1, R.layout.item_home_page_type_vip_layout);
        addItemType(2, R.layout.item_home_page_type_chapter_title_layout);
        addItemType(3, R.layout.layout_home_exercises);

        //设置子item的点击事件
        addChildClickViewIds(R.id.tvItemCategoryTitleQuestionMode, R.id.buyLayOut, R.id.btnItemVipBuy);
    }

    @Override
    protected void convert(BaseViewHolder holder, HomePageMultiItem<?> item) {
        switch (item.getItemType()) {
            case 1:
                if (PreferenceUtils.getInstance().isVip()) {
                    holder.setText(R.id.tvItemVipRemindText, "尊敬的VIP用户");
                    holder.setText(R.id.tvItemVipContentText, "您已解锁本题库全部功能");
                    SuperButton btnItemVipBuy = holder.findView(R.id.btnItemVipBuy);
                    btnItemVipBuy.setText("续费");
                } else {
                    holder.setText(R.id.tvItemVipRemindText, "成为VIP用户");
                    holder.setText(R.id.tvItemVipContentText, "即可获取本软件全套题库");
                    SuperButton btnItemVipBuy = holder.findView(R.id.btnItemVipBuy);
                    btnItemVipBuy.setText("购买");
                }
                break;
            case 2:
                int currentMode = ConstantUtils.DEFAULT_QUESTION_TYPE_CURRENT_MODE;
                // The mode comes from a constant, not stored state: the study mode constant shows
                // 自学模式, 3 shows 背题模式, and any other value 刷题模式.
                holder.setText(R.id.tvItemCategoryTitleQuestionMode, currentMode == AnswerQuestionActivity.MODE_PRACTISE_STUDY ? "自学模式" : currentMode == 3 ? "背题模式" : "刷题模式");
                break;
            case 3:
                tvTotal = holder.findView(R.id.tvMyTotalQuestionCount);
                tvMyAlreadyQuestionCount = holder.findView(R.id.tvMyAlreadyQuestionCount);
                tvMyRightQuestionCount = holder.findView(R.id.tvMyRightQuestionCount);
                tvMyRightPercent = holder.findView(R.id.tvMyRightPercent);
                setTotalCount(cacheTotalCount);
                setQuestionCount(cacheQuestionCountData);
                break;
        }
    }

    public void updateCurrentModeText() {
        // Rebinds every row, so the VIP card and the statistics replay refresh along with the mode
        // text.
        notifyDataSetChanged();
    }

    public void setTotalCount(int totalCount) {//设置总题数
        cacheTotalCount = totalCount;
        if (tvTotal != null) {
            tvTotal.setText("" + totalCount);
        } else {
            // Without the view, the value is only cached and logged, and the next statistics bind
            // shows it.
            LogUtils.logInfo("========" + totalCount);
        }
    }

    public void setQuestionCount(List<ListNum> listFinallyData) {
        // Cached before the null check so the data survives while the row is not yet bound.
        cacheQuestionCountData = listFinallyData;
        if (tvMyAlreadyQuestionCount == null) {
            return;
        }

        if (!listFinallyData.isEmpty()) {//如果不为空
            int totalErrorCount = 0;
            int totalCount = 0;

            for (ListNum listNum : listFinallyData) {
                totalErrorCount += listNum.getErrorNum();
                totalCount += listNum.getReadyNum();
            }
            //总做题数
            tvMyAlreadyQuestionCount.setText("" + totalCount);
            //答对
            int totalRight = totalCount - totalErrorCount;
            LogUtils.logInfo("做题数：" + totalCount + "正确数：" + totalRight);
            // Answered minus wrong drops below 0 only when errors exceed answers; the display then
            // shows 0.
            tvMyRightQuestionCount.setText(totalRight >= 0 ? ("" + totalRight) : "0");

            //进行百分比
            if (totalCount == 0) {
                tvMyRightPercent.setText("0");
                return;
            }
            // The ratio is rounded to 4 decimals, multiplied by 100 and rounded to an integer: 7
            // right of 9 gives 0.7778, then 77.78, shown as 78.
            Double percent = BigDecimal.valueOf(totalRight).divide(BigDecimal.valueOf(totalCount), 4, RoundingMode.HALF_UP).doubleValue() * 100;
            int totalPercent = (int) Math.round(percent);
            tvMyRightPercent.setText(String.valueOf(totalPercent));

        } else {
            tvMyAlreadyQuestionCount.setText("0");
            tvMyRightQuestionCount.setText("0");
            tvMyRightPercent.setText("0");
        }
    }


}
