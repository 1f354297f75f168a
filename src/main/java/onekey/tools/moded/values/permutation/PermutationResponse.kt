package onekey.tools.moded.values.permutation

/**
 * The answer of `ids.FeaturesApi.getPermutations`. Nothing calls it and no file reads a field of it, so it holds none.
 */
class PermutationResponse
