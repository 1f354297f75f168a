package profileedit

/** Where the profile edit screen leads. */
interface Navigator
