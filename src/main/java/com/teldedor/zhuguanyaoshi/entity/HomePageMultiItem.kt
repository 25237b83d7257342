package com.teldedor.zhuguanyaoshi.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * 首页多布局item：1 VIP，2 章节标题，3 练习统计
 */
class HomePageMultiItem<T>(var data: T, override val itemType: Int) : MultiItemEntity
