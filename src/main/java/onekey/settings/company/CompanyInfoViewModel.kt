package onekey.settings.company

import androidx.lifecycle.ViewModelProvider
import app.core.Result
import app.dialog.singleselect.ToastMessage
import app.viewmodel.BaseViewModel
import companyinfo.CompanyInfoState
import java.util.Locale
import jobs.jobDelegate
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import summaries.RegionSummary

/**
 * The company information screen's view model: the signed-in user's company as the backend keeps
 * it, edited in [stateHolder] and sent on submit with the country and region picked ([request]).
 */
class CompanyInfoViewModel(
    coroutineScope: CoroutineScope,
    val effects: CompanyInfoNavigation,
    private val api: CompanyApi,
) : BaseViewModel<CompanyInfoState>(coroutineScope) {

    fun interface Factory {
        fun create(): ViewModelProvider.Factory
    }

    /** The company as it is sent back: the backend's fields, with the codes of its country and region. */
    data class Request(val fields: Map<String, Any?>, val countryId: String, val regionId: String)

    /** Null until the backend's company is loaded. */
    var request: Request? = null

    val stateHolder = StateHolder()

    override val viewState: CompanyInfoState get() = stateHolder

    val regionLoader = RegionLoader()

    init {
        launch { load() }
    }

    /**
     * Puts the company in view in one step on the main thread, where a focused field that the pause leaves pushes its
     * text: pushed before, its empty text is put over; after, the field holds the company.
     */
    private suspend fun load() = withContext(Dispatchers.Main) {
        val company = (api.getCompany() as? Result.Success)?.data ?: return@withContext
        fun field(name: String) = company[name] as? String ?: ""
        val countryId = field("countryId")
        request = Request(company, countryId, field("regionId"))
        stateHolder.apply {
            companyName = field("companyName")
            street1 = field("street1")
            street2 = field("street2")
            city = field("city")
            zipPostal = field("zipPostal")
            phone = field("phone")
            country = if (countryId.isEmpty()) "" else Locale("", countryId).displayCountry
        }
        initializeViewState()
        if (countryId.isNotEmpty()) regionLoader.load(countryId).join()
        stateHolder.region = effects.regionPicker.regions.firstOrNull { it.id == request?.regionId }?.name ?: ""
    }

    fun onCountryButtonAction() = sendViewEffect(effects.countryPicker)

    fun onRegionButtonAction() = sendViewEffect(effects.regionPicker)

    inner class StateHolder : CompanyInfoState {
        override var companyName: String by ObservableViewState("")
        override var street1: String by ObservableViewState("")
        override var street2: String by ObservableViewState("")
        override var city: String by ObservableViewState("")
        override var zipPostal: String by ObservableViewState("")
        override var phone: String by ObservableViewState("")
        override var country: String by ObservableViewState("")
        override var region: String by ObservableViewState("")

        /** Sends the fields with the country and region picked; once the backend has them the screen closes, else what refused them shows. */
        suspend fun submitAction(viewModel: CompanyInfoViewModel) {
            val request = viewModel.request ?: return
            val company = request.fields + mapOf(
                "companyName" to companyName, "street1" to street1, "street2" to street2, "city" to city,
                "zipPostal" to zipPostal, "phone" to phone, "countryId" to request.countryId, "regionId" to request.regionId,
            )
            when (val result = viewModel.api.updateCompany(company)) {
                is Result.Success -> viewModel.sendViewEffect(viewModel.effects.finish)
                is Result.Error -> viewModel.sendViewEffect(ToastMessage(result.errorMessage))
                is Result.Failure -> viewModel.sendViewEffect(ToastMessage(result.errorMessage))
            }
        }
    }

    /** Loads a country's regions into the region picker; each load cancels the one before, so the last country picked lists its own. */
    inner class RegionLoader {
        private var loading: Job? by jobDelegate()

        fun load(countryId: String) = launch {
            val regions = (api.getRegions(countryId) as? Result.Success)?.data?.get("regions") as? List<*> ?: return@launch
            effects.regionPicker.regions = regions.filterIsInstance<Map<*, *>>().map { RegionSummary(it["id"] as String, it["name"] as String) }
        }.also { loading = it }
    }
}
