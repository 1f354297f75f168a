package curve

/** Precomputes a curve's point operations, reusing an earlier result where it fits. */
interface CurveProvider {
    fun precompute(input: PrecomputedCurve?): PrecomputedCurve
}
