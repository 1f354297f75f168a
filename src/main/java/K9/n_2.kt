package K9

/** The input-output scope that stores work in, under the name that the feature toggles use. */
typealias n_2 = coroutines.ToolCoroutineScope
