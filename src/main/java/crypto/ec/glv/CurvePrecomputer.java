/*
 * Supplies precomputed curve data for a GLV endomorphism and reuses a previous result when it
 * still fits.
 */
package crypto.ec.glv;

import curve.CurveGroup;
import curve.CurveProvider;
import curve.FieldElement;
import curve.PrecomputedCurve;

public final class CurvePrecomputer
    implements CurveProvider {
    public final CurveGroup pointOps;
    public final GlvEndomorphism curve;

    public CurvePrecomputer(GlvEndomorphism curve, CurveGroup pointOps) {
        this.curve = curve;
        this.pointOps = pointOps;
    }

    /**
     * Reuses the input only if it is a PrecomputedCurveImpl built for this same endomorphism
     * instance, compared by reference, with its data present. Otherwise it scales pointOps by the
     * domain's factor and returns a new holder, so a null input or any other implementation yields
     * a fresh object.
     */
    @Override
    public final PrecomputedCurve precompute(PrecomputedCurve input) {
        PrecomputedCurveImpl existing = (input instanceof PrecomputedCurveImpl)
                                  ? (PrecomputedCurveImpl)input
                                  : null;
        GlvEndomorphism c = curve;

        if (existing == null || existing.curve != c
            || existing.precomputed == null) {
            FieldElement delegate = (FieldElement)c.getCurve().factor;
            CurveGroup precomputed = pointOps.scale(delegate);

            PrecomputedCurveImpl newPublicKey = new PrecomputedCurveImpl();
            newPublicKey.curve = c;
            newPublicKey.precomputed = precomputed;
            return (PrecomputedCurve)newPublicKey;
        }
        return (PrecomputedCurve)existing;
    }
}
