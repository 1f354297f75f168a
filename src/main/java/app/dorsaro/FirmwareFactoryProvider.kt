/*
 * Each get() builds a new FirmwareFragmentCreator and returns it through InstanceFactory.
 */
package app.dorsaro

import dagger.internal.Factory
import dagger.internal.InstanceFactory

internal object FirmwareFactoryProvider : Factory<DorsaRoFragment.FirmwareFragmentFactory> {
    override fun get(): DorsaRoFragment.FirmwareFragmentFactory {
        val instance = FirmwareFragmentCreator()
        return InstanceFactory.create<DorsaRoFragment.FirmwareFragmentFactory>(instance).get()
    }
}
