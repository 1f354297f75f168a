package nearbyapi

/** A listener of the nearby filter header's choice; the header keeps none (its `listener` reads as null). */
interface NearbyFilterListener
