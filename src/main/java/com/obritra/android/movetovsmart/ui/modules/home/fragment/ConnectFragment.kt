/*
 * Shows the progress screen while a nearby device connection is set up, then opens the sender or
 * receiver screen once the connection is made. On the sender side, discoveryTask runs on the main
 * looper and asks the view model to connect, then reposts itself until a CONNECTING or CONNECTED
 * status arrives. The status observer starts a single 30 s timeout on the first CONNECTING status,
 * cancels both handlers on CONNECTED, and updates the text and animation for the other statuses.
 * The timedOut and fragmentVisible flags are shared by the lifecycle callbacks, timeoutTask and
 * the observer, so the switch to the cloud login screen happens only while the fragment is resumed
 * or when a later status arrives. The back button, the cancel button and the skip menu item all
 * let the user abandon the connection.
 */
package com.obritra.android.movetovsmart.ui.modules.home.fragment

import android.animation.ValueAnimator
import android.app.Activity
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import com.airbnb.lottie.LottieAnimationView
import com.airbnb.lottie.LottieDrawable
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.observeNotNull
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import com.obritra.android.movetovsmart.base.extensions.setVisibleOrGone
import com.obritra.android.movetovsmart.core.CoreHandler
import com.obritra.android.movetovsmart.icloud.ui.CloudLoginActivity
import com.obritra.android.movetovsmart.ui.dialogs.CancelDialogFragment
import com.obritra.android.movetovsmart.ui.modules.home.HomeViewModel
import com.obritra.android.movetovsmart.ui.modules.receiver.ReceiverActivity
import com.obritra.android.movetovsmart.ui.modules.sender.SenderActivity
import com.obritra.android.movetovsmart.utils.ApplicationState
import timber.log.Timber

class ConnectFragment : BaseFragment() {
    /**
     * These are read from the arguments on first use. If an argument is missing, the value becomes
     * false or an empty string, so the fragment then acts as the sender and connects with an empty
     * user name and endpoint.
     */
    private  val isReceiver: Boolean by lazy{ arguments?.getBoolean("extra")?:false }
    private  val userName: String by lazy{ arguments?.getString("extra2_id")?:"" }
    private  val endPoint: String by lazy{ arguments?.getString("extra3_id")?:"" }
    private  val deviceName: String by lazy{ arguments?.getString("extra4_id")?:"" }
    private var discoveryHandler: Handler? = null
    private var timeoutHandler: Handler? = null
    /**
     * Set by timeoutTask when the timeout fires while the fragment is paused. It is read later by
     * onResume or by the next CONNECTING status, and cleared in onDestroy only if a timeout
     * handler still exists.
     */
    private var timedOut = false
    /**
     * This is true only between onResume and onPause. timeoutTask checks it to decide whether it
     * may leave the screen at once.
     */
    private var fragmentVisible = false


    /**
     * The callback is enabled from the start, so the back button opens the cancel dialog instead
     * of leaving the screen. It is registered with viewLifecycleOwner, which removes it together
     * with the view.
     */
    private val callback: OnBackPressedCallback = object: OnBackPressedCallback(true){
        override fun handleOnBackPressed() {
            showCancelDialog()
        }

    }

    /**
     * This calls requireActivity, so it must not be read before the fragment is attached.
     */
    private val homeViewModel : HomeViewModel by lazy {
        createSharedModel(requireActivity(), HomeViewModel::class.java)
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_connect
    }

