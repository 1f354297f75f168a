package curve

/** Point operations of a curve, of which [scale] gives the operations with x-coordinates scaled by a field element. */
interface CurveGroup {
    fun scale(factor: FieldElement): CurveGroup
}
