/*
 * Effect that opens the create-kit screen. When run against a host, it builds CreateKitParams with
 * no inventory item and autoCreate true. It then has the host's FragmentFactory instantiate
 * CreateKitFragment by class name, stores the params under the fragment's BUNDLE_KEY, and adds the
 * fragment with the flag set to true.
 */
package kits.create.navigation

import androidx.fragment.app.FragmentFactory
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.addFragment
import app.nav.core.fragmentManager
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import onekey.kits.create.CreateKitFragment
import onekey.kits.create.CreateKitParams

class CreateKitAction : FragmentEffect {

  /**
   * Fixed at true; no constructor parameter lets a caller change it.
   */
  private val autoCreate = true

  override fun invoke(host: FragmentHost) {
    val params = CreateKitParams(inventoryItemViewModelParams = null, autoCreate)
    // Instantiate the fragment through the host's fragment factory, then attach the params as its arguments.
    val fragmentFactory: FragmentFactory = host.fragmentManager.fragmentFactory
    val classLoader = CreateKitFragment::class.java.classLoader
    val fragment = fragmentFactory.instantiate(
      classLoader, CreateKitFragment::class.java.name
    ) as CreateKitFragment
    fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
    host.addFragment(fragment, true)
  }
}
