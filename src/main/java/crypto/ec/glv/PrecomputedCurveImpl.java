/*
 * Mutable holder that CurvePrecomputer fills with the endomorphism and its scaled group.
 */
package crypto.ec.glv;

import curve.CurveGroup;
import curve.PrecomputedCurve;

public final class PrecomputedCurveImpl
    implements PrecomputedCurve {
    public GlvEndomorphism curve;
    public CurveGroup precomputed;
}
