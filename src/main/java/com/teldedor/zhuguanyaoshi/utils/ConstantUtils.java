package com.teldedor.zhuguanyaoshi.utils;

/**
 * 做题设置，由 QuestionModeDialog 修改
 */
public class ConstantUtils {

    // 当前做题模式：1 自学模式，2 刷题模式，3 背题模式
    public static int DEFAULT_QUESTION_TYPE_CURRENT_MODE = 2;

    // 当前每次做题数量（查询题目时的 limit）
    public static String DEFAULT_QUESTION_COUNT_TYPE_CURRENT_COUNT = "20";
}
