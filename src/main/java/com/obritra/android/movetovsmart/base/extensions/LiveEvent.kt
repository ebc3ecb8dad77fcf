package com.obritra.android.movetovsmart.base.extensions

import androidx.lifecycle.MutableLiveData

/**
 * Keeps its last value like any LiveData, so a new observer gets it at once; callers set null to
 * forget a value before observing again.
 */
class LiveEvent<T> : MutableLiveData<T>()
