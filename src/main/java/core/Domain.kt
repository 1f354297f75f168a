package core

import curve.FieldElement

/** A curve's endomorphism domain: the field element ([factor]) that scales a point's x-coordinate. */
class Domain(@JvmField val factor: FieldElement)
