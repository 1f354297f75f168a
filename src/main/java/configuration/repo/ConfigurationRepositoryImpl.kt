/*
 * Holds the current Configuration in memory, seeds it from the local data source in the background
 * at construction, and refreshes it from the remote source when fetchConfiguration runs. A
 * successful fetch updates preferences and the shared ApiStatus, persists the mapped
 * configuration, then swaps the in-memory copy; an error result only changes the maintenance flag.
 * Writes to the cached field happen under a lock on this instance, and the field is volatile so
 * getConfiguration reads it without locking.
 */
package configuration.repo

import app.core.AppVersion
import app.core.Result
import app.versioning.AppPreferences
import config.Configuration
import coroutines.ToolCoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import localdata.LocalDataSource
import maintenance.ApiStatus
import mappers.toConfiguration
import onekey.configuration.service.AndroidVersions
import remotedata.VersionRemoteDataSource

/**
 * Repository that fetches the configuration remotely and caches it locally
 */
class ConfigurationRepositoryImpl(
    private val configurationDataSource: VersionRemoteDataSource,
    private val localDataSource: LocalDataSource,
    private val sdkVersionName: String,
    private val appInfo: AppVersion,
    private val preferences: AppPreferences,
    private val maintenanceState: ApiStatus,
    private val scope: ToolCoroutineScope
) : ConfigurationRepository {

    @Volatile
    private var configuration: Configuration? = null

    /**
     * The seed only fills an empty field, so if a remote fetch finished first, its newer
     * configuration is not replaced by the stored one.
     */
    init {
        scope.launch {
            val stored = localDataSource.getConfiguration(0)
            synchronized(this@ConfigurationRepositoryImpl) {
                if (configuration == null) configuration = stored
            }
        }
    }

    /**
     * Returns null until either the seed or a successful fetch has set the field.
     */
    override fun getConfiguration(): Configuration? {
        return configuration
    }

    override fun getConfigVersion(): String? {
        return configuration?.version
    }

    override fun fetchConfiguration(): Deferred<Result<Configuration>> = scope.async {
        val result = configurationDataSource.getConfig(
                sdkVersion = sdkVersionName,
                appVersion = appInfo.name
        )

        when (result) {
            is Result.Success -> {
                val data = result.data
                // A missing uuid list clears the preference to an empty set instead of keeping the
                // old values.
                preferences.nonOneKeyServiceUUIDS = data.nonOneKeyServiceUuids?.toHashSet() ?: setOf()
                // Maintenance details change only when the response carries scheduledMaintenance;
                // otherwise the earlier values stay in ApiStatus.
                data.scheduledMaintenance?.let {
                    maintenanceState.id = it.id
                    maintenanceState.start = it.start
                    maintenanceState.end = it.end
                    maintenanceState.displayMessageStart = it.displayMessageStart
                    maintenanceState.displayMessageEnd = it.displayMessageEnd
                    maintenanceState.scheduledMessage = it.scheduledMaintenanceMessage
                    maintenanceState.duringMaintenanceMessage = it.duringMaintenanceMessage
                    maintenanceState.maintenanceHeader = it.maintenanceHeader
                    maintenanceState.inMaintenanceMode = it.inMaintenanceMode
                }
                // Version limits are written on every success, even when null.
                maintenanceState.minimumVersion = data.minimumVersion
                maintenanceState.recommendedVersion = data.recommendedVersion
                insertOrUpdateConfiguration(result.data.toConfiguration())
            }
            is Result.Error -> {
                // Only error code 503 turns maintenance mode on; any other error code sets it to
                // false, and a Failure leaves it as it was.
                maintenanceState.inMaintenanceMode = result.errorCode == 503
            }
            else -> {}
        }

        // The caller gets the data mapped again with toConfiguration, while errors are rebuilt
        // with the same code and messages.
        when (result) {
            is Result.Success -> Result.Success(result.data.toConfiguration())
            is Result.Failure -> Result.Failure(result.errorMessage)
            is Result.Error -> Result.Error(result.errorCode, result.errorMessage, result.apiErrorCode)
        }
    }

    override fun fetchCurrentAppVersion(): Deferred<Result<AndroidVersions>> = scope.async {
        when (val result = configurationDataSource.getAppVersion()) {
            is Result.Success -> Result.Success(result.data.androidVersions)
            is Result.Failure -> Result.Failure(result.errorMessage)
            is Result.Error -> Result.Error(result.errorCode, result.errorMessage, result.apiErrorCode)
        }
    }

    /**
     * Persists first, then updates memory; if insert throws, the cached value stays unchanged and
     * the exception ends the async block.
     */
    private suspend fun insertOrUpdateConfiguration(configuration: Configuration) {
        localDataSource.insert(configuration)
        synchronized(this) { this.configuration = configuration }
    }
}
