/*
 * Inflates company_info and keeps its six company and address text fields plus the country and
 * region buttons for the fragment to fill and read.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.shared.ui.HorizontalArrowButton

/** The company information screen's views, as CompanyInfoFragment binds them. */
class CompanyInfoBinding(
    private val rootView: View,
    val teCompanyName: EditText,
    val teStreet1: EditText,
    val teStreet2: EditText,
    val teCity: EditText,
    val teZipPostal: EditText,
    val tePhone: EditText,
    val countryButton: HorizontalArrowButton,
    val regionButton: HorizontalArrowButton,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attach: Boolean): CompanyInfoBinding {
            val root = inflater.inflate(R.layout.company_info, parent, attach)
            // This local helper infers each view's type from the constructor parameter it is
            // passed to. The six EditText arguments share a type, so their order must match the
            // constructor's, or fields get swapped without a compile error.
            fun <T : View> view(id: Int): T = root.findViewById<T>(id)!!
            return CompanyInfoBinding(
                root, view(R.id.teCompanyName), view(R.id.teStreet1), view(R.id.teStreet2), view(R.id.teCity),
                view(R.id.teZipPostal), view(R.id.tePhone), view(R.id.countryButton), view(R.id.regionButton)
            )
        }
    }
}
