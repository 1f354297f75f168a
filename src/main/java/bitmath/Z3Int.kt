package bitmath

import org.bouncycastle.math.raw.Interleave

/** Arithmetic on binary-field elements held as 64-bit words. */
object Z3Int {
    /**
     * Squares the [len]-word element [x] into [zz] (2 * [len] words): over GF(2) a square spreads each bit of x to
     * twice its position, which BouncyCastle's interleave does.
     */
    fun square(len: Int, x: LongArray, zz: LongArray) = Interleave.expand64To128(x, 0, len, zz, 0)
}
