package features

/** The backend's feature switches that the kit detail reads. */
interface FeatureFlags {
    fun isUpcomingTransfersEnabled(): Boolean

    fun isRentalRatesEnabled(): Boolean
}
