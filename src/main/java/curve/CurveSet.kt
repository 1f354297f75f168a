package curve

import java.math.BigInteger

/** The curves, of which a [CurveBuilder] makes a curve's field elements. */
object CurveSet {
    fun interface CurveBuilder {
        fun toElement(value: BigInteger): FieldElement
    }
}
