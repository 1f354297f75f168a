/*
 * Declares the suspend call that fetches the Android feature configuration and returns it wrapped
 * in Result.
 */
package app.featureflags

import api.AuthPolicy
import app.core.Result
import onekey.session.feature.toggle.ConfigFeatureResponse
import tu.f_2
import tu.t_2

/**
 * Web service interface for fetching feature toggle configurations.
 */
interface FeatureToggleWebService {

    /**
     * The location flag is named for t_2, and the request path comes from f_2.
     */
    @AuthPolicy(authTokenAllowed = true)
    @f_2("/config/features?platform=android")
    suspend fun fetchFeatureConfig(
        @t_2("locationServicesEnabled") locationServicesEnabled: Boolean
    ): Result<ConfigFeatureResponse>
}
