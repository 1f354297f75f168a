/*
 * Shows the getting-started view model's steps in a dialog, adding a titled button and a
 * description text under gettingStartedSteps for each step. Taps on a step, the main action or the
 * video library go to the view model, which sends navigation effects. A coroutine tied to the
 * view's lifecycle reads those effects and runs each one with this fragment as its host. Close
 * only dismisses the dialog.
 */
package com.ralvalia.mymilwaukee.gettingstarted

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.CreationExtras
import app.nav.core.ContextHost
import app.nav.core.DialogHost
import app.nav.core.NavigationEffect
import com.ralvalia.mymilwaukee.R
import kotlinx.coroutines.launch

/**
 * The getting-started steps as a dialog: a step's button, the main button and the video library's
 * link send the view model's choice, whose navigation effect runs here; Close dismisses it.
 */
class GettingStartedDialogFragment(viewModelSource: GettingStartedViewModel.Source) : DialogFragment(), DialogHost, ContextHost {

    /**
     * The view model is built lazily, on first access, from the factory that the constructor's
     * source creates, with empty creation extras.
     */
    val viewModel: GettingStartedViewModel by viewModels(
        extrasProducer = { CreationExtras.Empty },
        factoryProducer = { viewModelSource.create() }
    )

    override val screenContext: Context
        get() = requireContext()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.getting_started, container, false)
        val steps = view.findViewById<LinearLayout>(R.id.gettingStartedSteps)!!
        // Steps come from the view state's fixed list and are added on every view creation, so a
        // recreated view builds its buttons anew.
        viewModel.viewState.steps.forEach { step ->
            steps.addView(Button(requireContext()).apply {
                text = step.title
                setOnClickListener { viewModel.onStepClicked(step) }
            })
            steps.addView(TextView(requireContext()).apply { text = step.description })
        }
        view.findViewById<View>(R.id.gettingStartedVideoLibrary)!!.setOnClickListener { viewModel.showAccessVideoLibrary() }
        view.findViewById<View>(R.id.gettingStartedMainAction)!!.setOnClickListener { viewModel.onMainActionClicked() }
        view.findViewById<View>(R.id.gettingStartedClose)!!.setOnClickListener { dismiss() }
        // The loop ends with the view's lifecycle. An effect that is not a NavigationEffect throws
        // a ClassCastException at the cast.
        viewLifecycleOwner.lifecycleScope.launch {
            for (effect in viewModel.viewEffects) (effect as NavigationEffect)(this@GettingStartedDialogFragment)
        }
        return view
    }

    override fun show(manager: FragmentManager, tag: String?, requestCode: Int) = show(manager, tag)
}
