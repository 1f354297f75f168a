/*
 * Result of the link lookup: either both service-center URLs or no links at all.
 */
package servicecenter

sealed interface ServiceCenterLinks {
    data class Available(
        val findServiceCenter: String,
        val startRepairOrder: String
    ) : ServiceCenterLinks

    object Unavailable : ServiceCenterLinks
}
