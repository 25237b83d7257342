/*
 * Hands the loaded collection list to the activity's adapter on the main thread, where the query
 * is observed; needs initRecyclerView to have run.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.Collection
import io.reactivex.rxjava3.functions.Consumer

class MyCollectionActivityGetCollectionListClosure(private val activity: MyCollectionActivity): Consumer<List<Collection>> {

    override fun accept(list: List<Collection>) {
        activity.adapter!!.setList(list)
    }
}
