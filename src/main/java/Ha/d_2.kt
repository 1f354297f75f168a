package Ha

import androidx.compose.runtime.Composer

/** A compiled layout's setting of its node's composite key hash: remembered, then applied by [block]. */
object d_2 {
    fun <T> f(hash: Int, composer: Composer, value: Int, block: T.(Int) -> Unit) {
        composer.updateRememberedValue(hash)
        composer.apply(value, block)
    }
}
