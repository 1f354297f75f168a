/*
 * Shows a list picker as a plain fragment over a container. Subclasses supply items and label, and
 * onCreateView turns them into a white ListView of labels. A tap passes the tapped item to
 * dismissWithResult, under the ResultKey stored in the arguments. show adds the fragment and
 * dismiss removes it. A device back press dismisses it and reports the press as handled.
 */
package com.ralvalia.mymilwaukee.createaccount

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import app.nav.core.BundleKey
import app.nav.core.BundleKeyProvider
import app.nav.core.DialogHost
import app.results.ResultSource
import app.results.Results
import app.util.convert.ValueHelpers
import onekey.base.ui.navigation.results.ResultKey
import ui.screen.BackPressListener

/**
 * A list shown over the screen; the item picked is handed back under the result key that the
 * arguments hold, and the list closes. The device's back closes it with no answer, as it closes a dialog.
 */
abstract class SelectorDialogFragment<T>(override val results: Results) :
    Fragment(), DialogHost, ResultSource<T>, BundleKeyProvider<ResultKey<T>>, BackPressListener {

    abstract fun items(): List<T>

    abstract fun label(item: T): String

    override val BUNDLE_KEY: BundleKey<ResultKey<T>>
        get() = ValueHelpers.bundleKeyOf(this::class)

    /**
     * The key is read from the arguments under BUNDLE_KEY's name, which comes from the runtime
     * class. The arguments must already hold a ResultKey under that name, or the cast to a
     * non-null type throws.
     */
    @Suppress("UNCHECKED_CAST", "DEPRECATION")
    override val resultKey: ResultKey<T>
        get() = requireArguments().get(BUNDLE_KEY.name) as ResultKey<T>

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // items() is called once per view creation, and the click handler reuses the same list, so
        // each position maps to the label shown.
        val items = items()
        return ListView(requireContext()).apply {
            setBackgroundColor(Color.WHITE)
            adapter = ArrayAdapter(context, android.R.layout.simple_list_item_1, items.map(::label))
            setOnItemClickListener { _, _, position, _ -> dismissWithResult(items[position]) }
        }
    }

    /**
     * The request code is used as the id of the container view. allowStateLoss lets the commit run
     * even after the host's state has been saved.
     */
    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) {
        manager.commit(allowStateLoss = true) { add(requestCode, this@SelectorDialogFragment, tag) }
    }

    override fun dismiss() {
        parentFragmentManager.commit(allowStateLoss = true) { remove(this@SelectorDialogFragment) }
    }

    override fun onDeviceBackPressed(): Boolean {
        dismiss()
        return true
    }
}
