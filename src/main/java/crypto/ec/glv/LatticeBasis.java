/*
 * Immutable basis vectors v1 and v2, together with g1, g2 and a bit precision, used for scalar
 * splitting.
 */
package crypto.ec.glv;

import text.Formatter;

import java.math.BigInteger;

public final class LatticeBasis
{
    public final BigInteger v1x, v1y, v2x, v2y, g1, g2;
    public final int bits;

    /**
     * Rejects arrays that are not of length two or that hold nulls with IllegalArgumentException;
     * a null array throws NullPointerException instead.
     */
    public static void checkVector(BigInteger[] vector, String name) {
        if (vector.length != 2 || vector[0] == null || vector[1] == null) {
            throw new IllegalArgumentException(Formatter.concat("'", name, "' must consist of exactly 2 (non-null) values"));
        }
    }

    public LatticeBasis(BigInteger[] v1, BigInteger[] v2, BigInteger g1, BigInteger g2, int bits) {
        checkVector(v1, "v1");
        checkVector(v2, "v2");

        this.v1x = v1[0];
        this.v1y = v1[1];
        this.v2x = v2[0];
        this.v2y = v2[1];

        // g1 and g2 are stored without checks.
        this.g1 = g1;
        this.g2 = g2;

        this.bits = bits;
    }
}
