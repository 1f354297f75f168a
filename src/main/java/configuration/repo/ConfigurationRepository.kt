package configuration.repo

import config.Configuration
import repository.Repository
import kotlinx.coroutines.Deferred
import onekey.configuration.service.AndroidVersions
import app.core.Result

/**
 * Interface for Configuration Repository class
 */
interface ConfigurationRepository : Repository {

    /**
     * Returns the configuration loaded from the local data store
     */
    fun getConfiguration(): Configuration?

    /**
     * Fetches the latest configuration from the remote data store and persists it on the device.
     */
    fun fetchConfiguration(): Deferred<Result<Configuration>>

    /**
     * Fetches the latest app version from the remote version config source
     */
    fun fetchCurrentAppVersion(): Deferred<Result<AndroidVersions>>

    /** The same, under the name that the update check calls. */
    fun getAndroidVersions(): Deferred<Result<AndroidVersions>> = fetchCurrentAppVersion()
}
