/*
 * Marks a serializable dialog element that supplies a ComposableLambda as its content.
 */
package alertdialog

import androidx.compose.runtime.internal.ComposableLambda
import java.io.Serializable

interface ComposableContent : Serializable, DialogElement {
    fun content(): ComposableLambda
}
