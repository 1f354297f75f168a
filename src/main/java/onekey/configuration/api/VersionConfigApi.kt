/*
 * Declares two suspending calls, one for the app version and one for the configuration, each
 * wrapped in a Result. getConfig alone carries ConfigEndpoint, fixes platform=1 in its path, and
 * takes the platform and client version strings.
 */
package onekey.configuration.api

import core.Result
import network.ConfigEndpoint
import onekey.configuration.service.AppVersionResponse
import onekey.configuration.service.ConfigResponse
import tu.f_2
import tu.t_2

interface VersionConfigApi {
    @f_2("mobile/appversion")
    suspend fun getAppVersion(): Result<AppVersionResponse>

    @ConfigEndpoint
    @f_2("/config?platform=1")
    suspend fun getConfig(
        @t_2("platformVersion") platformVersion: String,
        @t_2("clientVersion") clientVersion: String
    ): Result<ConfigResponse>
}
