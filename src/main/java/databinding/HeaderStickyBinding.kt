package databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout header_sticky (the group total over lorvovel.LorvoVelFragment's list), as the build tools would generate it. */
class HeaderStickyBinding private constructor(
    private val rootView: View,
    val headerLabel: TextView,
    val count: TextView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): HeaderStickyBinding {
            val root = inflater.inflate(R.layout.header_sticky, null, false)
            return HeaderStickyBinding(root, root.findViewById(R.id.headerLabel)!!, root.findViewById(R.id.count)!!)
        }
    }
}
