/*
 * Holds six custom views' generated R.styleable arrays as @JvmField fields, which Java reads as
 * plain static fields; a view reads its attributes by the R.styleable index constants into its
 * array.
 */
package views

import com.ralvalia.mymilwaukee.R

/** The attribute sets (res/values/attrs.xml) that the shared custom views read by index. */
object StyleableAttributes {
    @JvmField val HorizontalArrowButton: IntArray = R.styleable.HorizontalArrowButton
    @JvmField val HorizontalEditText: IntArray = R.styleable.HorizontalEditText
    @JvmField val InventoryLoadView: IntArray = R.styleable.InventoryLoadView
    @JvmField val LegacyIxdaVexButton: IntArray = R.styleable.LegacyIxdaVexButton
    @JvmField val HorizontalLockUnlockSwitch: IntArray = R.styleable.HorizontalLockUnlockSwitch
    @JvmField val CircularProfileImage: IntArray = R.styleable.CircularProfileImage
}
