package adaptive

/** A feature of a mode's setup under the name that the moded tools parse it by. */
typealias FeatureType = types.FeatureType
