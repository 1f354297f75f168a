package onekey.people.places.list

import alertdialog.DialogFactory
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.core.Result
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.places.local.PlaceSummary
import app.places.local.PlacesRepository
import app.results.Results
import app.ui.listeners.FilterItemClickHandler
import app.util4.BaseBindingFragment
import app.vallevia.ValleViaListNavigatorProvider
import bratenor.BrateNorRepository
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentValleViaListBinding
import com.ralvalia.mymilwaukee.databinding.ValleViaListItemBinding
import com.ralvalia.onekey.core.util.resources.ResourceProvider
import helpers.addPlaceId
import helpers.removePlaceId
import helpers.toPlaceRequest
import kotlinx.coroutines.launch
import observers.ItemListAdapter
import onekey.places.data.RemovePersonConfirmationResult
import ui.screen.AcceptsResult
import views.setVisible

/**
 * A person's places, in the shape that the person detail's navigator (`app.people.nav.ValleViaListAction`,
 * `SeldeRaPlaceSelectionAction`) opens it: its params under [BUNDLE_KEY], the person's name as its title. A place's
 * row (FilterItemClickHandler's last kind) answers its id under the params' result key and closes the list. Unless the
 * list is for selection only, a row also edits its place or removes the person from it (after the removal's
 * confirmation); where the params ask for it, Search picks any of the account's places instead.
 */
class ValleViaListFragment(
    override val results: Results,
    private val places: PlacesRepository,
    private val brateNor: BrateNorRepository,
    private val resourceProvider: ResourceProvider,
) : BaseBindingFragment<FragmentValleViaListBinding>(), BundleKeyProvider<PersonPlaceParams>,
    AcceptsResult<ValleViaListNavigation.ValleViaListResults<*>> {
    override val BUNDLE_KEY: BundleKey<PersonPlaceParams> = BundleKey(ValleViaListFragment::class.java.name)

    fun screenArgs(): PersonPlaceParams = BundleCompat.getParcelable(requireArguments(), BUNDLE_KEY.name, PersonPlaceParams::class.java)!!

    override val title: String get() = screenArgs().personName

    private val adapter = PlaceAdapter()

    val resultJob = collectResults {
        collect(ValleViaListNavigation.ValleViaListResults.PlaceIdResult) { viewModel.onPlacePicked(it) }
        collect(ValleViaListNavigation.ValleViaListResults.RemovePersonResult) { viewModel.onRemovePersonResult(it) }
    }

    override fun createBinding(inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean) =
        FragmentValleViaListBinding.inflate(inflater, parent, attachToRoot)

    override fun FragmentValleViaListBinding.addViewListeners() {
        rvPlaces.layoutManager = LinearLayoutManager(context)
        rvPlaces.adapter = adapter
        btnSearchPlaces.setVisible(screenArgs().fromPersonDetail)
        btnSearchPlaces.setOnClickListener { viewModel.onSearchClicked() }
    }

    override fun onResume() {
        super.onResume()
        coroutineScope.launch { viewModel.load() }
    }

    /** The list's ways out, through its navigation ([ValleViaListNavigatorProvider]). */
    inner class ViewModel {
        val navigation = ValleViaListNavigatorProvider.get()

        fun onNavigateBack() = onNewViewEffect(navigation.pop)

        fun onSearchClicked() = onNewViewEffect(navigation.navigateBack())

        fun onEditClicked(place: PlaceSummary) = onNewViewEffect(navigation.placesForPerson(place.id, false))

        /** The confirmation tells how many of the place's items the person holds: count, place and person, as it reads them. */
        fun onRemoveClicked(place: PlaceSummary) = coroutineScope.launch {
            val personId = screenArgs().personId
            when (val held = brateNor.getBrateNorCount(place.id, personId).await()) {
                is Result.Success -> onNewViewEffect(navigation.removePersonConfirmation(held.data.data.count, place.id.toInt(), personId.toInt()))
                else -> showError()
            }
        }

        fun onPlacePicked(placeId: Long) {
            results.setResult(screenArgs().resultKey, placeId)
            onNavigateBack()
        }

        /** The person leaves the place (another person joining it where the confirmation says so). */
        suspend fun onRemovePersonResult(result: RemovePersonConfirmationResult) {
            val (placeId, addPersonId) = when (result) {
                is RemovePersonConfirmationResult.Success -> result.placeId to null
                is RemovePersonConfirmationResult.SuccessWithAdd -> result.placeId to result.addPersonId
            }
            val place = places.loadPlace(placeId) ?: return
            val left = place.removePlaceId(screenArgs().personId).let { left -> addPersonId?.let { left.addPlaceId(it) } ?: left }
            if (places.updatePlace(place.id, toPlaceRequest(left.typeId, left)).await() !is Result.Success) showError()
            load()
        }

        suspend fun load() {
            val personId = screenArgs().personId
            adapter.items = places.getAllPlaces().await().orEmpty().filterNotNull().filter { personId in it.personIds }
                .map { PlaceSummary(it.name, it.id.toLong(), null) }.sortedWith { a, b -> a.compareTo(b) }
        }

        private fun showError() = onNewViewEffect(DialogFactory.createAlert(resourceProvider, resourceProvider.getString(R.string.generic_error)))
    }

    val viewModel = ViewModel()

    inner class PlaceAdapter : ItemListAdapter<PlaceSummary>() {
        override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            PlaceViewHolder(ValleViaListItemBinding.inflate(LayoutInflater.from(parent.context), parent, false), this@ValleViaListFragment)
    }

    /** A place's row: its name answers it; Edit and Remove show unless the list is for selection only. */
    class PlaceViewHolder(private val binding: ValleViaListItemBinding, private val fragment: ValleViaListFragment) :
        RecyclerView.ViewHolder(binding.root), ItemListAdapter.ItemViewHolderContract<PlaceSummary> {
        override fun bind(item: PlaceSummary) = with(binding) {
            tvName.text = item.name
            root.setOnClickListener(FilterItemClickHandler(4, fragment, item))
            val editable = !fragment.screenArgs().selectionOnly
            btnEdit.setVisible(editable)
            btnRemove.setVisible(editable)
            btnEdit.setOnClickListener { fragment.viewModel.onEditClicked(item) }
            btnRemove.setOnClickListener { fragment.viewModel.onRemoveClicked(item) }
        }

        companion object {
            const val VIEW_TYPE = 0
        }
    }
}
