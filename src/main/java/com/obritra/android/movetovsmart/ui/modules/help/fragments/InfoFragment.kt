/*
 * Shows the help info screen and also serves as an Html.ImageGetter, turning image names from HTML
 * into drawables. getDrawable looks up a drawable by name, first among the app's resources and
 * then among the framework's. It sizes each drawable to its intrinsic width and height.
 * executeAsyncTask is a coroutine helper: it runs a setup step in the caller's scope, then a
 * background step on the IO dispatcher, and finally hands the result back.
 */
package com.obritra.android.movetovsmart.ui.modules.help.fragments

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.Html
import android.view.View
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class InfoFragment : BaseFragment(), Html.ImageGetter {
    companion object {
        const val LANGUAGE_DEFAULT = "en"
        /**
         * A format pattern whose single %s placeholder is filled in to form an asset path.
         */
        const val ASSET_HTML_INFO = "html/info_%s.html"
    }

    private var link: String = ""

    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupActions()
        setupToolbar()
    }

    override fun layoutRes(): Int {
        return R.layout.fragment_info
    }

    private fun setupToolbar() {
        setupToolbar(R.string.ids_info)
    }

    /**
     * Returns the launched Job. onPreExecute and onPostExecute run in the scope's own context, and
     * only doInBackground moves to Dispatchers.IO. The type parameter R hides the resource class R
     * inside this function.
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

    // Resolves the drawable from the app package first, then from the framework.
    override fun getDrawable(source: String): Drawable? {
        // getIdentifier returns 0 when no drawable has that name. For example, a source that is
        // missing from the app package falls through to the "android" package, and if it is
        // missing there too the method returns null.
        var id = resources.getIdentifier(source, "drawable", context?.packageName)
        if (id == 0) {
            id = resources.getIdentifier(source, "drawable", "android")
        }
        if (id == 0) {
            return null
        }
        var drawable: Drawable? = null
        drawable = resources.getDrawable(id)
        // Bounds are set because Html draws an image using the bounds of its drawable; without
        // them the image would take no space.
        drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight())

        return drawable
    }

    private fun setupActions() {

    }

    private fun setupViews() {

    }

    override fun viewModel(): BaseViewModel? {
        return null
    }

}
