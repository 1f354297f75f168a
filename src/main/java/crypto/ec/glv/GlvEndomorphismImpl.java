/*
 * GLV endomorphism backed by the lattice basis in GlvParams.
 */
package crypto.ec.glv;

import core.Domain;

import curve.CurveSet;

import numeric.BigIntegerMath;

import java.math.BigInteger;

public final class GlvEndomorphismImpl
    implements GlvEndomorphism
{
    public final GlvParams glvParams;
    public final Domain domain;

    public GlvEndomorphismImpl(CurveSet.CurveBuilder domain, GlvParams glvParams) {
        this.glvParams = glvParams;
        // The domain wraps the builder's element for lambda.
        this.domain = new Domain(domain.toElement(glvParams.lambda));
    }


    @Override
    public final Domain getCurve() {
        return this.domain;
    }


    @Override
    public final BigInteger[] splitScalar(BigInteger encryptedKey) {
        BigInteger[] values = new BigInteger[2];
        LatticeBasis latticeBasis = this.glvParams.basis;
        int bits = latticeBasis.bits;
        // b1 and b2 are derived from the scalar using g1 and g2 at the basis's bit precision.
        BigInteger b1 = BigIntegerMath.computeCoefficient(bits, encryptedKey, latticeBasis.g1);
        BigInteger b2 = BigIntegerMath.computeCoefficient(bits, encryptedKey, latticeBasis.g2);
        // values[0] = k − (b1·v1x + b2·v2x) and values[1] = −(b1·v1y + b2·v2y); with k=20, b1=1,
        // b2=2, v1x=3, v2x=4, v1y=5 and v2y=6 this gives 9 and −17.
        values[0] = encryptedKey.subtract(b1.multiply(latticeBasis.v1x).add(b2.multiply(latticeBasis.v2x)));

        values[1] = b1.multiply(latticeBasis.v1y).add(b2.multiply(latticeBasis.v2y)).negate();

        return values;
    }
}
