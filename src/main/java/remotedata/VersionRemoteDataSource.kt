package remotedata

import onekey.configuration.api.VersionConfigApi

/** The backend's configuration and the app's store version, fetched through [api]. */
class VersionRemoteDataSource(private val api: VersionConfigApi) {
    suspend fun getConfig(sdkVersion: String, appVersion: String) =
        api.getConfig(platformVersion = sdkVersion, clientVersion = appVersion)

    suspend fun getAppVersion() = api.getAppVersion()
}
