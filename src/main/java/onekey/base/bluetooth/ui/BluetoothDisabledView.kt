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
    // Inflated without attaching and then added explicitly, so the layout root becomes a child of
    // this view.
    val v = LayoutInflater.from(context).inflate(2131558919, this, false)
    addView(v)
    // The error names the missing view by its resource name, not its number.
    fun missingView(id: Int): Nothing =
        throw NullPointerException("Missing required view with ID: " + v.resources.getResourceName(id))
    // Every view of the layout must be present, checked in layout order.
    appBar = ViewBindings.findChildViewById<AppBarLayout>(v, 2131361926) ?: missingView(2131361926)
    button = ViewBindings.findChildViewById<AppCompatButton>(v, 2131361987) ?: missingView(2131361987)
    // These views keep no reference and are looked up only so that a layout lacking them fails
    // here.
    ViewBindings.findChildViewById<AppCompatImageView>(v, 2131362818) ?: missingView(2131362818)
    ViewBindings.findChildViewById<ScrollView>(v, 2131363365) ?: missingView(2131363365)
    toolbar = ViewBindings.findChildViewById<Toolbar>(v, 2131363598) ?: missingView(2131363598)
    ViewBindings.findChildViewById<AppCompatTextView>(v, 2131363753) ?: missingView(2131363753)
    ViewBindings.findChildViewById<AppCompatTextView>(v, 2131364069) ?: missingView(2131364069)
    // The result is discarded. The cast only checks that the inflated root is a ConstraintLayout
    // and throws otherwise.
    v as ConstraintLayout
  }
}
