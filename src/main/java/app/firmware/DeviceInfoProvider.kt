/*
 * A Dagger factory that builds a DeviceState from the DataFactoryImpl handed out by
 * DataFactoryProvider, making a new DeviceState on every get call.
 */
package app.firmware

import dagger.internal.Factory
import javax.inject.Provider
import app.core.DataFactoryImpl
import app.core.DataFactoryProvider

internal class DeviceInfoProvider : Factory<DeviceState> {
    val source: Provider<DataFactoryImpl> = DataFactoryProvider

    override fun get(): DeviceState {
        return DeviceState(source.get())
    }
}
