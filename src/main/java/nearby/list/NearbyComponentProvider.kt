package nearby.list

/** The registered component that makes the nearby screens' navigation. */
interface NearbyComponentProvider {
    fun nearbyComponent(): NearbyComponent
}
