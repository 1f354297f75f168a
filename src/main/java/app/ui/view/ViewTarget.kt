/*
 * Declares a ViewBase subtype that adds no members and is parameterized by a View subclass T.
 */
package app.ui.view

import android.view.View

interface ViewTarget<T : View> : ViewBase
