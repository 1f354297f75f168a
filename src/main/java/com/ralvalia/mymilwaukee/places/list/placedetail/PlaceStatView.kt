package com.ralvalia.mymilwaukee.places.list.placedetail

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import android.widget.TextView
import com.ralvalia.mymilwaukee.R

/** One of the place detail's item counts: the count (its statValue child) over what it counts. */
class PlaceStatView(context: Context, attrs: AttributeSet) : LinearLayout(context, attrs) {

    class Binding(val statValue: TextView)

    val binding: Binding by lazy(LazyThreadSafetyMode.NONE) { Binding(findViewById(R.id.statValue)!!) }
}