    override fun viewModel(): BaseViewModel? {
        return homeViewModel
    }

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        Timber.i("onFragmentCreated: Is Receiver : $isReceiver")
            // Only the sender starts connection attempts. The receiver just waits for status
            // changes from the view model.
            if(!isReceiver) {
                discoveryHandler = Handler(Looper.getMainLooper())
                discoveryHandler?.post(discoveryTask)
            }
        observeChanges()
        setupToolbar()
        setupActions()
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner,callback)
    }

    private fun setupActions(){
        requireView().findViewById<AppCompatButton>(R.id.cancelButton).setOnSingleClickListener {
            showCancelDialog()
        }
    }

    override fun onResume() {
        super.onResume()
        // The cancel button is shown only to the sender.
        requireView().findViewById<AppCompatButton>(R.id.cancelButton).setVisibleOrGone( !isReceiver )
        fragmentVisible = true
        // A timeout that fired while the fragment was paused is acted on here. The isFinishing
        // check stops cloud login from being started a second time once the activity is already
        // closing.
        if(timedOut && !requireActivity().isFinishing){
            CloudLoginActivity.startActivity(requireContext(),prefs.getBoolean("launchInSetting", false))
            requireActivity().finish()
            return
        }
        homeViewModel.refeshApplicationState()
    }

    override fun onPause() {
        fragmentVisible = false
        super.onPause()
    }

    /**
     * Removes any pending runnables so that neither task runs after the fragment is destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        Timber.i("onDestroy")
        if(discoveryHandler != null) {
            discoveryHandler?.removeCallbacks(discoveryTask)
            discoveryHandler = null
            Timber.i("release discovery Hanlder")
        }else{
            Timber.i("already released discovery Hanlder")
        }
        if(timeoutHandler != null) {
            timeoutHandler?.removeCallbacks(timeoutTask)
            timeoutHandler = null
            timedOut = false
            Timber.i("release timeout Hanlder")
        }else{
            Timber.i("already released timeout Hanlder")
        }
    }

    private fun setupToolbar(){

        // When launchInSetting is set, a skip item is added. It stops all nearby connections and
        // finishes with RESULT_OK instead of opening cloud login.
        if(prefs.getBoolean( "launchInSetting", false)) {
            setupToolbar(R.string.app_name, R.menu.menu_fragment_wizard, true) {
                it?.apply {
                    when (itemId) {
                        R.id.skip -> {

                            CoreHandler.nearbyConnectionManager.stopAll()
                            requireActivity().setResult(Activity.RESULT_OK)
                            requireActivity().finish()
                        }
                    }
                }
            }
        }else{
            setupToolbar(R.string.app_name,null,true,null)
        }
    }

    // Repeats the connection attempt until the connection starts
    private val discoveryTask = object: Runnable{
        override fun run() {

            homeViewModel.connectTo(userName,endPoint)
            // The first attempt runs at once, from onFragmentCreated. Later attempts follow every
            // 45 s (at 45 s, 90 s and so on) until a CONNECTING or CONNECTED status, or onDestroy,
            // removes the callback.
            discoveryHandler?.postDelayed(this,45000L)
        }
    }

    /**
     * Fires 30 s after the first CONNECTING status and abandons the attempt. If the fragment is
     * not resumed, it only closes the connection and sets timedOut. The switch to the cloud login
     * screen is then deferred until the fragment resumes or the next CONNECTING status arrives.
     */
    private val timeoutTask = object: Runnable{
        override fun run() {
            homeViewModel.closeConnection()

            if(fragmentVisible) {
                homeViewModel.closeConnection()
                CloudLoginActivity.startActivity(requireContext(),prefs.getBoolean("launchInSetting", false))
                requireActivity().finish()
            }else {
                timedOut = true
            }
        }
    }

    private fun observeChanges(){
        // Each status change from the view model is handled here. Null values are not passed to
        // the observer.
        homeViewModel.nearbyConnectionStatusLE.observeNotNull(this){
            Timber.i("nearbyConnectionStatusLE state changed $it")
                when(it){
                    ApplicationState.CONNECTING -> {

                        // A pending timeout is acted on as soon as a new CONNECTING status
                        // arrives, whether or not the fragment is resumed.
                        if(timedOut){
                            homeViewModel.closeConnection()
                            CloudLoginActivity.startActivity(requireContext(),prefs.getBoolean("launchInSetting", false))
                            requireActivity().finish()
                            return@observeNotNull
                        }
                        // The timer is armed only once while timeoutHandler exists, so repeated
                        // CONNECTING statuses do not restart it. For example, with CONNECTING at
                        // 10 s and again at 20 s, the timeout still fires at 40 s.
                        if(timeoutHandler != null){
                            Timber.i("Timeout already setup")
                        }else{
                            timedOut = false
                            timeoutHandler = Handler(Looper.getMainLooper())
                            timeoutHandler?.postDelayed(timeoutTask,30000L)
                        }
                        // Once the connection is being set up, the sender stops retrying
                        // connectTo.
                        if(!isReceiver) {
                            discoveryHandler?.removeCallbacks(discoveryTask)
                            discoveryHandler = null
                        }
                    }
                    ApplicationState.CONNECTED -> {

                        // Both tasks are cancelled, so neither a retry nor the timeout can fire
                        // after the connection succeeds. The next screen is started for a result,
                        // and this activity is not finished here.
                        discoveryHandler?.removeCallbacks(discoveryTask)
                        discoveryHandler = null
                        timeoutHandler?.removeCallbacks(timeoutTask)
                        timeoutHandler = null
                        Timber.i("NearbyConnectStatus CONNECTED")
                        if(isReceiver) {
                            Timber.d("Switch to Receiver")
                            ReceiverActivity.startActivityForResult(requireActivity())
                        }
                        else {
                            Timber.d("Switch to Sender")
                            SenderActivity.startActivityForResult(requireActivity())
                        }
                    }
                    // Sets the connecting text and description, and loops the connecting animation
                    // without end.
                    ApplicationState.INITIALIZED -> {
                        Timber.i("NearbyConnectStatus INITIALING")
                        requireView().findViewById<AppCompatTextView>(R.id.connectionStatusTv).text = context?.getText(R.string.ids_connection_connecting)
                        requireView().findViewById<AppCompatTextView>(R.id.connectionDescriptionTv).text = context?.getText(R.string.ids_connection_connecting_description)
                        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.anim_connecting)
                        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).repeatMode =LottieDrawable.RESTART
                        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).repeatCount = ValueAnimator.INFINITE
                        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
                    }

                    else -> {
                        Timber.w("Unknown status $it")
                        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).setAnimation(R.raw.anim_connecting)
                        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).repeatMode =LottieDrawable.RESTART
                        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).repeatCount = ValueAnimator.INFINITE
                        requireView().findViewById<LottieAnimationView>(R.id.lottieAnim).playAnimation()
                    }
                }
        }
    }

    /**
     * Nothing is shown if the fragment is not attached to an activity. Confirming closes the
     * connection, opens cloud login and finishes the activity. Dismissing only logs.
     */
    private fun showCancelDialog(){
        activity?.apply {
            if(this.supportFragmentManager != null){
                CancelDialogFragment.showDialog(
                    requireActivity().supportFragmentManager,
                    getString(R.string.ids_disconnect_connection),
                    getString(R.string.ids_disconnect_connection_desc), {
                        Timber.i("OK clicked")
                        homeViewModel.closeConnection()
                        CloudLoginActivity.startActivity(requireContext(),prefs.getBoolean("launchInSetting", false))
                        requireActivity().finish()
                    },{
                        Timber.i("Dismiss clicked")
                    }
                )
            }
        }
    }
}
