/*
 * Hosts the about-us screen inside a shared navigation layout. On creation it makes the nav host
 * the primary navigation fragment, so it handles back presses. It then inflates the about-us
 * graph, sets its start destination to aboutUsFragment and hands it to the controller.
 */
package com.obritra.android.movetovsmart.ui.modules.aboutus

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.findNavController
import androidx.navigation.fragment.NavHostFragment
import com.obritra.android.movetovsmart.R
import com.obritra.android.movetovsmart.base.BaseActivity

class AboutUsActivity : BaseActivity() {
  override fun layoutRes(): Int {
    return R.layout.activity_navigation_common
  }

  override fun wifiStateChanged(isEnabled: Boolean) {

  }

  override fun onActivityCreated(savedInstanceState: Bundle?) {

    val navHostFragment: NavHostFragment? = supportFragmentManager.findFragmentById(R.id.navHostFragment) as NavHostFragment?

    supportFragmentManager.beginTransaction().setPrimaryNavigationFragment(navHostFragment).commit()

    val controller = findNavController(R.id.navHostFragment)

    val graph = controller.navInflater.inflate(R.navigation.navigation_aboutus)

    // The start destination is set on the graph before it is assigned, so the first screen shown
    // is aboutUsFragment.
    graph.startDestination = R.id.aboutUsFragment

    controller.graph = graph
  }

  companion object {
    fun startActivity(context: Context?) {
      // A null context quietly does nothing and starts no activity.
      context ?: return
      val intent = Intent(context, AboutUsActivity::class.java)

      context.startActivity(intent)
    }
  }
}
