package scheme

/** A setup made for one application (a material, a fastener), whose summary names it. */
interface ApplicationScheme
