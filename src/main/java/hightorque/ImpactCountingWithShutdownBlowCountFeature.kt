package hightorque

/** A Gen 4 impact wrench's impact counting, which shuts the tool off at a count of blows: the impact counting feature. */
typealias ImpactCountingWithShutdownBlowCountFeature = app.feature.impl.ImpactCountingWithShutdownFeature
