/*
 * Runs the screen for adding or editing one note. It reads its parameters from the fragment
 * arguments and uses them to build its view model through the injected Source. It shows a save
 * action only while no API call is loading and the network is connected. Save, delete and back go
 * to the view model, and each view state it gets sets the date label, the note text, the delete
 * button's visibility and the action bar title.
 */
package com.ralvalia.mymilwaukee.itemdetail.notes.addedit

import android.content.Context
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.CreationExtras
import api.ApiStatus
import com.ralvalia.mymilwaukee.R
import com.ralvalia.mymilwaukee.databinding.FragmentNoteAddEditBinding
import app.core.NetworkMonitor
import app.util4.BindingArgsFragment
import ui.screen.ViewModelHost
import views.bindVisibility

class NoteAddEditFragment(
  private val network: NetworkMonitor,
  private val apiStatus: ApiStatus,
  viewModelSource: NoteAddEditViewModel.Source
) :
  BindingArgsFragment<FragmentNoteAddEditBinding, NoteAddEditParams>(),
  ViewModelHost<FragmentNoteAddEditBinding, NoteAddEditViewModel, NoteAddEditViewState> {

  /**
   * The view model belongs to this fragment and gets empty creation extras. The first access to it
   * reads params, so that access throws if the arguments lack the key.
   */
  override val viewModel: NoteAddEditViewModel by viewModels(
    ownerProducer = { this },
    extrasProducer = { CreationExtras.Empty },
    factoryProducer = { viewModelSource.create(params) }
  )

  // Screen parameters read from the fragment arguments stored under BUNDLE_KEY.
  private val params: NoteAddEditParams by BUNDLE_KEY.let { bundleKey ->
    lazy {
      val args = arguments
      val value: Any? = if (args != null) {
        val key = bundleKey.name
        // The simple name of NoteAddEditParams matches none of the listed names, so the else
        // branch is taken: a Parcelable under the key, then a Serializable.
        when (NoteAddEditParams::class.simpleName) {
          "String" -> args.getString(key)
          "BooleanArray" -> args.getBooleanArray(key)
          "CharArray" -> args.getCharArray(key)
          "ByteArray" -> args.getByteArray(key)
          "Int" -> args.getInt(key)
          "Char" -> args.getChar(key)
          "Long" -> args.getLong(key)
          "DoubleArray" -> args.getDoubleArray(key)
          "Float" -> args.getFloat(key)
          "Short" -> args.getShort(key)
          "IntArray" -> args.getIntArray(key)
          "FloatArray" -> args.getFloatArray(key)
          "Boolean" -> args.getBoolean(key)
          "CharSequence" -> args.getCharSequence(key)
          "Double" -> args.getDouble(key)
          "LongArray" -> args.getLongArray(key)
          else -> args.getParcelable<NoteAddEditParams>(key) ?: args.getSerializable(key)
        }
      } else {
        null
      }
      // A missing arguments bundle, a missing key or a value of another type all end here with
      // IllegalStateException.
      value as? NoteAddEditParams ?: throw IllegalStateException("Bundle does not contain key: $bundleKey")
    }
  }

  override fun onPrepareMenu(menu: Menu) = Unit

  override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {

    // This is checked only when the menu is built, so a later change in loading or connection
    // shows only after the menu is rebuilt.
    if (!apiStatus.isLoading && network.connected) {
      menuInflater.inflate(R.menu.basic_save_menu, menu)
    }

    super.onCreateMenu(menu, menuInflater)
  }

  override fun onMenuItemSelected(menuItem: MenuItem): Boolean =
    when (menuItem.itemId) {

      // The up arrow is handled by the view model rather than the activity, and returning true
      // consumes the event.
      android.R.id.home -> {
        viewModel.onNavigateBack()
        true
      }

      R.id.action_save -> {
        // With no view binding, the save is skipped but the event is still consumed.
        viewBinding.binding?.let {
          if (it.etNoteText.text != null) {
            viewModel.onSaveClicked(it.etNoteText.text.toString())
          }
        }
        true
      }

      else -> super.onMenuItemSelected(menuItem)
    }

  override fun onPause() {
    // The text typed so far goes into the view state, which the resume shows again.
    viewBinding.binding?.let { viewModel.viewState.noteText = it.etNoteText.text.toString() }
    super.onPause()

    // Hides the soft keyboard for whichever view has focus in the activity.
    activity?.run {

      currentFocus?.let { view ->

        (view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager)
          ?.hideSoftInputFromWindow(view.windowToken, 0)

      }
    }
  }

  override fun onMenuClosed(menu: Menu) = Unit

  override fun FragmentNoteAddEditBinding.addViewListeners() {

    // Delete goes straight to the view model, and no confirmation happens here.
    btnDelete.setOnClickListener {
      viewModel.onDeleteClicked()
    }

  }

  override fun onViewModelInitialized() = Unit

  override fun createBinding(
    inflater: LayoutInflater, parent: ViewGroup?, attachToRoot: Boolean
  ): FragmentNoteAddEditBinding = FragmentNoteAddEditBinding.inflate(inflater, parent, attachToRoot)

  override fun FragmentNoteAddEditBinding.updateView(viewState: NoteAddEditViewState) {

    tvCreatedOn.text = viewState.createdOn

    // This replaces the field's text on every update, so typed text survives only if onPause first
    // saved it into noteText.
    etNoteText.setText(viewState.noteText)

    btnDelete.bindVisibility(viewState.showDeleteButton)

    // The cast throws ClassCastException if the host is not an AppCompatActivity. With no
    // fragmentTitleId, the title falls back to add_note.
    with(activity as AppCompatActivity) {

      supportActionBar?.setTitle(this@NoteAddEditFragment.getString(viewState.fragmentTitleId ?: R.string.add_note))

    }
  }

}
