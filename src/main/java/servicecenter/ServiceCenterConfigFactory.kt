/*
 * Dagger factory that returns a new ServiceCenterConfig on each get; instance shares one factory.
 */
package servicecenter

import dagger.internal.Factory

internal class ServiceCenterConfigFactory : Factory<ServiceCenterConfig> {
    override fun get() = ServiceCenterConfig()
    companion object {
        val instance = ServiceCenterConfigFactory()
    }
}
