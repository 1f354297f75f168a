package globalfeature

/** A Gen 4 tool's work light, the work light feature of the global setup. */
typealias GlobalWorkLightFeature = worklight.WorkLightFeature
