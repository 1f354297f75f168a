package cellular

import app.api.DeviceApi
import dagger.internal.Factory
import L9.a_2

class CellularServiceImplFactory(val apiProvider: a_2<DeviceApi>) : Factory<Any> {
  /**
   * The API provider is resolved on every get(), so each call yields a new service.
   */
  override fun get(): Any = CellularServiceImpl(apiProvider.get())
}
