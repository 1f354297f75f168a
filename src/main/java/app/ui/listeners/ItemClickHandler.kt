/*
 * Click listener whose clickKind selects the handling and the types that target and item are cast
 * to. Kind 0 selects a single filter option. Kind 1 hands a product to the tracker screen's view
 * model. Kind 2 sends a navigation effect for the clicked item's id. Any other kind validates and
 * submits feedback text from the binding.
 */
package app.ui.listeners

import J4.Z2_2
import alertdialog.DialogButton
import alertdialog.DialogState
import android.view.View
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.filter.FilterGroupSingle
import databinding.FeedbackBinding
import effects.ViewEffect
import feedback.FeedbackFragment
import feedback.FeedbackViewModel
import filter.FilterOption
import kotlinx.coroutines.launch
import onekey.addflow.data.ProductSummary
import onekey.addflow.selecttracker.SelectTrackerFragment
import onekey.people.inventorylist.ItemDetailFragment
import onekey.people.inventorylist.ItemSummary2
import onekey.settings.feedback.FeedbackParams
import rb.o_2

class ItemClickHandler(
    private val clickKind: Int,
    private val target: Any,
    private val item: Any
) : View.OnClickListener {
    override fun onClick(view: View) {
        // A clickKind that doesn't fit the passed objects makes the casts throw.
        when (clickKind) {
            0 -> {
                val groupSingle = target as FilterGroupSingle
                val option = item as FilterOption
                val viewType = FilterGroupSingle.SingleOptionViewHolder.VIEW_TYPE
                // The clicked option is set as the selection before the group is updated.
                groupSingle.setSelection(option)
                groupSingle.updateSelection(true)
            }
            1 -> {
                val fragment2 = target as SelectTrackerFragment
                val summary = item as ProductSummary
                val viewType = SelectTrackerFragment.ProductViewHolder.VIEW_TYPE
                fragment2.viewModel.onProductClicked(summary)
            }
            2 -> {
                val fragment = target as ItemDetailFragment
                val item3 = item as ItemSummary2
                val viewType = ItemDetailFragment.ItemViewHolder.VIEW_TYPE
                val navigation = fragment.viewModelLazy.value.navigation
                val id = item3.id
                // The item's id is turned into a navigation target by the view model's navigation,
                // then sent as a view effect.
                fragment.viewModelLazy.value.sendViewEffect(navigation.itemDetail(id))
            }
            else -> {
                val feedbackFragment = target as FeedbackFragment
                val binding = item as FeedbackBinding
                val requestCode = FeedbackFragment.REQUEST_CODE
                val viewModel = feedbackFragment.viewModelLazy.value
                val text = binding.feedbackText.getText().toString()
                // The keyboard is hidden before validation, so it is dismissed on both the error
                // path and the submit path.
                viewModel.sendViewEffect(ViewEffect.HideKeyboard)
                // When o_2.K returns true for the text, an error dialog with one OK button is
                // shown and nothing is submitted or flagged as submitting.
                if (o_2.K(text)) {
                    val resourceProvider = viewModel.resourceProvider
                    viewModel.sendViewEffect(
                        DialogState(
                            resourceProvider.getString(R.string.alerts_validation),
                            resourceProvider.getString(R.string.alerts_error),
                            Z2_2.x(DialogButton(resourceProvider.getString(R.string.buttons_ok)))
                        )
                    )
                } else {
                    val feedbackParams = FeedbackParams.AppFeedback
                    val params = viewModel.params
                    // AppFeedback is matched by equality and ToolFeedback by type, which lets its
                    // productId be read. Any other params launches nothing.
                    if (params == feedbackParams) {
                        viewModel.launch { FeedbackViewModel.submitAppFeedback(this, text, viewModel) }
                    } else if (params is FeedbackParams.ToolFeedback) {
                        val productId = params.productId
                        viewModel.launch {
                            FeedbackViewModel.submitToolFeedback(
                                this,
                                text,
                                viewModel,
                                productId
                            )
                        }
                    }
                    // This is set right after a launch and does not wait for it. It is also set
                    // when params matched neither case.
                    viewModel.submitState.isSubmitting = true
                }
            }
        }
    }
}
