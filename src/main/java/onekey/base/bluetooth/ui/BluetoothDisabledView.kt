/*
 * Inflates the Bluetooth-disabled screen layout into this ConstraintLayout and checks that each of
 * its required views exists. Only the app bar, the settings button and the toolbar are kept as
 * fields for callers to wire up. A missing view stops construction with a NullPointerException
 * that names its resource.
 */
package onekey.base.bluetooth.ui

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ScrollView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBindings

import com.google.android.material.appbar.AppBarLayout

class BluetoothDisabledView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet?,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
  val appBar: AppBarLayout

  val button: AppCompatButton

  val toolbar: Toolbar

  init {
    // The layout is inflated without attaching it and then added to this view by hand. Lookups
    // happen inside v, not inside this.
    val v = LayoutInflater.from(context).inflate(R.layout.bluetooth_disabled_view, this, false)
    addView(v)
    // Resolving the resource name makes the error show the readable view ID instead of a raw
    // integer.
    fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    // Every view of the layout must be present, checked in layout order.
    appBar = ViewBindings.findChildViewById<AppBarLayout>(v, R.id.change_email_app_bar) ?: missingView(R.id.change_email_app_bar)
    button = ViewBindings.findChildViewById<AppCompatButton>(v, R.id.bluetooth_settings_button) ?: missingView(R.id.bluetooth_settings_button)
    // The image, scroll view and two text views are only checked for presence and are not kept.
    ViewBindings.findChildViewById<AppCompatImageView>(v, R.id.main_screen_image) ?: missingView(R.id.main_screen_image)
    ViewBindings.findChildViewById<ScrollView>(v, R.id.bluetooth_disabled_scroll) ?: missingView(R.id.bluetooth_disabled_scroll)
    toolbar = ViewBindings.findChildViewById<Toolbar>(v, R.id.toolbar) ?: missingView(R.id.toolbar)
    ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.dialog_description) ?: missingView(R.id.dialog_description)
    ViewBindings.findChildViewById<AppCompatTextView>(v, R.id.inventoryLoadLabel) ?: missingView(R.id.inventoryLoadLabel)
    // This cast throws ClassCastException if the layout's root is not a ConstraintLayout, and its
    // result is discarded.
    v as ConstraintLayout
  }
}
