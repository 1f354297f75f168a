package app.core

/**
 * Compares the encoded codes. For example, "2.10.3" (21003) is at least "2.9" (20900).
 */
fun AppVersion.isAtLeastVersion(minimumAppVersion:String):Boolean
{
    val currentVersionCode = parseVersionCode(name)
    val targetVersionCode = parseVersionCode(minimumAppVersion)
    return currentVersionCode >= targetVersionCode
}


// Encodes "major.minor.patch" as major * 10000 + minor * 100 + patch; missing or non-numeric parts count as 0.
internal fun parseVersionCode(versionName:String):Int
{
    val parts = versionName
        .split(".")

    val major = parts
        .getOrNull(0)
        ?.toIntOrNull()
        ?: 0

    val minor = parts
        .getOrNull(1)
        ?.toIntOrNull()
        ?: 0

    val patch = parts
        .getOrNull(2)
        ?.toIntOrNull()
        ?: 0

    // A part above 99 would spill into the next field's digits, so it is rejected with an
    // IllegalArgumentException.
    require(major in 0 .. 99 && minor in 0 .. 99 && patch in 0 .. 99)
    {
        "Invalid Version Name: $versionName"
    }


    return (major * 10_000) + (minor * 100) + patch
}

/**
 * The installed app: its version, the region it is built for and the environment it talks to.
 */
interface AppVersion
{
    val code: Int

    /** The app's instance: its region. */
    fun instance(): Region = region
    val name: String
    val region: Region
    val environment: Environment2
    val isAnz: Boolean
    val isEmea: Boolean
    val isNa: Boolean
    val isAnzOrEmea: Boolean
    val isProduction: Boolean

    fun isDevelopment(): Boolean = environment == Environment2.DEV

    /** A release build, the one that talks to the production backend. */
    fun isRelease(): Boolean = isProduction

    /** The production builds, the ones that the Play Store serves, check it for updates. */
    fun isPlayStoreBuild(): Boolean = isProduction

    /** The build number, the package's version code, as the user agent names it. */
    fun buildNumber(): Int = code

    /** The service center's links exist for North America only. */
    fun isServiceCenterAvailable(): Boolean = isNa

    fun isNewsletterAvailable(): Boolean = isNa

    /** Asset ID is offered outside Australia and New Zealand, as its links are. */
    val isSupported: Boolean get() = !isAnz

    /** Builds for EMEA and ANZ, which measure in metric units as Canada does. */
    fun isPrimaryBuild(): Boolean = isAnzOrEmea

    /** Builds outside North America have their own EULA, accepted on the sign-in screen. */
    val isEulaRequired: Boolean get() = isAnzOrEmea

    fun hasAlternateEulaUrl(): Boolean = isAnzOrEmea

    /** The same, under the name that the people screens call. */
    fun useAlternateLegalUrls(): Boolean = hasAlternateEulaUrl()

    /** Whether a person's invitation offers the EULA: where the build has its own. */
    fun isEulaEnabled(): Boolean = isEulaRequired

    /** E-mail, phone and SMS consents are asked for in EMEA builds. */
    fun supportsCommunicationConsent(): Boolean = isEmea

    /** A North American build on a device set to the United States or to Canada (the coin cell's info pages differ). */
    val isUsRegion: Boolean get() = isNa && java.util.Locale.getDefault().country == "US"
    val isCaRegion: Boolean get() = isNa && java.util.Locale.getDefault().country == "CA"

    enum class Region
    {
        NA, EMEA, ANZ
    }

    enum class Environment2
    {
        DEV, PRODUCTION
    }
}
