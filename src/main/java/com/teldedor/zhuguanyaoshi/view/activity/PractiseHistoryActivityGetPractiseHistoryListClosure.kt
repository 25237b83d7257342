/*
 * A main-thread consumer that replaces the adapter's rows with the loaded records. An empty list
 * brings up the empty view set in initRecyclerView.
 */
package com.teldedor.zhuguanyaoshi.view.activity

import com.teldedor.zhuguanyaoshi.database.business.room.entity.MKQuestion
import io.reactivex.rxjava3.functions.Consumer

internal class PractiseHistoryActivityGetPractiseHistoryListClosure(private val activity: PractiseHistoryActivity) :
    Consumer<List<MKQuestion>> {
    override fun accept(mkQuestions: List<MKQuestion>) {
        activity.adapter!!.setList(mkQuestions)
    }
}
