package numeric

import java.math.BigInteger

/** Integer arithmetic of the curve code. */
object BigIntegerMath {
    /** round(k * g / 2^bits), the sign of [g] kept: one coefficient of a scalar's split over a lattice basis. */
    @JvmStatic
    fun computeCoefficient(bits: Int, k: BigInteger, g: BigInteger): BigInteger {
        var b = k.multiply(g.abs())
        val roundUp = b.testBit(bits - 1)
        b = b.shiftRight(bits)
        if (roundUp) b = b.add(BigInteger.ONE)
        return if (g.signum() < 0) b.negate() else b
    }
}
