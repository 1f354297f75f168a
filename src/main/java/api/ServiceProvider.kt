/*
 * Dagger factory that, on each get call, asks the injected provider for its current object and
 * returns the result of calling b with the OtaFirmwareService class.
 */
package api

import dagger.internal.Factory
import firmware.update.OtaFirmwareService
import ru.C_2

class ServiceProvider(private val retrofit: javax.inject.Provider<C_2>) :
    Factory<OtaFirmwareService> {
    override fun get(): OtaFirmwareService {
        val service = retrofit.get().b(OtaFirmwareService::class.java)
        // Dagger's check throws a NullPointerException carrying this message if b returned null.
        dagger.internal.Preconditions.checkNotNull(service, "Cannot return null from a non-@Nullable @Provides method")
        return service
    }

    companion object {
        @JvmStatic
        fun create(retrofit: javax.inject.Provider<C_2>): ServiceProvider {
            return ServiceProvider(retrofit)
        }
    }
}
