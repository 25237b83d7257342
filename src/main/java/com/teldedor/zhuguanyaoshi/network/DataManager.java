/*
 * Gathers the app's data sources behind one shared instance: a network call that submits feedback,
 * question-bank queries for the specials and chapters of the current subject, and a
 * business-database query for the current user's answer records. The subject code and the user id
 * are read from PreferenceUtils on every call, so each result follows the values cached when the
 * call is made, not when the instance was created. The feedback call and the answer-record query
 * subscribe on the io scheduler and deliver on the main thread. The two question-bank methods
 * return the DAO's Observable as it is.
 */
package com.teldedor.zhuguanyaoshi.network;

import android.database.sqlite.SQLiteDatabase;

import com.teldedor.zhuguanyaoshi.QuestionApplication;
import com.teldedor.zhuguanyaoshi.database.business.room.BusinessDatabase;
import com.teldedor.zhuguanyaoshi.database.business.room.entity.ListNum;
import com.teldedor.zhuguanyaoshi.database.question.DatabaseUtils;
import com.teldedor.zhuguanyaoshi.database.question.room.dao.ListBeanDatabaseDao;
import com.teldedor.zhuguanyaoshi.database.question.room.dao.SpecialDataBaseDao;
import com.teldedor.zhuguanyaoshi.database.question.room.entity.ListBean;
import com.teldedor.zhuguanyaoshi.database.question.room.entity.Special;
import com.teldedor.zhuguanyaoshi.network.api.APIService;
import com.teldedor.zhuguanyaoshi.network.entity.UserBean;
import com.teldedor.zhuguanyaoshi.network.entity.base.BaseBean;
import com.teldedor.zhuguanyaoshi.network.exception.HttpExceptionHandler;
import com.teldedor.zhuguanyaoshi.utils.PreferenceUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

/**
 * 数据管理：返回已切换到主线程的 Observable，调用方直接订阅
 */
public class DataManager {

  /**
   * Created eagerly when the class loads. The class keeps no fields, so sharing the instance
   * shares no state.
   */
  public static final DataManager instance = new DataManager();

  /**
   * Fetched on each call through DatabaseUtils, using the application's global context.
   */
  private SQLiteDatabase questionDatabase() {
    return DatabaseUtils.getInstance().getDatabase(QuestionApplication.globalContext);
  }

  private String keMuCode() {
    return PreferenceUtils.getInstance().getCacheKeMuCode();
  }

  /**
   * 提交意见反馈
   */
  public Observable<BaseBean<UserBean>> submitFeedback(String chapterId, String content) {
    // map runs the server-error handler on each response after the switch to the main thread.
    // onErrorResumeNext then hands any failure, whether from the transport or from that map step,
    // to HttpExceptionHandler, which produces the stream the subscriber sees instead.
    return NetworkRequestUtils.getInstance().getService(APIService.class)
        .submitFeedback(chapterId, content)
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .map(NetworkRequestUtils.getInstance().<BaseBean<UserBean>>getServerErrorHandler())
        .onErrorResumeNext(new HttpExceptionHandler<>());
  }

  /**
   * 当前科目的专项列表（本地题库）
   */
  public Observable<ArrayList<Special>> getSpecialList() {
    // The database handle and the cached subject code are taken at call time. This method adds no
    // scheduler calls of its own.
    return SpecialDataBaseDao.getInstance().getHomePageSpecialList(questionDatabase(), keMuCode());
  }

  /**
   * 当前科目的章节列表（本地题库）
   */
  public Observable<List<ListBean>> getListProfessionFull() {
    return ListBeanDatabaseDao.getInstance().getChapterListByTypeCode(questionDatabase(), keMuCode());
  }

  /**
   * 当前用户的答题列表记录（本地业务库），type 为学习模式
   */
  public Observable<List<ListNum>> getListNumFull(Long parentId, int type) {
    // Records are selected by the study-mode type and the cached user id. The Room query is
    // converted with toObservable, run on io and observed on the main thread.
    return BusinessDatabase.getInstance(QuestionApplication.globalContext).getListNumDao()
        .getListNum(type, PreferenceUtils.getInstance().getUserId())
        .toObservable()
        .subscribeOn(Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread());
  }
}
