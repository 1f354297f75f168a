/*
 * Contract for a GLV endomorphism: its domain, and splitting a scalar into two parts.
 */
package crypto.ec.glv;

import core.Domain;

import java.math.BigInteger;

public interface GlvEndomorphism {

    Domain getCurve();

    BigInteger[] splitScalar(BigInteger encryptedKey);
}
