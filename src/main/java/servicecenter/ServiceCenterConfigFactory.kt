package servicecenter

import G9.d_2

internal class ServiceCenterConfigFactory : d_2<ServiceCenterConfig> {
    override fun get() = ServiceCenterConfig()
    companion object {
        // This one factory is shared, but each get() still builds a new ServiceCenterConfig.
        val instance = ServiceCenterConfigFactory()
    }
}
