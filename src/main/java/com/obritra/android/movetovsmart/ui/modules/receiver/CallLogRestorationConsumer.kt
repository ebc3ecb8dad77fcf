/*
 * Turns batches of restored call logs into progress reports for the import service. Each batch
 * count is added to the service's running child count, and the overall percentage is recomputed
 * from it. In-progress info is published only when more than delta milliseconds have passed since
 * the timestamp kept in the shared LongRef. When the running count reaches the item's count, the
 * consumer publishes once more, marks the item at itemIndex SUCCESS and hands completion to the
 * service on a background coroutine.
 */
package com.obritra.android.movetovsmart.ui.modules.receiver

import android.os.SystemClock

import com.obritra.android.movetovsmart.data.models.ImportItemStatus
import com.obritra.android.movetovsmart.data.models.RestorationStatus

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * Consumer of the call log import progress: publishes the restoration info and marks
 * the item as succeeded once all of its call logs were added
 */
internal class CallLogRestorationConsumer(
    private val importService: ImportUserDataService,
    private val lastPublishedInfo: Ref.LongRef,
    private val delta: Int,
    private val itemIndex: Int
) : Consumer<Int> {

    /**
     * Runs once every call log of the current item has been restored
     */
    private val callLogImportFinished: suspend CoroutineScope.() -> Unit = {
        importService.onItemImportFinished(itemIndex)
    }

    /**
     * Callback after a batch of call logs was imported
     *
     * @param it: number of call logs added
     */
    override fun accept(it: Int) {
        Timber.d("$it call logs was added")
        importService.currentChildrenItemCount += it

        // Share of this item restored, scaled to the item's slice of the total: with count 200, 50
        // added and percentPerItem 25, this is 50/200*100*25/100 = 6.25.
        val restorePercent = (importService.currentChildrenItemCount.toDouble() / importService.currentItem.count) * 100 * importService.percentPerItem / 100
        // Adds the slices of the items before this one: at index 2 with percentPerItem 25 the
        // total is 2*25+6.25 = 56.25, which is published as 56.
        val totalRestorationPercent = importService.listRestoreItem.indexOf(importService.currentItem) * importService.percentPerItem + restorePercent
        // Throttles publishing; the timestamp lives in a Ref owned by the caller, so it persists
        // across calls and is updated only when a report is actually sent.
        if (SystemClock.elapsedRealtime() > lastPublishedInfo.element + delta) {
            importService.publishRestorationInfo(
                importService.listRestoreItem.indexOf(importService.currentItem),
                importService.listRestoreItem.size,
                totalRestorationPercent.toInt(),
                importService.currentItem.itemName,
                importService.currentItem.type,
                "",
                RestorationStatus.IN_PROGRESS
            )
            lastPublishedInfo.element = SystemClock.elapsedRealtime()
        }
        // Exact equality, so completion runs only when the running total lands exactly on the
        // item's count.
        if (importService.currentChildrenItemCount == importService.currentItem.count) {
            // Published regardless of the throttle, so the final percentage for the item is always
            // reported.
            importService.publishRestorationInfo(
                importService.listRestoreItem.indexOf(importService.currentItem),
                importService.listRestoreItem.size,
                totalRestorationPercent.toInt(),
                importService.currentItem.itemName,
                importService.currentItem.type,
                "",
                RestorationStatus.IN_PROGRESS
            )
            importService.listRestoreItem[itemIndex].status = ImportItemStatus.SUCCESS

            Timber.d("import item: ${importService.currentItem.itemName} ----")
            // Launched on Dispatchers.Default so accept returns without waiting for
            // onItemImportFinished.
            GlobalScope.launch(Dispatchers.Default, block = callLogImportFinished)
        }

    }
}
