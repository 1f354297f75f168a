package curve

import java.math.BigInteger

/** An element of a curve's field. */
class FieldElement(@JvmField val value: BigInteger)
