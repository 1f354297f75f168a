package nordabex

/**
 * Common traits of a setup.
 */
interface SetupSettings {
    fun setEnabled(enabled: Boolean)

    /**
     * Read-only, unlike the writable count and priority.
     */
    val limit: Int

    val isVisible: Boolean

    var name: String?

    var priority: Int

    var count: Int

    var isActive: Boolean

    var title: String?

    var description: String?

    val order: Int
}
