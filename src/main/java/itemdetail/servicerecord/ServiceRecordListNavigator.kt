/*
 * Turns service-record navigation requests into FragmentEffects that a FragmentHost runs later.
 * Adding a record builds the add fragment by class name through the host's FragmentFactory and
 * passes the item params in its arguments bundle. Viewing details instead asks the injected
 * details factory to create the fragment from a ServiceRecordDetailsParams. Both paths push the
 * new fragment with the enter transition on.
 */
package itemdetail.servicerecord

import androidx.fragment.app.FragmentFactory
import app.nav.core.BundlePair
import app.nav.core.FragmentEffect
import app.nav.core.FragmentHost
import app.nav.core.fragmentManager
import nav.addFragment
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.withArguments
import com.ralvalia.mymilwaukee.itemdetail.InventoryItemViewModelParams
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.ServiceRecordListNavigation
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.add.ServiceRecordAddFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsParams

class ServiceRecordListNavigator(
  private val serviceRecordDetailsFactory: ServiceRecordDetailsFragment.Factory
) : ServiceRecordListNavigation {

  /**
   * Holds only the params; no fragment exists until invoke runs against a host.
   */
  class ServiceRecordAddAction(
    private val params: InventoryItemViewModelParams
  ): FragmentEffect {

    override fun invoke(host: FragmentHost) {
      // Instantiate the fragment through the host's fragment factory, then attach the params as its arguments.
      val fragmentFactory: FragmentFactory = host.fragmentManager.fragmentFactory
      // Going through the host manager's factory rather than the constructor lets whatever factory
      // is installed on that manager build the fragment.
      val classLoader = ServiceRecordAddFragment::class.java.classLoader
      val fragment = fragmentFactory.instantiate(
        classLoader, ServiceRecordAddFragment::class.java.name
      ) as ServiceRecordAddFragment
      fragment.withArguments(BundlePair(fragment.BUNDLE_KEY, params))
      host.addFragment(fragment, true)
    }
  }

  override fun addServiceRecord(params: InventoryItemViewModelParams): FragmentEffect {
    return ServiceRecordAddAction(params)
  }

  /**
   * Each call returns a new effect that captures these three values; the details factory is called
   * only when the effect runs.
   */
  override fun serviceRecordDetails(
    serviceRecordId: Int,
    serviceRecordTypeName: String,
    inventoryItemParams: InventoryItemViewModelParams
  ): FragmentEffect = FragmentEffect { host ->
    host.addFragment(
      serviceRecordDetailsFactory.create(
        ServiceRecordDetailsParams(inventoryItemParams, serviceRecordId, serviceRecordTypeName)
      ), enterTransition = true
    )
  }
}
