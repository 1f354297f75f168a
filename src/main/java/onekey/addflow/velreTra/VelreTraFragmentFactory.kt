/*
 * Builds VelreTraScreen fragments from a VelreTraFactory's providers, handing each one its params
 * through fragment arguments.
 */
package onekey.addflow.velreTra

import velreTra.VelreTraFactory
import androidx.core.os.bundleOf

/** Creates [VelreTraScreen] instances, taking their dependencies from [dependencies]. */
class VelreTraFragmentFactory constructor(private val dependencies: VelreTraFactory) : VelreTraScreen.Factory {

  override fun create(params: VelreTraParams): VelreTraScreen {
    // Both providers are queried again on every create call.
    return VelreTraScreen(dependencies.repositoryProvider.get(), dependencies.dispatcherProvider.get()).apply {
        arguments = bundleOf("params" to params)
    }
  }
}
