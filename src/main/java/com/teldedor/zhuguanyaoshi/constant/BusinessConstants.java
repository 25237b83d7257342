package com.teldedor.zhuguanyaoshi.constant;

/**
 * 业务常量
 */
public class BusinessConstants {

    // 做题类型：考试 / 单元章节
    public static final String TASK_TYPE_EXAM = "E";
    public static final String TASK_TYPE_QUESTION = "Q";

    // 列表类型：收藏 / 错题（与 ListNumAdapter.TYPE_SHOW_* 相同）
    public static final int TYPE_CLASSIFY_COLLECT = 1;
    public static final int TYPE_CLASSIFY_WRONG = 3;
}
