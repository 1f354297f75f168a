package config

/**
 * The app's configuration as the backend last gave it (its [version]), kept on the device under
 * [id] by [localdata.LocalDataSource].
 */
data class Configuration(
    val version: String?,
    val id: Int = 0,
)
