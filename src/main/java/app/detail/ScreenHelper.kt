/*
 * Supplies screen navigation effects, a composable that remembers a boolean state tied to an event
 * source, and rounding helpers that reject NaN. The finish and pop getters build a new effect
 * object on every read. The secondary constructor calls initialize on the given factory.
 */
package app.detail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.q8_2
import components.ScreenComponent
import events.EventSource
import events.EventSourceCollector
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import screens.ScreenNavigation
import util3.ComponentFactory

open class ScreenHelper() : ScreenComponent, ScreenNavigation, q8_2 {

    constructor(storageManager: ComponentFactory) : this() {
        storageManager.initialize()
    }

    override val finish: NavigationEffect
        get() = FinishActivityEffect()

    override val pop: FragmentEffect
        get() = ClearScreenStackAction()

    companion object {
        @JvmStatic
        @Composable
        fun rememberFlagState(snackHostState: EventSource): MutableState<Boolean> {
            // Remembered across recompositions, so the same state instance is handed to the
            // collector below and returned to the caller.
            val shouldShowWarning = remember { mutableStateOf(false) }
            // Keyed on both the source and the state, so a new collector is built whenever either
            // changes.
            val warningShower = remember(snackHostState, shouldShowWarning) {
                EventSourceCollector(snackHostState, shouldShowWarning, null)
            }
            LaunchedEffect(snackHostState, warningShower)
            return shouldShowWarning
        }

        /**
         * Rounds to the nearest [Int]; throws if the value is NaN.
         */
        @JvmStatic
        inline fun Float.roundFloatToInt(): Int =
            if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.") else
                Math.round(this)

        // Returns 0 for zero, so the result is always -1, 0 or 1.
        @JvmStatic
        inline fun Int.signum(): Int = if (this < 0) -1 else if (this > 0) 1 else 0

        // Values beyond the Int range are clamped before Math.round, whose Long result then fits
        // toInt; for example 3.0e9 gives Int.MAX_VALUE, and 2.5 gives 3 while -2.5 gives -2
        // because Math.round rounds halves upward.
        @JvmStatic
        inline fun Double.roundDoubleToInt(): Int =
            if (isNaN()) throw IllegalArgumentException("Cannot round NaN value.")
            else if (this > 2147483647.0) Int.MAX_VALUE
            else if (this < -2147483648.0) Int.MIN_VALUE
            else Math.round(this).toInt()

        /** [value] rounded as [roundDoubleToInt] rounds it. */
        @JvmName("roundValueToInt")
        fun roundDoubleToInt(value: Double): Int = value.roundDoubleToInt()

        // Math.round(Double) saturates at the Long limits, so only NaN needs a check here.
        @JvmStatic
        inline fun Double.roundDoubleToLong(): Long =
            if (this.isNaN()) throw IllegalArgumentException("Cannot round NaN value.") else
                Math.round(this)
    }
}
