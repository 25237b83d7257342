/*
 * A TypeToken subclass that keeps the List<OrderBean> generic type at runtime, so Gson parses the
 * JSON array into OrderBean items.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.google.gson.reflect.TypeToken
import com.teldedor.zhuguanyaoshi.network.entity.OrderBean

class MyOrderActivitySetListDataListOrderClosure1x1x1 internal constructor() : TypeToken<List<OrderBean>>()
