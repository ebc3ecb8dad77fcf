/*
 * Hosts the help screens in a NavHostFragment and inflates the help navigation graph with
 * helpFragment as its start destination.
 */
package com.obritra.android.movetovsmart.ui.modules.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseActivity

class HelpActivity : BaseActivity() {

  companion object {
    fun startActivity(context: Context?) {
      // A null context makes the call do nothing instead of throwing.
      context ?: return
      context.startActivity(Intent(context, HelpActivity::class.java))
    }
  }

  override fun wifiStateChanged(isEnabled: Boolean) {
  }

  override fun layoutRes(): Int = R.layout.activity_navigation_common

  override fun onActivityCreated(savedInstanceState: Bundle?) {
    // Making the host the primary navigation fragment lets it receive system back presses before
    // the activity does.
    val navHostFragment =
      supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?
    supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment).commit()


    val navController = findNavController(R.id.navHostFragment)
    val navGraph = navController.navInflater.inflate(R.navigation.navigation_help)
    // The start destination is set before the graph is assigned, because assigning a graph to the
    // controller navigates to its start destination.
    navGraph.startDestination = R.id.helpFragment
    navController.graph = navGraph
  }

}
