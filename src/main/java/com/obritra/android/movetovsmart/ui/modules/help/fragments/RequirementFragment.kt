/*
 * Shows the help requirement screen, using the fragment_requirement layout and a toolbar title
 * from ids_requirement. It has no view model and sets up no click actions. It carries the same
 * asset path pattern and coroutine helper as the info screen. In that helper, a background step
 * runs on Dispatchers.IO between a setup step and a result step, and both of those run in the
 * given scope's own context.
 */
package com.obritra.android.movetovsmart.ui.modules.help.fragments

import android.os.Bundle
import android.view.View
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RequirementFragment : BaseFragment() {
    companion object {
        const val LANGUAGE_DEFAULT = "en"
        /**
         * A format pattern whose single %s placeholder is filled in to form an asset path.
         */
        const val ASSET_HTML_INFO = "html/requirement_%s.html"
    }

    private var link: String = ""

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupActions()
        setupToolbar()
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_requirement
    }

    private fun setupToolbar() {
        setupToolbar(R.string.ids_requirement)
    }

    /**
     * The result of doInBackground passes straight to onPostExecute once the IO work finishes. The
     * launched Job is returned.
     */
    private fun <R> executeAsyncTask(
            scope: CoroutineScope,
            onPreExecute: () -> Unit,
            doInBackground: () -> R,
            onPostExecute: (R) -> Unit
    ) = scope.launch {
        onPreExecute()
        val result = withContext(Dispatchers.IO) { doInBackground() }
        onPostExecute(result)
    }

    private fun setupActions() {

    }

    private fun setupViews() {


    }

    override fun viewModel(): BaseViewModel? {
        return null
    }

}
