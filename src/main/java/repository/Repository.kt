package repository

/** A store of data that the backend's configuration versions. */
interface Repository {
    fun getConfigVersion(): String?
}
