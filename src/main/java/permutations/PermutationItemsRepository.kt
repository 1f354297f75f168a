package permutations

/** The permutation items (materials, blades, sizes) that the tool data builders are handed with a product's data. */
interface PermutationItemsRepository
