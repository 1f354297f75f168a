/*
 * Creates a CellularServiceImpl around the DeviceApi the provider returns at each get call.
 */
package cellular

import app.api.DeviceApi
import dagger.internal.Factory
import javax.inject.Provider

class CellularServiceImplFactory(val apiProvider: Provider<DeviceApi>) : Factory<Any> {
  override fun get(): Any = CellularServiceImpl(apiProvider.get())
}
