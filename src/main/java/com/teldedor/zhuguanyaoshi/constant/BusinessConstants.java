/*
 * Holds the one-letter string codes that tell the two task types apart.
 */
package com.teldedor.zhuguanyaoshi.constant;

/**
 * 业务常量
 */
public class BusinessConstants {

    // 做题类型：考试 / 单元章节
    public static final String TASK_TYPE_EXAM = "E";
    public static final String TASK_TYPE_QUESTION = "Q";
}
