package styleable

import com.ralvalia.mymilwaukee.R

/** The attribute sets that the connected tool's custom views read, by the indices of their attributes' names in order. */
object Styleables {
    /** attentionRequired, dividerVisible, label, value. */
    val certificationItem: IntArray get() = R.styleable.CertificationItem
}
