package app.nav.core

/** A two-key screen's argument keys ([TwoKeyBundle.Keys]); [ForFragment] gives them as a result's and a params' key. */
object ArgumentKeys {
    val Keys = TwoKeyBundle.Keys

    /** The keys under the names that the legacy tool management's navigation reads: the result's, then the params'. */
    object ForFragment {
        fun <A1, A2> resultsKey(instance: TwoKeyBundle<A1, A2>) = Keys.firstKey(instance)

        fun <A1, A2> paramsKey(instance: TwoKeyBundle<A1, A2>) = Keys.secondKey(instance)
    }
}
