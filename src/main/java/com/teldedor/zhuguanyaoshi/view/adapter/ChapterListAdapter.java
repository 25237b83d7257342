/*
 * Binds one chapter row: the title with an indent chosen by its first character, the total
 * question count, and the number of answered questions. That number is loaded asynchronously from
 * the business database for the current user and answer mode. Rows whose flag is 1 read one count
 * for their own code. Other rows first load their child chapters from the question database and
 * add each child's count to the displayed number. Each bind tags the count view with a fresh
 * object, so results that arrive after the view is reused for another row are dropped.
 */
package com.teldedor.zhuguanyaoshi.view.adapter;

import android.view.ViewGroup;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.teldedor.zhuguanyaoshi.R;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum;
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils;
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao;
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean;
import com.teldedor.zhuguanyaoshi.utils.AndroidUtils;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 章节列表适配器
 */
public class ChapterListAdapter extends BaseQuickAdapter<ListBean, BaseViewHolder> {
    
    /**
     * Answer mode passed to every count query; it stays 0 until setAnswerQuestionMode is called
     * and is read at bind time.
     */
    private int answerQuestionMode;
    
    public ChapterListAdapter(int layoutResId) {
        super(layoutResId);
    }
    
    @Override
    protected void convert(BaseViewHolder holder, ListBean item) {
        //设置标题
        String title = item.getTitle();
        TextView tvItemCategoryTitle =  holder.getView(R.id.tvItemCategoryTitle);
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) tvItemCategoryTitle.getLayoutParams();
        // Titles that start with the full-width bracket get a 5dp left margin, all others 15dp.
        if (title.startsWith("【")) {
            params.leftMargin = AndroidUtils.dp2px(5.0F);
        } else {
            params.leftMargin = AndroidUtils.dp2px(15.0F);
        }
        tvItemCategoryTitle.setLayoutParams(params);
        tvItemCategoryTitle.setText(title);
        
        //总题目数
        holder.setText(R.id.tvItemCategoryTotalNum, "/" + item.getSubjectNum());
        
        //已做完的题目数
        final String code = item.getCode();
        final String typeId = item.getTypeId();
        // Flag 1 takes the single-query path; any other flag sums over the child chapters found by
        // code and typeId.
        setAlreadyQuestionCount(item.getFlag() == 1,
                holder, code, answerQuestionMode, typeId);
    }
    
    /**
     * 设置答过题的数量
     */
    private void setAlreadyQuestionCount(boolean isNoneChapter, final BaseViewHolder holder,
                                         final String code, final int mode, final String typeId) {
        // 条目被复用时，只接受本次绑定发出的查询结果
        final Object bindTag = new Object();
        // A recycled view carries the tag of its newest bind, so callbacks from an earlier bind
        // fail the identity check and leave the text alone.
        holder.getView(R.id.tvItemCategoryCompleteNum).setTag(bindTag);
        // The text must start at "0" because the summing path adds each child's count to whatever
        // the view currently shows.
        holder.setText(R.id.tvItemCategoryCompleteNum, "0");
        if (isNoneChapter) {
            BusinessDatabase
                    .getInstance(getContext())
                    .getListNumDao()
                    .getListNumByChapterCode(code, mode, PreferenceUtils.getInstance().getUserId())
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new SingleObserver<ListNum>() {
                        @Override
                        public void onSubscribe(Disposable d) {
        
                        }
                        
                        @Override
                        public void onSuccess(ListNum listNum) {
                            if (holder.getView(R.id.tvItemCategoryCompleteNum).getTag() != bindTag) return;
                            int readyNum = listNum.getReadyNum();
                            holder.setText(R.id.tvItemCategoryCompleteNum, String.valueOf(readyNum));
                        }
                        
                        @Override
                        public void onError(Throwable e) {
        
                        }
                    });
        } else {
            // 汇总所有子章节的已做题数
            final TextView tvAlreadyCount = holder.getView(R.id.tvItemCategoryCompleteNum);
            // The child list is read on the io scheduler. Each child then runs its own count
            // query, and the results reach the main thread in any order.
            ListBeanDatabaseDao
                    .getInstance()
                    .getChapterList(DatabaseUtils.getInstance().getDatabase(getContext()), code, typeId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(listBeans -> {
                        for (ListBean bean : listBeans) {
                            BusinessDatabase
                                    .getInstance(getContext())
                                    .getListNumDao()
                                    .getListNumByChapterCode(bean.getCode(), mode, PreferenceUtils.getInstance().getUserId())
                                    .subscribeOn(Schedulers.io())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(new SingleObserver<ListNum>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
    
                                        }
    
                                        @Override
                                        public void onSuccess(ListNum listNum) {
                                            if (tvAlreadyCount.getTag() != bindTag) return;
                                            // Example: children with 3 and 4 answered turn "0"
                                            // into "3" and then "7", or "4" and then "7" if the
                                            // second one arrives first.
                                            setAlreadyCount(tvAlreadyCount, listNum);
                                        }
    
                                        @Override
                                        public void onError(Throwable e) {
    
                                        }
                                    });
                        }
                    });
        }
        
    }
    
    /**
     * Parses the current text as an integer and writes back the sum. This relies on the text
     * holding only digits, which this adapter keeps by resetting it to "0" and writing only sums.
     */
    private synchronized void setAlreadyCount(TextView tvAlreadyCount, ListNum listNum) {
        String oldText = tvAlreadyCount.getText().toString();
        int readyNum = listNum.getReadyNum();
        tvAlreadyCount.setText(String.valueOf(readyNum + Integer.parseInt(oldText)));
    }
    
    /**
     * Only rows bound afterwards use the new mode; rows already shown keep their counts until they
     * are rebound.
     */
    public void setAnswerQuestionMode(int mode) {
        this.answerQuestionMode = mode;
    }
    
    public int getAnswerQuestionMode() {
        return answerQuestionMode;
    }
}
