package curve

/** What a [CurveProvider] keeps from one precomputation. */
interface PrecomputedCurve
