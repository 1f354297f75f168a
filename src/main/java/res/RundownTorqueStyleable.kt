package res

import com.ralvalia.mymilwaukee.R

/** The attributes that the DTW rundown torque component reads: seekBarEnabled (index 0). */
object RundownTorqueStyleable {
    val ATTRS: IntArray get() = R.styleable.DtwRundownTorqueComponentView
}
