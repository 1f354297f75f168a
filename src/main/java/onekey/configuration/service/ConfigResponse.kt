package onekey.configuration.service

/**
 * The backend's configuration (`/config`): its version, the app versions that it asks for, the
 * Bluetooth services of tools that aren't ONE-KEY's, and a maintenance that it schedules.
 */
data class ConfigResponse(
    val version: String? = null,
    val minimumVersion: String? = null,
    val recommendedVersion: String? = null,
    val nonOneKeyServiceUuids: List<String>? = null,
    val scheduledMaintenance: ScheduledMaintenance? = null,
)

/** A maintenance window, with the texts that announce it and that show while it lasts. */
data class ScheduledMaintenance(
    val id: Int? = null,
    val start: String? = null,
    val end: String? = null,
    val displayMessageStart: String? = null,
    val displayMessageEnd: String? = null,
    val scheduledMaintenanceMessage: String? = null,
    val duringMaintenanceMessage: String? = null,
    val maintenanceHeader: String? = null,
    val inMaintenanceMode: Boolean = false,
)

/** The app's current store version (`mobile/appversion`), per platform. */
data class AppVersionResponse(val androidVersions: AndroidVersions)

data class AndroidVersions(val version: String)
