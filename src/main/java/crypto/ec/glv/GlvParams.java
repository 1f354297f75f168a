/*
 * Immutable pair of the endomorphism's lambda value and the lattice basis used to split scalars.
 */
package crypto.ec.glv;

import java.math.BigInteger;

public final class GlvParams
{
    public final BigInteger lambda;
    public final LatticeBasis basis;

    public GlvParams(BigInteger lambda, LatticeBasis basis) {
        this.lambda = lambda;
        this.basis = basis;
    }
}
