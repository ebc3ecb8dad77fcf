/*
 * Runs a worker function over every element of a list, map or database cursor in background
 * coroutines and gathers the results into one HashMap, which goes to a single onFinish callback.
 * Work proceeds in batches of MAX_INSTANCE_AT_SAME_TIME. Each step launches one coroutine per
 * element, and the completion callback that fills the batch starts the next step, so batches never
 * overlap and the shared result map grows across steps. The list and map variants go through
 * start, whose callbacks run on the main dispatcher. The cursor variant goes through startIO,
 * whose callbacks run on IO threads and therefore lock the result map. A separate per-instance
 * registry lets startSpecialIO cancel all earlier special tasks before it runs a new one.
 */
package com.obritra.android.movetovsmart.utils

import android.database.Cursor
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.async
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import timber.log.Timber

class CorountinesHelper {
    companion object {
        @JvmStatic
        private var instance: CorountinesHelper? = null
        /**
         * Creates the shared instance on the first call and returns that same object afterwards;
         * listTask lives on this instance, so callers of startSpecialIO must go through here to
         * share one registry.
         */
        @JvmStatic
        fun getInstance() : CorountinesHelper {
            if (instance == null) {
                instance = CorountinesHelper()
            }
            return instance!!
        }

        private const val TIMEOUT = 1000 * 5L
        /**
         * Batch size: at most this many workers are started per step, and a step advances only
         * once this many callbacks have arrived.
         */
        private const val MAX_INSTANCE_AT_SAME_TIME = 600

        private val mainJob  = SupervisorJob()
        private val ioJob = SupervisorJob()

        private val mainScope = CoroutineScope(mainJob + Dispatchers.Main)
        private val ioScope = CoroutineScope(ioJob + Dispatchers.IO)

        /**
         * An empty list reports an empty map at once on the caller's thread; otherwise results
         * arrive later through start's callbacks. Only items whose worker returns true in the
         * pair's second field are stored under getKey's key, and for duplicate keys the worker
         * that reports last wins.
         */
        fun <Input, Key, Value>workWithList(list : List<Input>, getKey : (Input) -> Key, workWithItem : (Key) -> Pair<Value, Boolean>, onFinish : ( (HashMap<Key, Value>) -> Unit)) {
            val result : HashMap<Key, Value> = HashMap()
            val start = System.currentTimeMillis()

            if (list.isEmpty()) {
                onFinish(HashMap())
                return
            }

            workWithListStep(0, list, getKey, workWithItem, {
                onFinish(it)
            }, result)
        }

        // Works on the items in batches of MAX_INSTANCE_AT_SAME_TIME; the next batch starts once
        // every worker of the current batch has reported back.
        private fun <Input, Key, Value>workWithListStep(step : Int,
                                                        list : List<Input>,
                                                        getKey : (Input) -> Key,
                                                        workWithItem : (Key) -> Pair<Value, Boolean>,
                                                        onFinish : ( (HashMap<Key, Value>) -> Unit),
                                                        result : HashMap<Key, Value>) : Boolean {

            // For 1300 items, stepCount is 3 and lastStepSize is 100, so step 0 covers 0..599,
            // step 1 covers 600..1199, and step 2 covers 1200..1299 and finishes when its 100th
            // callback arrives.
            val stepStartIndex = step * MAX_INSTANCE_AT_SAME_TIME
            val stepEndIndex = ((step + 1) * MAX_INSTANCE_AT_SAME_TIME)
            val stepCount = (list.size / MAX_INSTANCE_AT_SAME_TIME) + 1
            val lastStepSize = list.size - ((stepCount - 1) * MAX_INSTANCE_AT_SAME_TIME)
            // Counted per step; start delivers callbacks on the main dispatcher, so these
            // increments happen on one thread.
            var finished = 0
            // For a size that is an exact multiple, such as 1200, lastStepSize is 0; step 1's
            // 600th callback starts step 2, whose start index equals the size, and this early
            // return delivers the result.
            if (stepStartIndex >= list.size) {
                onFinish(result)
                return true
            }
            for (i in stepStartIndex..(stepEndIndex.coerceAtMost(list.size) - 1)) {
                val key = getKey(list[i])
                // getKey runs here on the thread running the step; only workWithItem runs on IO.
                start({
                    workWithItem(key)
                }, {
                    finished++
                    if (it.second) {
                        result[key] = it.first
                    }
                    if (step < stepCount) {
                        // A full batch moves on to the next step, while a short final batch ends
                        // the run once its lastStepSize callbacks are in.
                        if (finished >= MAX_INSTANCE_AT_SAME_TIME) {
                            workWithListStep((step + 1), list, getKey, workWithItem, onFinish, result)
                        } else if ((step == stepCount-1) && (finished >= lastStepSize)) {
                            onFinish(result)
                        }
                    } else {
                        onFinish(result)
                    }
                })
            }
            return true
        }


        fun <MapKey, MapValue, Key, Value>workWithMap(map : HashMap<MapKey, MapValue>, getKey : (Map.Entry<MapKey, MapValue>) -> Key, workWithItem : (Key) -> Pair<Value, Boolean>, onFinish : ( (HashMap<Key, Value>) -> Unit)) {
            val result : HashMap<Key, Value> = HashMap()
            val start = System.currentTimeMillis()

            if (map.isEmpty()) {
                onFinish(HashMap())
                return
            }

            workWithMapStep(0, map, getKey, workWithItem, {
                onFinish(it)
            }, result)
        }
        /**
         * Uses the same batching and worked numbers as workWithListStep, with the map's size in
         * place of the list's.
         */
        private fun <MapKey, MapValue, Key, Value>workWithMapStep(step : Int,
                                                                  map : HashMap<MapKey, MapValue>,
                                                                  getKey : (Map.Entry<MapKey, MapValue>) -> Key,
                                                                  workWithItem : (Key) -> Pair<Value, Boolean>,
                                                                  onFinish : ( (HashMap<Key, Value>) -> Unit),
                                                                  result : HashMap<Key, Value>) : Boolean {

            val stepStartIndex = step * MAX_INSTANCE_AT_SAME_TIME
            val stepEndIndex = ((step + 1) * MAX_INSTANCE_AT_SAME_TIME)
            val stepCount = (map.size / MAX_INSTANCE_AT_SAME_TIME) + 1
            val lastStepSize = map.size - ((stepCount - 1) * MAX_INSTANCE_AT_SAME_TIME)
            var finished = 0
            if (stepStartIndex >= map.size) {
                onFinish(result)
                return true
            }
            for (i in stepStartIndex..(stepEndIndex.coerceAtMost(map.size) - 1)) {
                // elementAt walks the entry set from its start for each index, so the map must
                // keep its contents and iteration order until onFinish runs.
                val entry = map.entries.elementAt(i)
                val key  =getKey(entry)
                start({
                    workWithItem(key)
                }, {
                    finished++
                    if (it.second) {
                        result[key] = it.first
                    }
                    if (step < stepCount) {
                        if (finished >= MAX_INSTANCE_AT_SAME_TIME) {
                            workWithMapStep((step + 1), map, getKey, workWithItem, onFinish, result)
                        } else if ((step == stepCount-1) && (finished >= lastStepSize)) {
                            onFinish(result)
                        }
                    } else {
                        onFinish(result)
                    }
                })
            }
            return true
        }


        /**
         * A null, empty or unpositionable cursor is closed and reports an empty map at once; on
         * the other path the cursor is not closed here and later steps keep reading it.
         */
        fun <Key, Value>workWithCursorIO(
            cursor : Cursor?, getKey : (Cursor, Int) -> Key?, workWithItem : (Key) -> Pair<Value, Boolean>, onFinish : ( (HashMap<Key, Value>) -> Unit)) {
            val result : HashMap<Key, Value> = HashMap()
            val start = System.currentTimeMillis()
            if (cursor == null || cursor.count <= 0) {
                cursor?.close()
                onFinish(HashMap())
                return
            }

            if (cursor.moveToFirst()) {
                workWithCursorStepIO(0, cursor, getKey, workWithItem, {
                    onFinish(it)
                }, result)
            } else {
                cursor.close()
                onFinish(HashMap())
            }
        }

        /**
         * Rows are read on whichever thread runs the step: the caller's thread for step 0, then
         * the IO thread whose callback completed the previous batch.
         */
        private fun <Key, Value>workWithCursorStepIO(step : Int,
                                                       cursor : Cursor,
                                                       getKey : (Cursor, Int) -> Key?,
                                                       workWithItem : (Key) -> Pair<Value, Boolean>,
                                                       onFinish : ( (HashMap<Key, Value>) -> Unit),
                                                       result : HashMap<Key, Value>) : Boolean {

            val stepStartIndex = step * MAX_INSTANCE_AT_SAME_TIME
            val stepEndIndex = (step + 1) * MAX_INSTANCE_AT_SAME_TIME
            val stepCount = (cursor.count / MAX_INSTANCE_AT_SAME_TIME) + 1
            val lastStepSize = cursor.count - ((stepCount - 1) * MAX_INSTANCE_AT_SAME_TIME)


            var finished = 0

            if (stepStartIndex >= cursor.count) {
                onFinish(result)
                return true
            }
            for (i in stepStartIndex..(stepEndIndex.coerceAtMost(cursor.count) - 1)) {
                try {
                    // A row that cannot be reached ends this step's loop early with false, so the
                    // rows after it in the batch start no worker.
                    if (!cursor.moveToPosition(i)) {
                        return false
                    }
                    // getKey receives the cursor, already on row i, together with i; a getKey that
                    // throws is logged and treated like a null key.
                    val key = try {
                        getKey(cursor, i)
                    } catch (e : Exception) {
                        Timber.d("CorountinesHelper.workWithCursorStepIO getKey exception: ${e.message}")
                        null
                    }
                    // Rows without a key count as finished without starting a worker.
                    if (key == null) {
                        // Locked on result because startIO callbacks run concurrently on IO
                        // threads and touch the same counter and map.
                        synchronized<Unit>(result) {
                            finished++
                            if (step < stepCount) {
                                if (finished >= MAX_INSTANCE_AT_SAME_TIME) {
                                    workWithCursorStepIO((step + 1), cursor, getKey, workWithItem, onFinish, result)
                                } else if ((step == stepCount-1) && (finished >= lastStepSize)) {
                                    Timber.d("CorountinesHelper.workWithCursorStepIO onFinish when key == null - 1")
                                    onFinish(result)
                                }
                            } else {
                                Timber.d("CorountinesHelper.workWithCursorStepIO onFinish when key == null - 2")
                                onFinish(result)
                            }
                        }
                        continue
                    }

                    startIO ({
                        workWithItem(key)
                    }, {
                        synchronized<Unit>(result) {
                            finished++
                            if (it.second) {
                                result[key] = it.first
                            }
                            if (step < stepCount) {
                                if (finished >= MAX_INSTANCE_AT_SAME_TIME) {
                                    workWithCursorStepIO((step + 1), cursor, getKey, workWithItem, onFinish, result)
                                } else if ((step == stepCount-1) && (finished >= lastStepSize)) {
                                    onFinish(result)
                                }
                            } else {
                                onFinish(result)
                            }
                        }
                    })
                } catch (e : Exception) {
                    // Any other exception for a row is logged, and the loop continues with the
                    // next row.
                    Timber.d("CorountinesHelper.workWithCursorStepIO exception: ${e.message}")
                }
            }
            return true
        }

        /**
         * Runs doInBackground on the IO dispatcher and onFinish on the main dispatcher. After
         * await the deferred is already complete, so the invokeOnCompletion handler runs
         * immediately with a null cause. If doInBackground throws, await rethrows and onFinish is
         * not called.
         */
        fun <T>start(doInBackground: () -> T, onFinish: (T) -> Unit) {
            mainScope.launch {
                val result = async(Dispatchers.IO) {
                    doInBackground()
                }
                val resultValue = result.await()
                result.invokeOnCompletion {
                    Timber.d("CorountinesHelper.onCompletion CoroutineScope exception: $it ")
                    onFinish(resultValue)
                }
            }
        }
        /**
         * Works like start, but the outer coroutine and the async both run on the IO dispatcher,
         * so onFinish runs on an IO thread.
         */
        fun <T>startIO(doInBackground: () -> T, onFinish: (T) -> Unit) {
            ioScope.launch {
                val result = async {
                    doInBackground()
                }
                val resultValue = result.await()
                result.invokeOnCompletion {
                    Timber.d("CorountinesHelper.onCompletion startIO CoroutineScope exception: $it ")
                    onFinish(resultValue)
                }
            }
        }
    }

