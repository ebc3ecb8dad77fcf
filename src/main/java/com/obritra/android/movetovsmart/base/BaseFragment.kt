/*
 * Base for the app's fragments. It inflates the subclass layout, calls onFragmentCreated once the
 * view exists, and makes the root view swallow touches. ViewModels come from the injected factory
 * and are scoped either to the fragment or to a host activity, so that fragments can share one
 * instance. The toolbar helper fills a toolbar inside the fragment's own view and falls back to
 * the host activity's toolbar when there is none.
 */
package com.obritra.android.movetovsmart.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.viewmodel.ViewModelProviders
import com.obritra.android.movetovsmart.data.storage.ETSharedPreference
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * BaseFragment
 * - wrap create model for passed data from/to Activity
 */
abstract class BaseFragment : DaggerFragment() {

    @Inject
    lateinit var prefs: ETSharedPreference

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    abstract fun layoutRes(): Int
    abstract fun onFragmentCreated(view: View, savedInstanceState: Bundle?)
    abstract fun viewModel(): BaseViewModel?

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(layoutRes(), container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        onFragmentCreated(view, savedInstanceState)
        // Without this, touches on empty areas of this view would pass through to views beneath
        // it.
        view.setOnTouchListener { _, _ -> true } //Consume touch event
    }

    /**
     * handle when back pressed
     */
    open fun onBackPressed(): Boolean {
        // The default delegates to the host activity and always reports the press as handled;
        // subclasses override it to intercept.
        activity?.onBackPressed()
        return true
    }

    fun <T : BaseViewModel> createModel(clazz: Class<T>) =
        ViewModelProviders.of(this, viewModelFactory).get(clazz)

    /**
     * create model with shared activity
     */
    fun <T : BaseViewModel> createSharedModel(activity: FragmentActivity, clazz: Class<T>) =
        ViewModelProviders.of(activity, viewModelFactory).get(clazz)

    /**
     * The extension compiles to the same JVM signature as the member above, which takes an
     * activity and a class, so it needs a distinct JVM name.
     */
    @JvmName("createSharedModelOf")
    fun <T : BaseViewModel> FragmentActivity.createSharedModel(clazz: Class<T>) =
        createSharedModel(this, clazz)

    private fun setupToolBar(
        title: String,
        menuId: Int? = null,
        hideNavigation: Boolean = false,
        menuItemClick: ((MenuItem) -> Unit)? = null
    ) {
        view?.findViewById<Toolbar>(R.id.toolbar)?.also {
            if (hideNavigation) {
                it.navigationIcon = null
            }
            if (it.findViewById<TextView>(R.id.toolbarTitle) != null) {
                it.findViewById<TextView>(R.id.toolbarTitle)?.text = title
            } else {
                it.title = title
            }
            it.setNavigationOnClickListener { onBackPressed() }
            // set menu showOverFlow icon
            it.overflowIcon = ContextCompat.getDrawable(it.context, R.drawable.ic_more)
            menuId?.let { id ->
                it.menu?.clear()
                it.inflateMenu(id)
                menuItemClick?.let { clickHandler ->
                    it.setOnMenuItemClickListener {
                        clickHandler(it)
                        true
                    }
                }
            }
        } ?: (activity as BaseActivity).setupToolbar(
            title,
            menuId,
            hideNavigation,
            menuItemClick
        )
    }

    fun setupToolbar(
        resId: Int,
        menuId: Int? = null,
        hideNavigation: Boolean = false,
        menuItemClick: ((MenuItem) -> Unit)? = null
    ) = setupToolBar(title = getString(resId), menuId, hideNavigation, menuItemClick)
}
