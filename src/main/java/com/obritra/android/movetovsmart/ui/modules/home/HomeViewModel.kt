/*
 * Connects the UI to CoreHandler.nearbyConnectionManager by forwarding advertise, discover and
 * stop commands to it. It relays the manager's connection-state stream into
 * nearbyConnectionStatusLE and reports Google Play services and Nearby availability through
 * nearbyConnectionAvailabled. subscribeCoreEvent adds one subscription to the disposables set per
 * call, and unSubscribeCoreEvent disposes all of them. Calling subscribe twice without
 * unsubscribing therefore posts every state change twice.
 */
package com.obritra.android.movetovsmart.ui.modules.home

import android.app.Application
import android.content.res.Resources
import androidx.lifecycle.viewModelScope
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import com.google.android.gms.nearby.Nearby
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.LiveEvent
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import com.obritra.android.movetovsmart.utils.ApplicationState
import com.obritra.android.movetovsmart.utils.convertDpToPixel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import kotlinx.coroutines.launch
import timber.log.Timber

class HomeViewModel @Inject constructor(
    val application: Application,
    private val prefs: ETSharedPreference,
) : BaseViewModel(){

    init {
        timber.log.Timber.i("HomeViewModel init")
    }

    /**
     * Receives false or true from checkNearbySharingCondition.
     */
    val nearbyConnectionAvailabled = LiveEvent<Boolean>()
    /**
     * Receives each streamed state, the snapshot from refeshApplicationState, and DISCONNECTED
     * when the stream fails.
     */
    val nearbyConnectionStatusLE = LiveEvent<ApplicationState>()
    private val disposables = mutableSetOf<Disposable>()

    fun startAdvertising(userName: String, endpointName: String) {
        timber.log.Timber.i("startAdvertising with: $userName and endpoint: $endpointName")
        CoreHandler.nearbyConnectionManager.startAdvertising(userName, endpointName)
    }

    fun stopAdvertising() {
        CoreHandler.nearbyConnectionManager.stopAdvertising()
    }

    fun connectTo(userName: String, endpointName: String) {
        Timber.i("Initializing connection with: $userName and endpoint: $endpointName")
        CoreHandler.nearbyConnectionManager.startDiscovery(userName, endpointName)
    }

    fun resetObserveValue(){
        nearbyConnectionAvailabled .value = null
        nearbyConnectionStatusLE .value = null
    }

    fun unSubscribeCoreEvent() {
        // Disposes every subscription and then empties the set, so a later subscribeCoreEvent
        // starts from zero.
        disposables.forEach {
            it.dispose()
        }
        disposables.clear()
    }

    fun closeConnection() {
        CoreHandler.nearbyConnectionManager.stopAll()
    }

    fun refeshApplicationState() {
        // Posts the manager's current state at once, so an observer does not have to wait for the
        // next stream emission.
        nearbyConnectionStatusLE.postValue(CoreHandler.nearbyConnectionManager.currentApplicationState)
    }

    fun subscribeCoreEvent() {
        // lateinit lets the error lambda remove its own subscription. Delivery goes through
        // observeOn to the main thread, so the callback runs after subscribe has returned and the
        // variable is assigned.
        lateinit var disposable: Disposable
        disposable = CoreHandler.nearbyConnectionManager.connectionObservable
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                {
                    Timber.d("State changed to ${it}")
                    nearbyConnectionStatusLE.postValue(it)
                },
                { e ->
                    Timber.e("Advertising - " + e.localizedMessage)
                    e.printStackTrace()
                    // A failed stream ends, so the UI is told DISCONNECTED and the dead
                    // subscription is dropped. Nothing here resubscribes.
                    nearbyConnectionStatusLE.postValue(ApplicationState.DISCONNECTED)
                    disposables.remove(disposable)
                }
            )
        disposables.add(disposable)
    }

    /**
     * Checks that Google Play services and the Nearby Connections API are available
     * and posts the result to [nearbyConnectionAvailabled].
     */
    fun checkNearbySharingCondition() {
        val apiAvailability : GoogleApiAvailability = GoogleApiAvailability.getInstance()
        val status : Int = apiAvailability.isGooglePlayServicesAvailable(application.applicationContext)
        // Any status other than SUCCESS, such as missing or outdated services, reports false
        // without checking Nearby.
        if (status != ConnectionResult.SUCCESS) {
            nearbyConnectionAvailabled.postValue(false)
        } else {
            // checkApiAvailability returns a Task, and its listeners post the result later. The
            // catch only covers exceptions thrown while building the call, while a failed Task
            // goes to the failure listener.
            viewModelScope.launch {
                try {
                    apiAvailability
                        .checkApiAvailability(
                            Nearby.getConnectionsClient(application.applicationContext)
                        )
                        .addOnSuccessListener {
                            Timber.i("addOnSuccessListener")
                            nearbyConnectionAvailabled.postValue(true)
                        }
                        .addOnFailureListener { e ->
                            Timber.i("addOnFailureListener")
                            nearbyConnectionAvailabled.postValue(false)
                        }
                } catch (e: Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    fun calculateSizeForQR(): Int {
        // Subtracts 160dp from the full display width. For example, a 1080px display where
        // convertDpToPixel(160f) gives 480 yields a 600px QR size.
        val size = (Resources.getSystem().displayMetrics.widthPixels).minus(com.obritra.android.movetovsmart.utils.convertDpToPixel(160f))
        Timber.i("Size for QR: $size")
        return size
    }
}