    /**
     * Maps each special task's scope to whether it is still current: true when registered, false
     * once a later startSpecialIO has cancelled it. Entries leave only through removeTask.
     */
    private val listTask = ConcurrentHashMap<CoroutineScope, Boolean>()

    // Cancels every task started earlier before running the new one.
    fun startSpecialIO(doInBackground: (CoroutineScope) -> Unit, onFinish: (Any) -> Unit) {
        val coroutine = CoroutineScope(Dispatchers.IO)
        // The cancel loop runs inside the launched coroutine, so earlier tasks are cancelled after
        // this method returns, not before it.
        coroutine.launch {
            listTask.entries.forEach { entry ->
                Timber.d("CorountinesHelper.startSpecialIO CoroutineScope.launch - cancel ${entry}")
                entry.key.cancel()
                entry.setValue(false)
            }


            val result = async {
                // Here this is the async block's own scope, so cancelling the stored entry cancels
                // this deferred; the earlier call's await then throws and its onFinish is skipped.
                // doInBackground receives the same scope so it can poll isVaildTask.
                listTask[this] = true
                Timber.d("CorountinesHelper.startSpecialIO CoroutineScope.launch - add ${this}")

                doInBackground(this)
            }
            val resultValue = result.await()
            result.invokeOnCompletion {
                onFinish(resultValue)
            }
        }
    }

    /**
     * If callers do not remove their scope, cancelled entries stay in the map and are cancelled
     * again on every later startSpecialIO.
     */
    fun removeTask(task : CoroutineScope) {
        listTask.remove(task)
    }

    /**
     * Returns false for scopes never registered, already removed, or cancelled by a later
     * startSpecialIO.
     */
    fun isVaildTask(task : CoroutineScope) : Boolean{
        return listTask[task] ?: false
    }
}
