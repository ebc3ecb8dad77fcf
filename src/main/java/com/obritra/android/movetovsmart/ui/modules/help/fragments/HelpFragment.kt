/*
 * Shows the help menu screen, where each of three tappable sections opens the info, requirement or
 * solution screen through the navigation controller of the activity's navHostFragment. The layout
 * comes from layoutRes, and onFragmentCreated then wires the click listeners and sets the toolbar
 * title from ids_help.
 */
package com.obritra.android.movetovsmart.ui.modules.help.fragments

import android.os.Bundle
import android.view.View
import androidx.navigation.findNavController
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseFragment
import com.obritra.android.movetovsmart.base.BaseViewModel
import com.obritra.android.movetovsmart.base.extensions.setOnSingleClickListener
import kotlinx.android.synthetic.main.fragment_help.*

@Suppress("UNUSED")
class HelpFragment : BaseFragment() {
    companion object {}

    // Runs the three setup steps in a fixed order, using the view inflated from the layout given
    // by layoutRes.
    override fun onFragmentCreated(view: View, savedInstanceState: Bundle?) {
        setupViews()
        setupActions()
        setupToolbar()
    }


    override fun layoutRes(): Int {
        return R.layout.fragment_help
    }

    private fun setupToolbar() {
        setupToolbar(R.string.ids_help)
    }

    private fun setupActions() {
        with(infoSection) {
            setOnSingleClickListener {
                // The safe call on activity means a tap while the fragment is detached does
                // nothing. Navigation uses the activity's navHostFragment controller, not a
                // controller found from this fragment.
                activity?.findNavController(R.id.navHostFragment)?.navigate(R.id.action_helpFragment_to_infoFragment)
            }
        }

        with(requireSection) {
            setOnSingleClickListener {
                activity?.findNavController(R.id.navHostFragment)?.navigate(R.id.action_helpFragment_to_requirementFragment)
            }
        }

        with(solutionSection) {
            setOnSingleClickListener {
                activity?.findNavController(R.id.navHostFragment)?.navigate(R.id.action_helpFragment_to_solutionFragment)
            }
        }
    }

    private fun setupViews() {


    }

    // Returning null means no view model is attached to this screen.
    override fun viewModel(): BaseViewModel? {
        return null
    }

}
