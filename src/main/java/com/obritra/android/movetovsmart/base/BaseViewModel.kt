package com.obritra.android.movetovsmart.base

import androidx.lifecycle.ViewModel
import com.obritra.android.movetovsmart.base.extensions.LiveEvent

abstract class BaseViewModel : ViewModel() {

  val error: LiveEvent<Throwable> = LiveEvent()
  val progress: LiveEvent<Boolean> = LiveEvent()

  val progressDelete: LiveEvent<Boolean> = LiveEvent()
  val progressLink: LiveEvent<Boolean> = LiveEvent()

  /**
   * Always posts progress false before the error, even when the call ran without showing progress.
   */
  private fun handleError(throwable: Throwable) {
    hideProgress()
    error.postValue(throwable)
  }

  protected fun showProgress() {
    progress.postValue(true)
  }

  protected fun hideProgress() {
    progress.postValue(false)
  }

  protected fun showDeleteProgress() {
    progressDelete.postValue(true)
  }

  protected fun hideDeleteProgress() {
    progressDelete.postValue(false)
  }

  protected fun showLinkProgress() {
    progressLink.postValue(true)
  }

  protected fun hideLinkProgress() {
    progressLink.postValue(false)
  }

  /**
   * Called by a fragment whose view is destroyed, for a view model that holds resources of the view.
   */
  open fun onDestroyView() {
  }

  // Runs the call with optional progress display; failures are posted to error and rethrown.
  suspend fun <T> safeAPICall(
    needShowProgress: Boolean = true,
    call: suspend () -> T
  ): T {
    return try {
      if (needShowProgress)
        showProgress()

      val result = call()

      // Skipped on failure, where handleError hides progress instead.
      if (needShowProgress)
        hideProgress()

      result
    } catch (e: Exception) {
      e.printStackTrace()
      handleError(e)
      // Rethrown so the caller does not continue without a result.
      throw e
    }
  }

}
