/*
 * Inflates choose_item_type and keeps its six menu option views and its products button. All of
 * them are typed as plain View, so only View methods such as click listeners apply without a cast.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The view binding of layout choose_item_type, as the build tools would generate it. */
class ChooseItemTypeBinding private constructor(
    private val rootView: View,
    val menuOptionItem1: View,
    val menuOptionItem2: View,
    val menuOptionItem3: View,
    val menuOptionItem4: View,
    val menuOptionQrScan: View,
    val menuOptionCreateKit: View,
    val btnProducts: View,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): ChooseItemTypeBinding {
            val root = inflater.inflate(R.layout.choose_item_type, parent, attachToParent)
            return ChooseItemTypeBinding(
                root, root.findViewById(R.id.menuOptionItem1)!!, root.findViewById(R.id.menuOptionItem2)!!,
                root.findViewById(R.id.menuOptionItem3)!!, root.findViewById(R.id.menuOptionItem4)!!,
                root.findViewById(R.id.menuOptionQrScan)!!, root.findViewById(R.id.menuOptionCreateKit)!!,
                root.findViewById(R.id.btnProducts)!!,
            )
        }
    }
}
