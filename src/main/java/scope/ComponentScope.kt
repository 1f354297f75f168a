package scope

/** The scope that an item detail section's component works in. */
typealias ComponentScope = kotlinx.coroutines.CoroutineScope
