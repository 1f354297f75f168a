/*
 * Edits a purchase's location, value and date, shows order-info and itemization images, and hands
 * the edited PurchaseInfo back through a result registry. On first use it lazily reads a ResultKey
 * and a starting PurchaseInfo from the fragment arguments, and the view model is created from that
 * PurchaseInfo. Text fields write into viewModel.purchaseInfo when they lose focus, other clicks
 * are forwarded to the view model, and updateView renders each view state. When the fragment is
 * destroyed, the current purchaseInfo is posted under the result key.
 */
package addflow.purchaseinfo

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup

import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras

import com.bumptech.glide.Glide

import app.util4.BaseTwoArgFragment
import databinding.PurchaseInfoBinding
import onekey.base.ui.navigation.results.ResultKey
import onekey.data.PurchaseInfo
import app.results.ResultSource
import app.results.Results
import ui.screen.ViewModelHost
import views.updateViewVisibility

/**
 * Dependencies come through the constructor, as PurchaseFragmentProvider passes them.
 */
class PurchaseFragment(
    private val resultRegistry: Results,
    viewModelFactoryCreator: PurchaseInfoViewModel.ViewModelFactoryCreator
) : BaseTwoArgFragment<PurchaseInfoBinding, ResultKey<PurchaseInfo>, PurchaseInfo>(),
    ViewModelHost<PurchaseInfoBinding, PurchaseInfoViewModel, PurchaseInfoViewModel.ViewState>,
    ResultSource<PurchaseInfo> {

    override val results: Results
        get() = resultRegistry

    /**
     * The factory reads info, so creating the view model first triggers the argument read and
     * throws if the PurchaseInfo is absent.
     */
    override val viewModel: PurchaseInfoViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelFactoryCreator.createViewModel(info) }
    )

    // Reads the value stored under the bundle key from the fragment arguments, choosing the getter by type name.
    override val resultKey: ResultKey<PurchaseInfo> by BUNDLE_KEY_1.let { bundleKey ->
        lazy {
            // With no arguments bundle the value is null and the cast below throws.
            val arguments = arguments
            val value: Any? = if (arguments != null) {
                val key = bundleKey.key
                // simpleName here is "ResultKey", which matches no branch, so the else branch
                // always runs: a Parcelable lookup, then a Serializable one.
                when (ResultKey::class.simpleName) {
                    "String" -> arguments.getString(key)
                    "BooleanArray" -> arguments.getBooleanArray(key)
                    "CharArray" -> arguments.getCharArray(key)
                    "ByteArray" -> arguments.getByteArray(key)
                    "Int" -> arguments.getInt(key)
                    "Char" -> arguments.getChar(key)
                    "Long" -> arguments.getLong(key)
                    "DoubleArray" -> arguments.getDoubleArray(key)
                    "Float" -> arguments.getFloat(key)
                    "Short" -> arguments.getShort(key)
                    "IntArray" -> arguments.getIntArray(key)
                    "FloatArray" -> arguments.getFloatArray(key)
                    "Boolean" -> arguments.getBoolean(key)
                    "CharSequence" -> arguments.getCharSequence(key)
                    "Double" -> arguments.getDouble(key)
                    "LongArray" -> arguments.getLongArray(key)
                    else -> arguments.getParcelable<ResultKey<PurchaseInfo>>(key) ?: arguments.getSerializable(key)
                }
            } else {
                null
            }
            // A missing value, or one of another type, ends in IllegalStateException at first
            // access.
            value as? ResultKey<PurchaseInfo>
                ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    // Reads the value stored under the bundle key from the fragment arguments, choosing the getter by type name.
    private val info: PurchaseInfo by BUNDLE_KEY_2.let { bundleKey ->
        lazy {
            val arguments = arguments
            val value: Any? = if (arguments != null) {
                val key = bundleKey.key
                // Likewise "PurchaseInfo" matches no branch, so the value comes from getParcelable
                // or, failing that, getSerializable.
                when (PurchaseInfo::class.simpleName) {
                    "String" -> arguments.getString(key)
                    "BooleanArray" -> arguments.getBooleanArray(key)
                    "CharArray" -> arguments.getCharArray(key)
                    "ByteArray" -> arguments.getByteArray(key)
                    "Int" -> arguments.getInt(key)
                    "Char" -> arguments.getChar(key)
                    "Long" -> arguments.getLong(key)
                    "DoubleArray" -> arguments.getDoubleArray(key)
                    "Float" -> arguments.getFloat(key)
                    "Short" -> arguments.getShort(key)
                    "IntArray" -> arguments.getIntArray(key)
                    "FloatArray" -> arguments.getFloatArray(key)
                    "Boolean" -> arguments.getBoolean(key)
                    "CharSequence" -> arguments.getCharSequence(key)
                    "Double" -> arguments.getDouble(key)
                    "LongArray" -> arguments.getLongArray(key)
                    else -> arguments.getParcelable<PurchaseInfo>(key) ?: arguments.getSerializable(key)
                }
            } else {
                null
            }
            // The same failure rule as for resultKey applies: an absent or mistyped value throws.
            value as? PurchaseInfo
                ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
        }
    }

    override val title: String
        get() = getString(R.string.add_item_purchase_info_title)

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?, attach: Boolean): PurchaseInfoBinding  =
        PurchaseInfoBinding.inflate(inflater, container, attach)

    /**
     * Listeners go on viewBinding.binding rather than the receiver; when it is null, no listener
     * is attached.
     */
    override fun PurchaseInfoBinding.addViewListeners() {
        val binding = viewBinding.binding
        if (binding != null) {
            with(binding) {
                // Edits reach the view model only when the field loses focus; each commit copies
                // purchaseInfo with the new location.
                locationEntry.textField.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) OrderNameUpdater(this@PurchaseFragment).invoke(locationEntry.textField.text.toString())
                }
                purchaseValueEntry.textField.setOnFocusChangeListener { _, hasFocus ->
                    if (!hasFocus) OrderDetailUpdater(this@PurchaseFragment).invoke(purchaseValueEntry.textField.text.toString())
                }
                purchaseDateButton.setOnClickListener {
                    // The date screen is reached through a fragment transaction effect targeting
                    // addItemPurchaseDate.
                    sendFragmentTransactionEffect(R.id.addItemPurchaseDate)
                }
                // Itemization and order-info text and image clicks are left to the view model to
                // act on.
                changeItemizationText.setOnClickListener { viewModel.changeItemizationClicked() }
                changeOrderInfoText.setOnClickListener { viewModel.changeOrderInfoClicked() }
                orderInfoImage.setOnClickListener { viewModel.orderImageClicked() }
                itemizationImage.setOnClickListener { viewModel.itemizationImageClicked() }
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Runs on every destroy and posts whatever purchaseInfo holds then, so only edits
        // committed by focus loss are included.
        resultRegistry.setResult(resultKey, viewModel.purchaseInfo)
    }

    /**
     * The toolbar home button pops via the view model's navigation effect and consumes the event;
     * other items go to the base class.
     */
    override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
        if (menuItem.itemId == android.R.id.home) {
            viewModel.sendViewEffect(viewModel.navigationEffects.pop)
            true
        } else super.onMenuItemSelected(menuItem)

    // Nothing to set up once the view model is ready.
    override fun onViewModelInitialized() {}

    /**
     * Delegates to the public overload, which accepts any PurchaseInfoViewStateContract.
     */
    override fun PurchaseInfoBinding.updateView(viewState: PurchaseInfoViewModel.ViewState) = updateView(this, viewState)

    fun updateView(binding: PurchaseInfoBinding, viewState: PurchaseInfoViewStateContract) {
        binding.apply {
            locationEntry.setText(viewState.location)
            // Both entries are disabled unless the user has edit permission; the date button is
            // not gated here.
            locationEntry.isEnabled = viewState.userHasEditItemPermission
            purchaseValueEntry.setText(viewState.purchaseValue)
            purchaseValueEntry.isEnabled = viewState.userHasEditItemPermission
            purchaseDateButton.setButtonValue(viewState.purchaseDate)
            changeItemizationText.setText(viewState.changeItemizationString)
            changeOrderInfoText.setText(viewState.changeOrderInfoString)
            // The receipt icon shows while loading and when the load fails.
            Glide.with(this@PurchaseFragment)
                .load(viewState.orderInfoUrl)
                .apply(com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.ic_receipt)
                    .error(R.drawable.ic_receipt)
                )
                .into(orderInfoImage)
            Glide.with(this@PurchaseFragment)
                .load(viewState.itemizationUrl)
                .apply(com.bumptech.glide.request.RequestOptions()
                    .placeholder(R.drawable.ic_receipt)
                    .error(R.drawable.ic_receipt)
                )
                .into(itemizationImage)
            // Each progress bar follows its own flag in the view state.
            pbOrderInfo.updateViewVisibility(viewState.orderInfoProgressVisible)
            pbItemization.updateViewVisibility(viewState.itemizationProgressVisible)
        }
    }

    companion object {
        const val DEFAULT_MODE = 0
    }
}
