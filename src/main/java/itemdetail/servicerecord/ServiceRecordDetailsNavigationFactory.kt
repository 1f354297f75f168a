/*
 * Builds a ServiceRecordListNavigator on demand. Each get call pulls a details-fragment factory
 * from the stored provider and wraps it in a new navigator, which is returned as Any.
 */
package itemdetail.servicerecord

import dagger.internal.Factory
import javax.inject.Provider
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.ServiceRecordDetailsFragment
import com.ralvalia.mymilwaukee.itemdetail.servicerecord.details.Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordDetailsFragment_FactoryFactory

class ServiceRecordDetailsNavigationFactory(
  factoryProvider: Tangle_AppScope_FragmentInject_Module_Provide_ServiceRecordDetailsFragment_FactoryFactory
): Factory<Any> {

  /**
   * Keeping the generated class behind the Provider type means get depends only on the provider
   * interface; this compiles only because the passed class is such a provider.
   */
  private val factoryProvider: Provider<ServiceRecordDetailsFragment.Factory> = factoryProvider

  override fun get(): Any {
    val factory = factoryProvider.get()
    return ServiceRecordListNavigator(factory)
  }
}
