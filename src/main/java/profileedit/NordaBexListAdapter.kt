/*
 * List adapter showing the tool's sorted non-global setups as checked text rows, marking the row
 * whose position equals the view's selected index and attaching a selection listener to each row.
 */
package profileedit

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import app.listeners.SelectionClickListener
import com.ralvalia.onekey.core.util.extension.view.CheckedTextViewUtils
import databinding.SetupItemBinding
import onekey.tools.moded.values.featureitem.Setup

class NordaBexListAdapter(val viewModel: ProfileEditViewModel) : BaseAdapter() {

    /**
     * Read once at construction; a null result gives an empty list, so getCount returns 0.
     */
    val setups: List<Setup> = viewModel.tool.getSortedNonGlobalSetups() ?: emptyList()

    override fun getCount(): Int = setups.size

    override fun getItem(position: Int): Any = setups[position]

    override fun getItemId(position: Int): Long = position.toLong()

    override fun getView(position: Int, view: View?, viewGroup: ViewGroup): View {
        val setup = setups[position]
        // Reuse the recycled row if there is one, otherwise inflate a new row
        val binding = view?.let { SetupItemBinding.bind(it) }
            ?: SetupItemBinding.inflate(LayoutInflater.from(viewGroup.context), viewGroup, false)
        binding.checkedText.apply {
            text = setup.name
            // A null selectedIndex never equals a position, so no row is marked.
            CheckedTextViewUtils.setSelectedListItem(this, viewModel.view.selectedIndex == position)
        }
        // Set on every bind, replacing the listener from the row's previous position.
        binding.root.setOnClickListener(SelectionClickListener(4, this, setup))
        return binding.root
    }
}
