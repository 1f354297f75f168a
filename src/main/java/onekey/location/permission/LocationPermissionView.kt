/*
 * A vertical LinearLayout that inflates its layout into itself and exposes the app bar, toolbar,
 * image, texts and buttons for other code to fill.
 */
package onekey.location.permission

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.Button
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import com.google.android.material.appbar.AppBarLayout
import com.ralvalia.mymilwaukee.R

/**
 * What a screen that needs location shows while it isn't granted: its app bar, a picture, a title, two lines of
 * explanation and two buttons, which the location permission's delegate fills.
 */
class LocationPermissionView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {
    /**
     * Every view is looked up once in init and then held for the life of this view.
     */
    val appBar: AppBarLayout
    val toolbar: Toolbar
    val image: ImageView
    val title: TextView
    val description1: TextView
    val description2: TextView
    val button1: Button
    val button2: Button

    init {
        // Set before inflating, so the children from the layout stack vertically inside this
        // LinearLayout.
        orientation = VERTICAL
        // Because attachToRoot is true, the layout's children become children of this view and the
        // lookups below search this view.
        val v = LayoutInflater.from(context).inflate(R.layout.location_permission_view, this, true)
        // Each !! makes construction fail at once if the layout lacks one of these ids, instead of
        // leaving a null field.
        appBar = v.findViewById<AppBarLayout>(R.id.locationPermissionAppBar)!!
        toolbar = v.findViewById<Toolbar>(R.id.locationPermissionToolbar)!!
        image = v.findViewById<ImageView>(R.id.locationPermissionImage)!!
        title = v.findViewById<TextView>(R.id.locationPermissionTitle)!!
        description1 = v.findViewById<TextView>(R.id.locationPermissionDescription1)!!
        description2 = v.findViewById<TextView>(R.id.locationPermissionDescription2)!!
        button1 = v.findViewById<Button>(R.id.locationPermissionButton1)!!
        button2 = v.findViewById<Button>(R.id.locationPermissionButton2)!!
    }
}
