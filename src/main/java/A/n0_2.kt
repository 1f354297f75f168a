package A

import androidx.compose.runtime.Composer

/** A compiled layout's end: its content's group, its node, its layout's group and its caller's group end. */
object n0_2 {
    fun g(composer: Composer) {
        composer.endReplaceableGroup()
        composer.endNode()
        composer.endReplaceableGroup()
        composer.endReplaceableGroup()
    }
}
