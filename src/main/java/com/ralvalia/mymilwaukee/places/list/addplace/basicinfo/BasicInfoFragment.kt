package com.ralvalia.mymilwaukee.places.list.addplace.basicinfo

import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import app.util4.BaseBindingFragment
import com.ralvalia.mymilwaukee.databinding.FragmentBasicInfoBinding
import ui.screen.ViewModelHost

/**
 * The view model source comes through the constructor, so this fragment must be created by a
 * fragment factory rather than a no-argument constructor.
 */
class BasicInfoFragment(
  viewModelSource: BasicInfoViewModel.Source
) : BaseBindingFragment<FragmentBasicInfoBinding>(),
  ViewModelHost<FragmentBasicInfoBinding, BasicInfoViewModel, BasicInfoViewState> {

  /**
   * The factory is built lazily, on first access to the view model.
   */
  override val viewModel: BasicInfoViewModel by viewModels(
    // Always start from empty creation extras, not the owner's defaults
    extrasProducer = { CreationExtras.Empty },
    factoryProducer = { viewModelSource.create() }
  )

  override fun onViewModelInitialized() {
  }

  /**
   * Clearing focus hands a field still being typed to the view model, and the name and number are
   * saved into the request that the resume shows again.
   */
  override fun onPause() {
    viewBinding.binding?.root?.clearFocus()
    viewModel.updatePendingPlace()
    super.onPause()
  }

  override fun onPrepareMenu(menu: Menu) {
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
    return when (menuItem.itemId) {
      android.R.id.home -> {
        // A single back stack entry means this screen can step back; otherwise the flow is closed
        if (activity?.supportFragmentManager?.backStackEntryCount == 1) {
          viewModel.navigateBack()
        } else {
          viewModel.navigateFinish()
        }
        // The home press counts as handled on both branches.
        true
      }

      else -> super.onMenuItemSelected(menuItem)
    }
  }

  override fun onMenuClosed(menu: Menu) {
  }

  override fun createBinding(
    inflater: LayoutInflater,
    parent: ViewGroup?,
    attachToRoot: Boolean
  ): FragmentBasicInfoBinding {
    return FragmentBasicInfoBinding.inflate(inflater, parent, attachToRoot)
  }

  /**
   * A null field leaves its view as it was rather than clearing it, so a state may carry only what
   * changed.
   */
  override fun FragmentBasicInfoBinding.updateView(
    viewState: BasicInfoViewState
  ) {
    btnSubmit.isEnabled = viewState.submitEnabled

    btnDetails.isEnabled = viewState.detailsEnabled

    viewState.placeNameTitleId?.let {
      placeName.setHint(it)
    }

    viewState.namePlaceHolderId?.let {
      placeName.setPlaceHolderFromId(it)
    }

    viewState.placeNumberTitleId?.let {
      placeNumber.setHint(it)
    }

    viewState.numberPlaceHolderId?.let {
      placeNumber.setPlaceHolderFromId(it)
    }

    viewState.placeNameText?.let {
      placeName.setEntryText(it)
    }

    viewState.placeNumberText?.let {
      placeNumber.setEntryText(it)
    }

    // This cast throws if the host is not an AppCompatActivity.
    viewState.fragmentTitleId?.let {
      (activity as AppCompatActivity).supportActionBar?.title =
        getString(it)
    }
  }

  override fun FragmentBasicInfoBinding.addViewListeners() {
    // A tap on the button leaves the focus in a field: clearing it hands the typed text on first.
    btnSubmit.setOnClickListener { root.clearFocus(); viewModel.submitClicked() }

    btnDetails.setOnClickListener { viewModel.addDetailsClicked() }

    btnCancel.setOnClickListener { viewModel.cancelClicked() }

    // The name reaches the view model only when the field loses focus, not on each keystroke.
    placeName.textField.setOnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        val onInput: (String) -> Unit = { input -> viewModel.placeNameChanged(input) }
        onInput(placeName.textField.text.toString())
      }
    }
    placeNumber.textField.setOnFocusChangeListener { _, hasFocus ->
      if (!hasFocus) {
        val onInput: (String) -> Unit = { input -> viewModel.placeNumberChanged(input) }
        onInput(placeNumber.textField.text.toString())
      }
    }
  }
}
