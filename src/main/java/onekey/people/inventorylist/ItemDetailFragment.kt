/*
 * Shows a list of item summaries in a RecyclerView and switches to an empty-state view when the
 * view model reports a message state. Two arguments come from the fragment's Bundle: item-detail
 * args and a Long id. Both are passed to the injected factory, which builds the view model lazily.
 * The fragment observes the view model's item list and feeds it to the adapter. Each view-state
 * update toggles the list and the empty state and sets the action bar title, while row taps and
 * the up button are sent to the view model. The fragment and row bindings are built by hand and
 * throw with the resource name of the first missing child view.
 */
package onekey.people.inventorylist

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.nav.core.BundleKey
import app.nav.core.TwoKeyBundle
import app.util4.BaseTwoArgFragment
import databinding.FragmentItemSummariesBinding
import Bo.ItemSummaryBinding
import decoration.addDividers
import drawables.resolveDrawable
import images.loadImageUrl
import observers.ItemListAdapter
import viewext.setVisible
import onekey.base.ui.view.EmptyStateView
import screenstate.ScreenStateMessage
import ui.screen.ViewModelHost

/**
 * The view-model factory arrives through the constructor, so Android must create this fragment
 * through a custom fragment factory rather than a no-argument constructor.
 */
class ItemDetailFragment(
    viewModelFactory: PersonInventoryListViewModel.ViewModelFactory
) : BaseTwoArgFragment<FragmentItemSummariesBinding, ItemDetailArgs, Long>(),
  ViewModelHost<FragmentItemSummariesBinding, PersonInventoryListViewModel, InventoryViewState> {

  /**
   * Key 1 holds the item-detail args and key 2 holds the Long id, and both keys are read back by
   * the lazy delegates below.
   */
  override val BUNDLE_KEY_1: BundleKey<ItemDetailArgs> = TwoKeyBundle.BundleKeyFactory.createKey1(this)
  override val BUNDLE_KEY_2: BundleKey<Long> = TwoKeyBundle.BundleKeyFactory.createKey2(this)

  /**
   * Because extrasProducer supplies empty extras, the factory lambda builds the view model only
   * from the two bundle arguments. Both are read on first access of viewModel, so a missing key
   * throws IllegalStateException at that point.
   */
  val viewModelLazy = viewModels<PersonInventoryListViewModel>(
      extrasProducer = { CreationExtras.Empty }
  ) {
    viewModelFactory.createViewModel(args, itemIdArg)
  }
  override val viewModel: PersonInventoryListViewModel by viewModelLazy

  /**
   * Evaluated on first access only, so the arguments Bundle must be set before the view model is
   * first requested.
   */
  private val args by bundleArgument(BUNDLE_KEY_1)
  private val itemIdArg by bundleArgument(BUNDLE_KEY_2)
  /**
   * Assigned in onViewCreated, and reading it before then throws
   * UninitializedPropertyAccessException.
   */
  lateinit var adapter: ItemAdapter

  /**
   * No listeners are attached here, because row clicks are wired per item in ItemViewHolder.bind.
   */
  override fun FragmentItemSummariesBinding.addViewListeners() {
  }

  override fun createBinding(
      inflater: LayoutInflater,
      container: ViewGroup?,
      attachToParent: Boolean
  ): FragmentItemSummariesBinding {
    // Inflated with attach set to false and added by hand only when requested, so the container
    // must be non-null in that case.
    val view = inflater.inflate(R.layout.fragment_item_summaries, container, false)
    if (attachToParent) {
      container!!.addView(view)
    }
    // Id of the first required child view that is missing
    var missingId = R.id.empty_state
    val emptyState = ViewBindings.findChildViewById<EmptyStateView>(view, R.id.empty_state)
    // The empty state is checked first and the RecyclerView second, and missingId tracks whichever
    // was absent so the exception names it.
    if (emptyState != null) {
      // The layout root is cast to ConstraintLayout, and any other root type throws
      // ClassCastException.
      val layout = view as ConstraintLayout
      val rvItemSummaries = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_item_summaries)
      if (rvItemSummaries != null) {
        return FragmentItemSummariesBinding(layout, emptyState, rvItemSummaries)
      }
      missingId = R.id.rv_item_summaries
    }
    val resourceName = view.resources.getResourceName(missingId)
    throw NullPointerException("Missing required view with ID: " + resourceName)
  }

  override fun onViewModelInitialized() {
    viewModel.run {
      // Every emitted list replaces the adapter's contents, and this relies on the adapter having
      // been assigned in onViewCreated.
      observe(itemsLiveData) { items -> adapter.setItems(items) }
      observe(inventoryItemTransformation.value)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // The layout manager, dividers and adapter are set up only when a binding exists.
    viewBinding.binding?.let { binding ->
      binding.rvItemSummaries.layoutManager = LinearLayoutManager(context)
      binding.rvItemSummaries.addDividers()
      adapter = ItemAdapter()
      binding.rvItemSummaries.adapter = adapter
    }
  }

  /**
   * The Content state shows the list and hides the empty state. A ScreenStateMessage does the
   * reverse and fills in the icon, title and description. Any other state leaves visibility as it
   * was, while the action bar title is set in every case.
   */
  override fun FragmentItemSummariesBinding.updateView(viewState: InventoryViewState) {
    val screenState = viewState.screenState
    val rvItemSummaries = binding.rvItemSummaries
    val emptyState = binding.emptyState
    if (screenState == InventoryScreenState.Content) {
      emptyState.setVisible(false)
      rvItemSummaries.setVisible(true)
    } else if (screenState is ScreenStateMessage) {
      emptyState.setVisible(true)
      rvItemSummaries.setVisible(false)
      val context = context
      // With no context, for example once the fragment is detached, the icon is set to null
      // instead of resolved.
      emptyState.setIconImageDrawable(context?.let { resolveDrawable(screenState.iconSource, it) })
      emptyState.setDescriptionText(getString(screenState.descriptionText))
      emptyState.setTitleText(getString(screenState.titleText))
    }
    // The host activity must be an AppCompatActivity or the cast throws, and with no support
    // action bar the title is skipped.
    val activity = activity as AppCompatActivity
    activity.supportActionBar?.title = getString(viewState.titleId)
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    // Only the home (up) button sends the pop navigation effect, yet the method returns true for
    // every item, so all selections count as handled.
    if (menuItem.itemId == android.R.id.home) viewModel.sendViewEffect(viewModel.navigation.pop)
    return true
  }

  /**
   * Declared inner so it can pass the enclosing fragment to each view holder.
   */
  inner class ItemAdapter :
      ItemListAdapter<CrewItemDetail>() {

    /**
     * The viewType is ignored, and every row inflates the item_summary layout.
     */
    override fun getViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
      val view = LayoutInflater.from(parent.context).inflate(R.layout.item_summary, parent, false)
      // Id of the first required child view that is missing
      var missingId = R.id.iv_item_image
      val ivItemImage = ViewBindings.findChildViewById<AppCompatImageView>(view, R.id.iv_item_image)
      if (ivItemImage != null) {
        missingId = R.id.ll_item_texts
        // This container is required to exist but is not kept, since ItemSummaryBinding is built
        // without it.
        if (ViewBindings.findChildViewById<LinearLayoutCompat>(view, R.id.ll_item_texts) != null) {
          missingId = R.id.tv_quantity
          val tvQuantity = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_quantity)
          if (tvQuantity != null) {
            missingId = R.id.tv_detail
            val tvDetail = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_detail)
            if (tvDetail != null) {
              missingId = R.id.dialog_description
              // The view with id dialog_description is bound as the serial text field.
              val tvSerial = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.dialog_description)
              if (tvSerial != null) {
                missingId = R.id.tv_kit_info
                val tvKitInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_kit_info)
                if (tvKitInfo != null) {
                  missingId = R.id.tv_title
                  val tvTitle = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_title)
                  if (tvTitle != null) {
                    missingId = R.id.tv_label
                    val tvLabel = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_label)
                    if (tvLabel != null) {
                      missingId = R.id.tv_info
                      val tvInfo = ViewBindings.findChildViewById<AppCompatTextView>(view, R.id.tv_info)
                      if (tvInfo != null) {
                        val binding = ItemSummaryBinding(
                            view as ConstraintLayout, ivItemImage, tvQuantity, tvDetail,
                            tvSerial, tvKitInfo, tvTitle, tvLabel, tvInfo
                        )
                        return ItemViewHolder(binding, this@ItemDetailFragment)
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      val resourceName = view.resources.getResourceName(missingId)
      throw NullPointerException("Missing required view with ID: " + resourceName)
    }
  }

  /**
   * Holds the fragment so bind can resolve string resources and forward clicks to the fragment's
   * view model.
   */
  class ItemViewHolder(
    val binding: ItemSummaryBinding,
    private val fragment: ItemDetailFragment
  ) : RecyclerView.ViewHolder(binding.root),
      ItemListAdapter.ItemViewHolderContract<CrewItemDetail> {
    override fun bind(item: CrewItemDetail) {
      with(binding) {
        // A URL image wins over a resource image. With neither, the drawable is cleared so a
        // recycled row does not keep the previous item's picture.
        if (item.hasImage) {
          loadImageUrl(ivItemImage, item.imageUrl)
        } else if (item.hasImageResource) {
          ivItemImage.setImageResource(item.imageResId)
        } else {
          ivItemImage.setImageDrawable(null)
        }
        tvLabel.text = fragment.getString(item.labelResId)
        tvTitle.text = item.title
        tvSerial.text = item.serial
        tvInfo.text = item.info
        // Text is set even when hidden, and visibility follows each has-flag, so a hidden field
        // still carries the current item's value.
        tvInfo.setVisible(item.hasInfo)
        tvDetail.text = item.detail
        tvDetail.setVisible(item.hasDetail)
        tvQuantity.text = item.quantity.toString()
        tvQuantity.setVisible(item.hasQuantity)
        tvKitInfo.setVisible(item.hasKitInfo)
        tvKitInfo.text = item.kitInfo
        // The click listener is replaced on every bind, so a recycled row reports the item it
        // currently shows.
        root.setOnClickListener { fragment.viewModel.onItemClicked(item) }
      }
    }

    companion object {
      /** The rows' view type, which the adapter leaves at RecyclerView's default. */
      const val VIEW_TYPE = 0
    }
  }
}

// Lazily reads the argument stored under [bundleKey], picking the Bundle getter by the argument's type.
private inline fun <reified T : Any> Fragment.bundleArgument(bundleKey: BundleKey<T>): Lazy<T> = lazy {
  val arguments = arguments
  // A null arguments Bundle yields null, which fails the check at the end.
  val value: Any? = if (arguments != null) {
    val key = bundleKey.key
    // The getter is chosen by T's simple class name. Primitive getters such as getInt or getLong
    // return 0 or false for an absent key, so those types never reach the missing-key exception.
    // Every other type tries getParcelable first and falls back to getSerializable.
    when (T::class.simpleName) {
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
      else -> arguments.getParcelable<Parcelable>(key) as T? ?: arguments.getSerializable(key)
    }
  } else {
    null
  }
  // A null value or one that is not a T throws IllegalStateException naming the key.
  value as? T ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
}
