package app.nav.core

/** A screen opened with two arguments ([TwoKeyBundle]): its two keys, under the names that the tracking tag's navigator reads. */
object DoubleArgFragment {
    val Keys = TwoKeyBundle.Keys
}
