package onekey.people.places.list

import android.view.View
import androidx.core.os.BundleCompat
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.results.Results
import com.ralvalia.onekey.core.CoreApplication

/**
 * Placeholder for a person's places list, which no file holds, in the shape that the person detail's navigator
 * (`app.people.nav.ValleViaListAction`, `SeldeRaPlaceSelectionAction`) opens it: its params under [BUNDLE_KEY]. It
 * shows nothing. A place's row (FilterItemClickHandler's last kind) answers its id under the params' result key and
 * closes the list.
 */
class ValleViaListFragment : Fragment(), BundleKeyProvider<PersonPlaceParams> {
    override val BUNDLE_KEY: BundleKey<PersonPlaceParams> = BundleKey(ValleViaListFragment::class.java.name)

    val results: Results get() = CoreApplication.instance.appComponent.results

    fun screenArgs(): PersonPlaceParams = BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, PersonPlaceParams::class.java)!!

    /** Closing the list goes back to the screen that opened it. */
    inner class ViewModel {
        fun onNavigateBack() = parentFragmentManager.popBackStack()
    }

    val viewModel = ViewModel()

    class PlaceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
