/*
 * Derives the region and production flags once, at construction, from the region and environment
 * passed in.
 */
package app.core

import app.core.AppVersion.Environment2
import app.core.AppVersion.Region

data class AppVersionImpl(override val code: Int, override val name: String, val tlsKey: String, override val region: Region, override val environment: Environment2):
    AppVersion
{
    override val isAnz: Boolean = region == Region.ANZ

    override val isEmea: Boolean = region == Region.EMEA

    override val isNa: Boolean = region == Region.NA

    // Must stay after isAnz and isEmea, because property initializers run in declaration order.
    override val isAnzOrEmea: Boolean = isAnz || isEmea

    override val isProduction: Boolean = environment == Environment2.PRODUCTION
}
