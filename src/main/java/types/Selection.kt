package types

/** A choice that a cut setup's features follow (the end of cut that the person picked); none is null. */
interface Selection
