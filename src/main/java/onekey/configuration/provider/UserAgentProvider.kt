/*
 * Builds a user-agent string from app version, OS version and ErrorMessages values, assembled anew
 * on each get call. The label constants are appended in a fixed order, each followed by one value,
 * after a fixed version prefix.
 */
package onekey.configuration.provider

import app.core.AppVersion
import app.core.ErrorMessages
import app.core.OsVersionInfo
import javax.inject.Inject
import network.ValueProvider

class UserAgentProvider @Inject constructor(
    private val appInfo: AppVersion,
    private val deviceInfo: OsVersionInfo,
    private val settings: ErrorMessages
) : ValueProvider<String> {
    /**
     * make and title begin with ")" to close the preceding group, so the "(" after the prefix and
     * the final ")" balance into three parenthesised groups.
     */
    companion object {
        private const val versionName = "Version Name = "
        private const val buildNumber = ", Build Number = "
        private const val make = ") Android/Device (Make = "
        private const val model = ", Model = "
        private const val product = ", Product = "
        private const val title = ") Android/Software (API Level = "
        private const val android = ", Android Version = "
        private const val flavor = ", Android Flavor = "
        private const val version = "okhttp/3.0 Acme/ONE-KEY"
    }

    /**
     * Make, Model and Product take the ErrorMessages description, summary and title. Both the
     * Android Version and Android Flavor slots take release(). For example, name 1.2 and build 34
     * give "... (Version Name = 1.2, Build Number = 34) Android/Device (Make = ...".
     */
    override fun get(): String {
        val userAgent = StringBuilder("$version (")
        userAgent.append(versionName).append(appInfo.name)
        userAgent.append(buildNumber).append(appInfo.buildNumber())
        userAgent.append(make).append(settings.description)
        userAgent.append(model).append(settings.summary)
        userAgent.append(product).append(settings.title)
        userAgent.append(title).append(deviceInfo.apiLevel())
        userAgent.append(android).append(deviceInfo.release())
        userAgent.append(flavor).append(deviceInfo.release())
        userAgent.append(")")
        return userAgent.toString()
    }
}
