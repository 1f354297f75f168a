package app.nav.core

/**
 * Create a generic marker interface that you can apply to Effects that have two associated
 * Bundle keys available (ex: Intent effects which have extras).
 *
 * Example:
 *
 * class SampleActivityEffectImpl(private val one: String, private val two: String) : NavigationEffect, TwoKeyBundle<String, String> {
 *
 *   override val BUNDLE_KEY_1: BundleKey<String> = BundleKeyFactory.createKey1(this)
 *   override val BUNDLE_KEY_2: BundleKey<String> = BundleKeyFactory.createKey2(this)
 *
 *   override fun invoke(navigator: ContextHost) {
 *     val intent = Intent(navigator.screenContext, SampleActivity::class.java)
 *     intent.putExtra(BUNDLE_KEY_1.name, one)
 *     intent.putExtra(BUNDLE_KEY_2.name, two)
 *     navigator.screenContext.startActivity(intent)
 *   }
 * }
 */
interface TwoKeyBundle<A1, A2> {
    val BUNDLE_KEY_1: BundleKey<A1>
    val BUNDLE_KEY_2: BundleKey<A2>

    object BundleKeyFactory {
        // Key names embed the implementing class name, so different effect classes never share
        // keys. Two instances of one class get equal keys because BundleKey is a data class.
        fun <A1, A2> createKey1(instance: TwoKeyBundle<A1, A2>): BundleKey<A1> = BundleKey(
            "bundle key 1 for ${instance::class.java.name}"
        )

        // This differs from key 1 only in the number, which keeps the two extras apart.
        fun <A1, A2> createKey2(instance: TwoKeyBundle<A1, A2>): BundleKey<A2> = BundleKey(
            "bundle key 2 for ${instance::class.java.name}"
        )

        /** [createKey1] and [createKey2], under the names that the nearby list's navigation calls. */
        fun <A1, A2> createDefaultKey1(instance: TwoKeyBundle<A1, A2>): BundleKey<A1> = createKey1(instance)
        fun <A1, A2> createDefaultKey2(instance: TwoKeyBundle<A1, A2>): BundleKey<A2> = createKey2(instance)

        /** Key 1, where a screen takes the result key that it answers under. */
        fun <A1, A2> resultKey(instance: TwoKeyBundle<A1, A2>): BundleKey<A1> = createKey1(instance)

        /** Key 2, where a screen takes the id that it opens with. */
        fun <A1, A2> idKey(instance: TwoKeyBundle<A1, A2>): BundleKey<A2> = createKey2(instance)
    }

    /** The same two keys ([BundleKeyFactory]) under the names that the add-item form's and the settings' navigators call. */
    object Keys {
        fun <A1, A2> firstKey(instance: TwoKeyBundle<A1, A2>): BundleKey<A1> = BundleKeyFactory.createKey1(instance)

        fun <A1, A2> secondKey(instance: TwoKeyBundle<A1, A2>): BundleKey<A2> = BundleKeyFactory.createKey2(instance)
    }
}
