package status

/**
 * The backend's maintenance state, as its configuration reports it: maintenance in force, with its
 * header and text, or a message that announces one.
 */
class ApiStatus {
    var inMaintenanceMode = false
    var maintenanceHeader: String? = null
    var duringMaintenanceMessage: String? = null
    var scheduledMessage: String? = null
    /** The scheduled maintenance's id, window and announcement's window, as the configuration gives them. */
    var id: Int? = null
    var start: String? = null
    var end: String? = null
    var displayMessageStart: String? = null
    var displayMessageEnd: String? = null
    /** The app versions that the backend requires and recommends. */
    var minimumVersion: String? = null
    var recommendedVersion: String? = null

    val message: String? get() = scheduledMessage

    /** Whether the backend's state is still being fetched (the note editor offers Save only when not); nothing fetches it here. */
    val isLoading = false

    fun isMaintenanceActive() = inMaintenanceMode

    /** Maintenance in force, as the legacy tool management asks it: then it offers no inventory changes. */
    fun isApiUnavailable() = inMaintenanceMode

    /** Maintenance in force, as the upload detail asks it (it offers Change only when not). */
    fun isAvailable() = inMaintenanceMode

    /** Maintenance in force, as the transfer list asks it. */
    fun isMaintenanceMode() = inMaintenanceMode

    fun maintenanceTitle() = maintenanceHeader

    fun maintenanceBody() = duringMaintenanceMessage

    fun hasMessage() = message != null

    /** Maintenance in force, as the add-place screens ask it: nothing can be saved. */
    val blocked: Boolean get() = inMaintenanceMode

    /** While maintenance is in force, the backend takes no changes. */
    fun isReadOnly() = inMaintenanceMode

    /** The backend is out of service while in maintenance, as the item detail asks it. */
    fun isOffline() = inMaintenanceMode
    @get:JvmName("offline") val isOffline: Boolean get() = isOffline()

    /** [isOffline], as a service record's uploads ask it. */
    fun isOfflineMode() = isOffline()

    /** [isLoading], as the pending uploads ask it. */
    val isApiBusy: Boolean get() = isLoading

    /** Maintenance in force, as the place edit asks it: then it doesn't edit. */
    fun isSyncAvailable() = inMaintenanceMode
}
