/*
 * Shrinks a rectangular or rounded outline by the same amount on every side; a generic outline is
 * returned unchanged.
 */
package app.ui.components

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Outline
import logging.Logger2

/**
 * Example: Rect(0, 0, 100, 50) inset by 10 becomes Rect(10, 10, 90, 40). A negative value grows
 * the outline, and the rounded form's copy keeps its corner radii.
 */
internal fun Outline.inset(by: Float): Outline =
    when (this) {
        is Outline.Rounded ->
            Outline.Rounded(
                roundRect.copy(
                    left = roundRect.left + by,
                    top = roundRect.top + by,
                    right = roundRect.right - by,
                    bottom = roundRect.bottom - by,
                ),
            )
        is Outline.Rectangle ->
            Outline.Rectangle(
                Rect(rect.left + by, rect.top + by, rect.right - by, rect.bottom - by),
            )
        is Outline.Generic -> {
            val exception = Exception("Outline Exception")
            if (Logger2.isLoggable(5, null)) {
                Logger2.log(5, "Cannot offset the size of a generic outline", exception)
            }
            // A generic path can't be shifted by edges, so the exception only carries a stack
            // trace for the log.
            this
        }
    }
