/*
 * Builds the control screen for whichever tool ToolModeHolder.current holds and connects its
 * widgets to view models. A ModeController gets a page assembled from several inflated layouts,
 * with a ViewModelCallback driving the page and three setup view models, one per CutType, driving
 * the setup sections. A RocketLightTool or any of the three radius light types gets a single
 * layout bound to a view model from ControlViewModelFactory. Each branch stores its root binding
 * in the binding field, which onCreateView returns. onResume attaches the callback and resumes the
 * setup view models, and onDestroy detaches and releases them; the view models outlive view
 * recreation, while onDestroyView clears only the binding.
 */
package app.control.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.MenuProvider
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import androidx.viewbinding.ViewBindings
import buttonbinding.ModeButtonBinding
import com.ralvalia.onekey.core.util.extension.view.onStopTrackingTouch
import containerbinding.SetupContainerBinding
import controlbinding.CustomCutControlSetupBinding
import controlbinding.CutOptimizationSetupBinding
import controlbinding.ModeButtonsBinding
import controlbinding.PlungeCutSetupBinding
import controlbinding.RadiusLightControlBinding
import controlbinding.RocketLightControlBinding
import controlbinding.SawzallControlBinding
import controlfactory.ControlViewModelFactory
import controlfactory.ControlViewModelFactory.CutType
import controlviews.CustomDorriLiaSetupView
import controlviews.CutOptimizationSetupView
import controlviews.PlungeCutSetupView
import controlviews.RadiusLightControlView
import controlviews.RocketLightControlView
import datetime.DateProvider
import lightstate.LightBankState
import modehandler.SetupModeHandler
import onekey.base.ui.view.ExpansionPanel
import onekey.base.ui.view.ProgressView
import onekey.base.vintage.view.MTEditText
import onekey.shared.ui.HorizontalArrowButton
import onekey.tools.legacy.control.ToolControlFragmentActivity
import onekey.tools.legacy.control.view.BatteryStatusWidget
import onekey.tools.legacy.control.viewmodel.lighting.RadiusLightControlViewModel
import onekey.tools.legacy.control.viewmodel.lighting.RocketLightControlViewModel
import onekey.tools.legacy.control.viewmodel.moded.setup.sawzall.Gen2CustomCutControlSetupViewModel
import onekey.tools.legacy.control.viewmodel.moded.setup.sawzall.Gen2CutOptimizationSetupViewModel
import onekey.tools.legacy.control.viewmodel.moded.setup.sawzall.Gen2PlungeCutSetupViewModel
import radiuslight.CompactRadiusLight
import radiuslight.LargeRadiusLight
import radiuslight.RadiusLightTool
import radiuslight.StandardRadiusLight
import rocketlight.RocketLightTool
import sawzallcontrol.ViewModelCallback
import setup.SetupViewModel
import app.modecontrol.ModeController
import toolmode.ToolModeHolder

/**
 * The DateProvider is used only as an argument to ControlViewModelFactory.create when a light
 * tool's view model is first built. The fragment is its own MenuProvider, so the menu hooks below
 * take effect only once it is registered with a menu host.
 */
class LightingControlFragment(private val dateProvider: DateProvider) : Fragment(), MenuProvider {

	/**
	 * Holds the binding of the page built most recently. It stays null until a branch sets it, and
	 * onDestroyView resets it.
	 */
	private var binding: ViewBinding? = null

	/**
	 * View model for the rocket and radius light branches. ControlViewModelFactory creates it on
	 * the first onCreateView that needs it, and it is kept afterwards because onDestroyView clears
	 * only binding. Each branch casts it to its own view model type, so the cast throws
	 * ClassCastException if the field was filled for a different tool type. It stays null while
	 * the tool is a ModeController.
	 */
	private var controller: ViewModelHolder<LightBankState>? = null

	/**
	 * Callback that drives the mode-controlled page. It is built on the first read of value and
	 * cached by lazy from then on. It holds null when the tool current at that first read is not a
	 * ModeController, which is why onCreateView uses !! and the lifecycle methods use ?. instead.
	 * Building it calls requireContext and casts the activity to ToolControlFragmentActivity, so
	 * that first read must happen while the fragment is attached to that activity type.
	 */
	private val cutViewModel = lazy {
		(ToolModeHolder.current as? ModeController)?.let { controller ->
			ViewModelCallback(requireContext(), controller,
				activity as ToolControlFragmentActivity)
		}
	}

	/**
	 * One setup view model per CutType. Each gets the matching part of the ModeController
	 * (customDorriLia, plungeCut or cutOptimization), plus the context and the activity. Like
	 * cutViewModel, it is computed once and is null when the first read sees no ModeController.
	 * The map always has exactly these three keys, so the lookups in onCreateView find an entry
	 * for each, and onResume and onDestroy visit all three through values.
	 */
	private val setupViewModels = lazy {
		(ToolModeHolder.current as? ModeController)?.let { controller ->
			val context = requireContext()
			val controlActivity = activity as ToolControlFragmentActivity
			mapOf<CutType, SetupViewModel>(
				CutType.CUSTOM_CUT_CONTROL
						to Gen2CustomCutControlSetupViewModel(context, controller.customDorriLia,
					controlActivity),
				CutType.PLUNGE_CUT
						to Gen2PlungeCutSetupViewModel(context, controller.plungeCut,
					controlActivity),
				CutType.CUT_OPTIMIZATION to Gen2CutOptimizationSetupViewModel(context,
					controller.cutOptimization, controlActivity),
			)
		}
	}

	/**
	 * Inflates a fixed menu resource into the supplied menu; the resource does not depend on which
	 * tool is shown.
	 */
	override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
		menuInflater.inflate(2131623980, menu)
	}

	/**
	 * Returns true for every item without acting on any of them, so each selection counts as
	 * handled and is not offered to other menu providers.
	 */
	override fun onMenuItemSelected(menuItem: MenuItem) = true

	/**
	 * Picks the page from the runtime type of ToolModeHolder.current. Each handled branch inflates
	 * its layout without attaching it to viewGroup, because the fragment manager adds the returned
	 * view itself, and sets binding before the root is returned. A tool of any other type matches
	 * no branch, so nothing is inflated and the final return yields the root of whatever binding
	 * already holds. That root is null on a first creation or after onDestroyView.
	 */
	override fun onCreateView(
		layoutInflater: LayoutInflater,
		viewGroup: ViewGroup?,
		savedInstanceState: Bundle?,
	): View? {
		// The local controller shadows the controller field; the light branches reach the field as
		// this.controller.
		when (val controller = ToolModeHolder.current) {
			is ModeController -> {
				// The !! holds when the lazy first ran while a ModeController was current, as it
				// is in this branch. If the lazy was first read under another tool, it cached null
				// and these reads throw NullPointerException.
				val cutViewModel = this.cutViewModel.value!!
				val setupViewModels = this.setupViewModels.value!!
				// Each requireChild call below throws if its id is absent from the page or the
				// view has a different type, so the layout and these lookups must change together.
				val view = layoutInflater.inflate(2131558849, viewGroup, false)
				val arrowRed = view.requireChild<LinearLayout>(2131362174)
				val batteryRed = view.requireChild<LinearLayout>(2131362347)
				val plungeContent = view.requireChild<FrameLayout>(2131363066)
				// The inflated root itself is the FrameLayout that becomes the page binding's
				// root.
				val pageRoot = view as FrameLayout
				val rediPadContent = view.requireChild<TextView>(2131363266)
				val steadyRed = view.requireChild<ProgressView>(2131363270)
				val verticalScroll = view.requireChild<ScrollView>(2131363365)
				view.requireChild<FrameLayout>(2131363624)
				val controlPanel = view.requireChild<FrameLayout>(2131363621)
				view.requireChild<TextView>(2131363936)
				view.requireChild<TextView>(2131364102)
				val cut = view.requireChild<LinearLayout>(2131364147)
				val toolRed = view.requireChild<LinearLayout>(2131364188)

				// SawzallControlBinding takes its views positionally, so the argument order must
				// match its constructor; swapping two views of the same type would still compile
				// but bind the wrong widget.
				val pageLayoutBinding = SawzallControlBinding(pageRoot, arrowRed, batteryRed,
					plungeContent, rediPadContent, steadyRed, verticalScroll, controlPanel, cut, toolRed)
				// These observers use viewLifecycleOwner, so they are removed when the view is
				// destroyed.
				cutViewModel.pageState.observe(viewLifecycleOwner, controlviews.c_2(pageLayoutBinding))
				cutViewModel.loadingState.observe(viewLifecycleOwner, controlviews.d_2(pageLayoutBinding))
				cutViewModel.panelState.observe(viewLifecycleOwner, controlviews.e_2(pageLayoutBinding))
				// batteryRed and arrowRed each receive a click listener constructed with
				// cutViewModel, so their taps go to the callback rather than to the fragment.
				batteryRed.setOnClickListener(T7.a_2(20, cutViewModel))
				arrowRed.setOnClickListener(T7.b_2(24, cutViewModel))

				// The mode button row is inflated without attaching and then added to
				// plungeContent explicitly, so it becomes a child of that frame before its buttons
				// are looked up.
				val plungeCutRed: View = layoutInflater.inflate(2131558858, plungeContent, false)
				plungeContent.addView(plungeCutRed)

				plungeCutRed.requireChild<ImageView>(2131362838)
				// Each of the four included views is wrapped with ModeButtonBinding.bind to reach
				// its button; b1 to b4 correspond in order to the buttons labelled 1 to 4 below.
				val b1 = ModeButtonBinding.bind(plungeCutRed.requireChild<View>(2131363067))
				val b2 = ModeButtonBinding.bind(plungeCutRed.requireChild<View>(2131363068))
				val b3 = ModeButtonBinding.bind(plungeCutRed.requireChild<View>(2131363069))
				val b4 = ModeButtonBinding.bind(plungeCutRed.requireChild<View>(2131363070))
				val prideTorViewState =
					ModeButtonsBinding(plungeCutRed as LinearLayout, b1, b2, b3, b4)
				// The included button view is cast to Button to set its listener and its fixed
				// digit label.
				val modeButton1 = b1.button as Button
				modeButton1.setOnClickListener(T7.c_2(25, cutViewModel))
				modeButton1.text = "1"
				// selectedModeState is observed once, with an observer built around the
				// ModeButtonsBinding that holds all four buttons, rather than once per button.
				cutViewModel.selectedModeState.observe(viewLifecycleOwner, controlviews.f_2(prideTorViewState))
				val modeButton2 = b2.button as Button
				modeButton2.setOnClickListener(T7.d_2(27, cutViewModel))
				modeButton2.text = "2"
				val modeButton3 = b3.button as Button
				modeButton3.setOnClickListener(T7.e_2(24, cutViewModel))
				modeButton3.text = "3"
				val modeButton4 = b4.button as Button
				modeButton4.setOnClickListener(c8.c_2(28, cutViewModel))
				modeButton4.text = "4"

				// Setup area holding three sections: custom cut control, cut optimization and
				// plunge cut. Each section has a container frame and an inner view whose children
				// are bound below. The area is added to controlPanel the same way the mode row was
				// added to plungeContent.
				val cutOptimization: View = layoutInflater.inflate(2131558863, controlPanel, false)
				controlPanel.addView(cutOptimization)

				val customCutContainer = cutOptimization.requireChild<FrameLayout>(2131362361)
				val customCutView = cutOptimization.requireChild<View>(2131362362)
				val customCutHeader = customCutView.requireChild<LinearLayout>(2131362360)
				val customCutInput1 = customCutView.requireChild<MTEditText>(2131362363)
				val customCutInput2 = customCutView.requireChild<MTEditText>(2131362364)
				val customCutInput3 = customCutView.requireChild<AppCompatEditText>(2131362365)
				val customCutIcon = customCutView.requireChild<ImageView>(2131362366)
				val customCutOptions = customCutView.requireChild<LinearLayout>(2131362367)
				val customCutBar1 = customCutView.requireChild<AppCompatSeekBar>(2131362368)
				val customCutBar2 = customCutView.requireChild<AppCompatSeekBar>(2131362369)
				val customCutBar3 = customCutView.requireChild<AppCompatSeekBar>(2131362370)
				val customCutBar4 = customCutView.requireChild<AppCompatSeekBar>(2131362371)
				val customCutBar5 = customCutView.requireChild<AppCompatSeekBar>(2131362372)
				val customCutSwitch1 = customCutView.requireChild<SwitchCompat>(2131362373)
				val customCutSwitch2 = customCutView.requireChild<SwitchCompat>(2131362374)
				val customCutText1 = customCutView.requireChild<TextView>(2131362375)
				val customCutText2 = customCutView.requireChild<TextView>(2131362376)
				val customCutText3 = customCutView.requireChild<TextView>(2131362377)
				val customCutText4 = customCutView.requireChild<TextView>(2131362378)
				val customCutText5 = customCutView.requireChild<TextView>(2131362379)
				val customCutButton1 = customCutView.requireChild<Button>(2131362380)
				val customCutButton2 = customCutView.requireChild<Button>(2131362381)
				val customCutButton3 = customCutView.requireChild<Button>(2131362382)
				val customCutButton4 = customCutView.requireChild<Button>(2131362383)
				val customCutButton5 = customCutView.requireChild<Button>(2131362384)
				val customCutLabel1 = customCutView.requireChild<AppCompatTextView>(2131362385)
				val customCutLabel2 = customCutView.requireChild<AppCompatTextView>(2131362386)
				val customCutSwitch3 = customCutView.requireChild<SwitchCompat>(2131362387)
				val customCutLabel3 = customCutView.requireChild<AppCompatTextView>(2131362388)
				val customCutLabel4 = customCutView.requireChild<AppCompatTextView>(2131362389)
				val customCutMore = customCutView.requireChild<LinearLayout>(2131362627)
				val customCutText6 = customCutView.requireChild<TextView>(2131363241)
				val customCutText7 = customCutView.requireChild<TextView>(2131363883)
				val customCutText8 = customCutView.requireChild<TextView>(2131363884)
				val customCutText9 = customCutView.requireChild<TextView>(2131363890)
				// The inner view is cast to FrameLayout as the binding's root, so that view must
				// be a FrameLayout in the layout; the other arguments are positional, in the order
				// the binding's constructor declares them.
				val customCutBinding = CustomCutControlSetupBinding(customCutView as FrameLayout,
					customCutHeader, customCutInput1, customCutInput2, customCutInput3, customCutIcon,
					customCutOptions, customCutBar1, customCutBar2, customCutBar3, customCutBar4,
					customCutBar5, customCutSwitch1, customCutSwitch2, customCutText1, customCutText2,
					customCutText3, customCutText4, customCutText5, customCutButton1, customCutButton2,
					customCutButton3, customCutButton4, customCutButton5, customCutLabel1,
					customCutLabel2, customCutSwitch3, customCutLabel3, customCutLabel4, customCutMore,
					customCutText6, customCutText7, customCutText8, customCutText9)

				val optimizationContainer = cutOptimization.requireChild<FrameLayout>(2131362397)
				val optimizationRootView = cutOptimization.requireChild<View>(2131362399)
				val optimizationArrow =
					optimizationRootView.requireChild<HorizontalArrowButton>(2131361967)
				val optimizationHeader = optimizationRootView.requireChild<LinearLayout>(2131361968)
				val optimizationButton1 = optimizationRootView.requireChild<Button>(2131362022)
				val optimizationButton2 = optimizationRootView.requireChild<Button>(2131362023)
				val optimizationButton3 = optimizationRootView.requireChild<Button>(2131362024)
				val optimizationButton4 = optimizationRootView.requireChild<Button>(2131362025)
				val optimizationButton5 = optimizationRootView.requireChild<Button>(2131362026)
				optimizationRootView.requireChild<LinearLayout>(2131362257)
				val optimizationOptions = optimizationRootView.requireChild<LinearLayout>(2131362396)
				val optimizationBar1 = optimizationRootView.requireChild<AppCompatSeekBar>(2131362398)
				val optimizationInput = optimizationRootView.requireChild<AppCompatEditText>(2131362610)
				val optimizationMore = optimizationRootView.requireChild<LinearLayout>(2131362627)
				val optimizationIcon = optimizationRootView.requireChild<ImageView>(2131362841)
				val optimizationDetails = optimizationRootView.requireChild<LinearLayout>(2131363085)
				val optimizationBar2 = optimizationRootView.requireChild<AppCompatSeekBar>(2131363354)
				val optimizationBar3 = optimizationRootView.requireChild<AppCompatSeekBar>(2131363355)
				val optimizationExtras = optimizationRootView.requireChild<LinearLayout>(2131363400)
				val optimizationSwitch1 = optimizationRootView.requireChild<SwitchCompat>(2131363423)
				val optimizationSwitch2 = optimizationRootView.requireChild<SwitchCompat>(2131363499)
				val optimizationLabel1 =
					optimizationRootView.requireChild<AppCompatTextView>(2131363644)
				val optimizationLabel2 =
					optimizationRootView.requireChild<AppCompatTextView>(2131363645)
				optimizationRootView.requireChild<TextView>(2131363700)
				val optimizationText1 = optimizationRootView.requireChild<TextView>(2131363701)
				optimizationRootView.requireChild<TextView>(2131363702)
				val optimizationText2 = optimizationRootView.requireChild<TextView>(2131363703)
				optimizationRootView.requireChild<TextView>(2131363877)
				val optimizationText3 = optimizationRootView.requireChild<TextView>(2131363878)
				optimizationRootView.requireChild<TextView>(2131363880)
				val optimizationText4 = optimizationRootView.requireChild<TextView>(2131363881)
				optimizationRootView.requireChild<TextView>(2131363885)
				optimizationRootView.requireChild<TextView>(2131363891)
				val optimizationLabel3 =
					optimizationRootView.requireChild<AppCompatTextView>(2131364196)
				val optimizationLabel4 =
					optimizationRootView.requireChild<AppCompatTextView>(2131364197)
				// Built on the same pattern as the custom cut binding: the root cast requires a
				// FrameLayout, and the looked-up views are passed in constructor order.
				val optimizationBinding = CutOptimizationSetupBinding(
					optimizationRootView as FrameLayout, optimizationArrow, optimizationHeader,
					optimizationButton1, optimizationButton2, optimizationButton3, optimizationButton4,
					optimizationButton5, optimizationOptions, optimizationBar1, optimizationInput,
					optimizationMore, optimizationIcon, optimizationDetails, optimizationBar2,
					optimizationBar3, optimizationExtras, optimizationSwitch1, optimizationSwitch2,
					optimizationLabel1, optimizationLabel2, optimizationText1, optimizationText2,
					optimizationText3, optimizationText4, optimizationLabel3, optimizationLabel4)

				val plungeContainer = cutOptimization.requireChild<FrameLayout>(2131363232)
				val plungeView = cutOptimization.requireChild<View>(2131363240)
				val plungeInput1 = plungeView.requireChild<MTEditText>(2131362595)
				val plungeInput2 = plungeView.requireChild<MTEditText>(2131362607)
				val plungeText1 = plungeView.requireChild<TextView>(2131362646)
				val plungeText2 = plungeView.requireChild<TextView>(2131362647)
				val plungeText3 = plungeView.requireChild<TextView>(2131362648)
				val plungeHeader = plungeView.requireChild<LinearLayout>(2131362732)
				val plungeIcon1 = plungeView.requireChild<ImageView>(2131362811)
				val plungeIcon2 = plungeView.requireChild<ImageView>(2131362880)
				val plungeButton1 = plungeView.requireChild<Button>(2131363242)
				val plungeButton2 = plungeView.requireChild<Button>(2131363243)
				val plungeButton3 = plungeView.requireChild<Button>(2131363244)
				val plungeButton4 = plungeView.requireChild<Button>(2131363245)
				val plungeButton5 = plungeView.requireChild<Button>(2131363246)
				val plungeMore = plungeView.requireChild<LinearLayout>(2131363231)
				val plungeSwitch1 = plungeView.requireChild<SwitchCompat>(2131363233)
				val plungeInput3 = plungeView.requireChild<AppCompatEditText>(2131363234)
				val plungeIcon3 = plungeView.requireChild<ImageView>(2131363247)
				val plungeOptions = plungeView.requireChild<LinearLayout>(2131363235)
				val plungeBar1 = plungeView.requireChild<AppCompatSeekBar>(2131363236)
				val plungeBar2 = plungeView.requireChild<AppCompatSeekBar>(2131363237)
				val plungeBar3 = plungeView.requireChild<AppCompatSeekBar>(2131363238)
				val plungeBar4 = plungeView.requireChild<AppCompatSeekBar>(2131363239)
				val plungeSwitch2 = plungeView.requireChild<SwitchCompat>(2131363248)
				val plungeLabel1 = plungeView.requireChild<AppCompatTextView>(2131363249)
				val plungeLabel2 = plungeView.requireChild<AppCompatTextView>(2131363250)
				val plungeText4 = plungeView.requireChild<TextView>(2131363446)
				val plungeText5 = plungeView.requireChild<TextView>(2131363447)
				val plungeText6 = plungeView.requireChild<TextView>(2131363448)
				val plungeLabel3 = plungeView.requireChild<AppCompatTextView>(2131363646)
				val plungeLabel4 = plungeView.requireChild<AppCompatTextView>(2131363647)
				// Built the same way as the two bindings above, for the plunge cut section.
				val plungeBinding = PlungeCutSetupBinding(plungeView as FrameLayout, plungeInput1,
					plungeInput2, plungeText1, plungeText2, plungeText3, plungeHeader, plungeIcon1,
					plungeIcon2, plungeButton1, plungeButton2, plungeButton3, plungeButton4,
					plungeButton5, plungeMore, plungeSwitch1, plungeInput3, plungeIcon3, plungeOptions,
					plungeBar1, plungeBar2, plungeBar3, plungeBar4, plungeSwitch2, plungeLabel1,
					plungeLabel2, plungeText4, plungeText5, plungeText6, plungeLabel3, plungeLabel4)

				// The setup arrow is looked up directly in the setup area, not inside any of the
				// three sections.
				val setupArrow = cutOptimization.requireChild<HorizontalArrowButton>(2131363402)

				// Groups the three container frames with their section bindings and the setup
				// arrow under the area's LinearLayout root. This single object is handed to the
				// setupPanelState and setupContentState observers and to all three setup views.
				val editorViewHolder = SetupContainerBinding(cutOptimization as LinearLayout,
					customCutContainer, customCutBinding, optimizationContainer, optimizationBinding,
					plungeContainer, plungeBinding, setupArrow, 1)
				// The arrow's clicks go to cutViewModel, and the two observers that follow deliver
				// setupPanelState and setupContentState to the container binding.
				setupArrow.setOnClickListener(U7.b_2(24, cutViewModel))
				cutViewModel.setupPanelState.observe(viewLifecycleOwner, controlviews.a_2(editorViewHolder))
				cutViewModel.setupContentState.observe(viewLifecycleOwner, controlviews.b_2(editorViewHolder))

				// The cast matches the type stored under this key when the map was built, so it
				// cannot fail while the map is built as above.
				val optionsViewModel =
					setupViewModels[CutType.CUSTOM_CUT_CONTROL] as Gen2CustomCutControlSetupViewModel
				// CustomDorriLiaSetupView receives this fragment, the container binding and the
				// view model, and acts as the lifecycle owner for the state observers below.
				val optionsViewState =
					CustomDorriLiaSetupView(this, editorViewHolder, optionsViewModel)
				// The labels and maxima come from the view model and are written before the seek
				// bar listeners are attached, so any progress clamping caused by changing max is
				// not delivered to those listeners.
				customCutText9.text = optionsViewModel.primaryMaxLabel
				customCutText8.text = optionsViewModel.primaryMinLabel
				customCutBar1.max = optionsViewModel.primaryMax
				customCutText6.text = optionsViewModel.primaryValueLabel
				customCutText2.text = optionsViewModel.secondaryMaxLabel
				customCutText1.text = optionsViewModel.secondaryMinLabel
				customCutBar2.max = optionsViewModel.secondaryMax
				customCutText4.text = optionsViewModel.tertiaryMaxLabel
				customCutText3.text = optionsViewModel.tertiaryMinLabel
				customCutBar3.max = optionsViewModel.tertiaryMax
				// Every control in the custom cut section, including the header, inputs, bars,
				// switches and buttons, gets a listener constructed with optionsViewState, so user
				// input reaches that setup view rather than the fragment.
				customCutMore.setOnClickListener(k8.a_2(26, optionsViewState))
				customCutInput1.setOnEditorActionListener(controlviews.i_2(optionsViewState))
				customCutInput2.setOnEditorActionListener(controlviews.j_2(optionsViewState))
				customCutBar1.setOnSeekBarChangeListener(controlviews.q_2(optionsViewState))
				customCutSwitch2.setOnCheckedChangeListener(Kk.a_2(optionsViewState, 1))
				customCutSwitch1.setOnCheckedChangeListener(u8.a_2(4, optionsViewState))
				customCutBar2.setOnSeekBarChangeListener(controlviews.r_2(optionsViewState))
				val optionsState = optionsViewModel.state
				// Both observers are registered with optionsViewState as owner, not
				// viewLifecycleOwner, so they follow that setup view's lifecycle, and each state
				// change reaches both of them.
				optionsState.observe(optionsViewState, controlviews.l_2(optionsViewState))
				optionsState.observe(optionsViewState, controlviews.k_2(optionsViewState))
				customCutHeader.setOnClickListener(U7.c_2(24, optionsViewState))
				customCutBar4.max = optionsViewModel.extraMax
				customCutInput3.setOnEditorActionListener(controlviews.h_2(optionsViewState))
				customCutBar3.setOnSeekBarChangeListener(controlviews.n_2(optionsViewState))
				customCutBar4.setOnSeekBarChangeListener(controlviews.o_2(optionsViewState))
				customCutBar5.setOnSeekBarChangeListener(controlviews.p_2(optionsViewState))
				customCutSwitch3.setOnCheckedChangeListener(Mq.b_2(optionsViewState, 1))
				customCutButton5.setOnClickListener(W7.b_2(23, optionsViewState))
				customCutButton2.setOnClickListener(W7.c_2(26, optionsViewState))
				customCutButton3.setOnClickListener(d8.b_2(18, optionsViewState))
				customCutButton4.setOnClickListener(e8.a_2(23, optionsViewState))
				customCutButton1.setOnClickListener(Y7.a_2(24, optionsViewState))

				val plungeSetupViewModel =
					setupViewModels[CutType.PLUNGE_CUT] as Gen2PlungeCutSetupViewModel
				// The plunge cut section is wired like the custom cut section, with every listener
				// constructed with plungeSetupView and that view acting as lifecycle owner.
				val plungeSetupView = PlungeCutSetupView(this, editorViewHolder, plungeSetupViewModel)
				plungeHeader.setOnClickListener(W7.c_2(27, plungeSetupView))
				plungeIcon2.setOnClickListener(f8.a_2(25, plungeSetupView))
				plungeText6.text = plungeSetupViewModel.primaryMaxLabel
				plungeText5.text = plungeSetupViewModel.primaryMinLabel
				plungeBar2.max = plungeSetupViewModel.primaryMax
				plungeIcon1.setOnClickListener(controlviews.E_2(plungeSetupView, 0))
				plungeText3.text = plungeSetupViewModel.secondaryMaxLabel
				plungeText2.text = plungeSetupViewModel.secondaryMinLabel
				// secondaryMax and extraMax are read from the view model once into locals, and
				// those locals supply each assignment to the matching seek bar's max.
				val secondaryMax = plungeSetupViewModel.secondaryMax
				plungeBar1.max = secondaryMax
				val extraMax = plungeSetupViewModel.extraMax
				plungeBar3.max = extraMax
				plungeBar2.setOnSeekBarChangeListener(controlviews.J_2(plungeSetupView))
				plungeBar1.setOnSeekBarChangeListener(controlviews.K_2(plungeSetupView))
				plungeBar1.max = secondaryMax
				plungeInput2.setOnEditorActionListener(kh.r_2(plungeSetupView, 2))
				plungeInput1.setOnEditorActionListener(app.bindings.F_2(plungeSetupView))
				plungeSwitch1.setOnCheckedChangeListener(u8.b_2(plungeSetupView, 4))
				// The plunge state has a single observer, owned by plungeSetupView.
				plungeSetupViewModel.state.observe(plungeSetupView, controlviews.L_2(plungeSetupView))
				plungeMore.setOnClickListener(T7.a_2(22, plungeSetupView))
				plungeBar3.max = extraMax
				plungeInput3.setOnEditorActionListener(app.bindings.G_2(plungeSetupView))
				plungeBar3.setOnSeekBarChangeListener(controlviews.H_2(plungeSetupView))
				plungeBar4.setOnSeekBarChangeListener(controlviews.I_2(plungeSetupView))
				plungeSwitch2.setOnCheckedChangeListener(controlviews.s_2(plungeSetupView, 1))
				plungeButton5.setOnClickListener(T7.d_2(29, plungeSetupView))
				plungeButton2.setOnClickListener(d8.b_2(19, plungeSetupView))
				plungeButton3.setOnClickListener(e8.a_2(24, plungeSetupView))
				plungeButton4.setOnClickListener(Y7.a_2(25, plungeSetupView))
				plungeButton1.setOnClickListener(k8.a_2(27, plungeSetupView))

				val optimizationViewModel =
					setupViewModels[CutType.CUT_OPTIMIZATION] as Gen2CutOptimizationSetupViewModel
				// The cut optimization section is wired like the other two: every listener is
				// constructed with optimizationView, which is also the lifecycle owner.
				val optimizationView =
					CutOptimizationSetupView(this, editorViewHolder, optimizationViewModel)
				optimizationMore.setOnClickListener(g8.a_2(20, optimizationView))
				optimizationArrow.setOnClickListener(T7.a_2(21, optimizationView))
				optimizationExtras.setOnClickListener(T7.b_2(25, optimizationView))
				optimizationSwitch1.setOnCheckedChangeListener(controlviews.s_2(optimizationView, 0))
				optimizationBar1.setOnSeekBarChangeListener(controlviews.y_2(optimizationView))
				optimizationBar2.setOnSeekBarChangeListener(controlviews.z_2(optimizationView))
				val optimizationState = optimizationViewModel.state
				// As in the custom cut section, two observers are registered on the same state,
				// both owned by optimizationView.
				optimizationState.observe(optimizationView, controlviews.v_2(optimizationView))
				optimizationState.observe(optimizationView, controlviews.u_2(optimizationView))
				optimizationOptions.setOnClickListener(T7.d_2(28, optimizationView))
				optimizationInput.setOnEditorActionListener(controlviews.t_2(optimizationView))
				optimizationBar3.setOnSeekBarChangeListener(controlviews.x_2(optimizationView))
				optimizationSwitch2.setOnCheckedChangeListener(uo.a_2(optimizationView, 1))
				optimizationButton5.setOnClickListener(U7.b_2(25, optimizationView))
				optimizationButton2.setOnClickListener(U7.c_2(25, optimizationView))
				optimizationButton3.setOnClickListener(d8.a_2(21, optimizationView))
				optimizationButton4.setOnClickListener(W7.a_2(24, optimizationView))
				optimizationButton1.setOnClickListener(W7.b_2(24, optimizationView))

				// binding is assigned only after every lookup and listener registration has
				// succeeded; a missing view throws before this point and leaves the field
				// unchanged.
				binding = pageLayoutBinding
				// Like the page observers above, this one is tied to the view's lifecycle and goes
				// away with the view.
				controller.stateData.observe(viewLifecycleOwner, n_2(this))
				// Returns pageRoot, the root of pageLayoutBinding.
				return binding?.root
			}
			is RocketLightTool -> {
				// The tool's primaryState is passed to the factory together with the tool, the
				// activity and dateProvider.
				val primaryState = controller.primaryState
				// The factory runs only when no view model exists yet, so recreating the view
				// reuses the earlier view model instead of building a new one.
				if (this.controller == null) {
					this.controller = ControlViewModelFactory.create(requireContext(),
						controller,
						primaryState,
						activity as ToolControlFragmentActivity, dateProvider)
				}
				// The cast holds only if the factory returns a RocketLightControlViewModel for a
				// RocketLightTool and the radius branch did not fill the field first.
				val rocketViewModel = this.controller as RocketLightControlViewModel
				val view = layoutInflater.inflate(2131558848, viewGroup, false)
				val batteryWidget1 = view.requireChild<BatteryStatusWidget>(2131361954)
				val batteryWidget2 = view.requireChild<BatteryStatusWidget>(2131361962)
				view.requireChild<LinearLayout>(2131362943)
				view.requireChild<LinearLayout>(2131362949)
				view.requireChild<LinearLayout>(2131362960)
				val seekBar = view.requireChild<AppCompatSeekBar>(2131363383)
				val lightSwitch = view.requireChild<SwitchCompat>(2131363489)
				val label1 = view.requireChild<TextView>(2131363966)
				val label2 = view.requireChild<TextView>(2131363991)
				// The inflated root is cast to ScrollView for the binding, so the rocket layout's
				// root must be a ScrollView.
				val rocketBinding = RocketLightControlBinding(view as ScrollView, batteryWidget1,
					batteryWidget2, seekBar, lightSwitch, label1, label2)
				// The view object receives the fragment, the binding and the view model, and
				// serves as lifecycle owner for the lightState observer.
				val rocketView = RocketLightControlView(this, rocketBinding, rocketViewModel)
				rocketViewModel.lightState.observe(rocketView, controlviews.U_2(rocketView))
				lightSwitch.setOnCheckedChangeListener(Co.g_2(rocketView, 2))
				// The seek bar is wired through the onStopTrackingTouch extension rather than a
				// full OnSeekBarChangeListener, unlike the bars in the setup sections.
				seekBar.onStopTrackingTouch(controlviews.V_2(rocketView))
				batteryWidget2.setOnClickListener(d8.a_2(23, rocketView))
				batteryWidget1.setOnClickListener(W7.a_2(26, rocketView))
				// Storing the binding lets onDestroyView clear it, as in the other branches.
				binding = rocketBinding
				return binding?.root
			}
			is StandardRadiusLight, is CompactRadiusLight, is LargeRadiusLight -> {
				// All three radius light types share one builder. It sets binding and returns
				// nothing, so the method's final return supplies the root.
				bindSetupView(layoutInflater, viewGroup, controller as RadiusLightTool)
			}
		}
		return binding?.root
	}

	/**
	 * Builds the radius light page. It ensures the shared view model exists, inflates the layout,
	 * binds its views into RadiusLightControlBinding, connects the listeners through a
	 * RadiusLightControlView and stores the binding. controller here is the RadiusLightTool cast
	 * made by the caller.
	 */
	private fun bindSetupView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, controller: RadiusLightTool) {
		val tbPrideTorState = controller.primaryState
		// Uses the same once-only creation as the rocket branch: a view model already in the field
		// is reused.
		if (this.controller == null) {
			this.controller = ControlViewModelFactory.create(requireContext(), controller, tbPrideTorState,
				activity as ToolControlFragmentActivity, dateProvider)
		}
		// The cast assumes the factory returned a RadiusLightControlViewModel for this tool and
		// that no other branch filled the field.
		val dbPrideTorController = this.controller as RadiusLightControlViewModel
		val view = layoutInflater.inflate(2131558847, viewGroup, false)
		val batteryWidget1 = view.requireChild<BatteryStatusWidget>(2131361955)
		val batteryWidget2 = view.requireChild<BatteryStatusWidget>(2131361963)
		val radio1 = view.requireChild<RadioButton>(2131362242)
		val radio2 = view.requireChild<RadioButton>(2131362243)
		val radio3 = view.requireChild<RadioButton>(2131362245)
		val label1 = view.requireChild<TextView>(2131362246)
		val label2 = view.requireChild<TextView>(2131362247)
		val label3 = view.requireChild<TextView>(2131362248)
		val actionButton1 = view.requireChild<Button>(2131362249)
		val radio4 = view.requireChild<RadioButton>(2131362250)
		val radio5 = view.requireChild<RadioButton>(2131362251)
		val actionButton2 = view.requireChild<Button>(2131362252)
		val label4 = view.requireChild<TextView>(2131362253)
		val label5 = view.requireChild<TextView>(2131362254)
		val radio6 = view.requireChild<RadioButton>(2131362255)
		val radio7 = view.requireChild<RadioButton>(2131362256)
		val expansionPanel1 = view.requireChild<ExpansionPanel>(2131362586)
		val expansionPanel2 = view.requireChild<ExpansionPanel>(2131362622)
		view.requireChild<ConstraintLayout>(2131362624)
		view.requireChild<ImageView>(2131362719)
		val label6 = view.requireChild<TextView>(2131363266)
		// The page root is the ScrollView itself, and it becomes the binding's root.
		val scrollRoot = view as ScrollView
		view.requireChild<ConstraintLayout>(2131363358)
		val seekBar = view.requireChild<AppCompatSeekBar>(2131363382)
		val switch1 = view.requireChild<SwitchCompat>(2131363501)
		val switch2 = view.requireChild<SwitchCompat>(2131363502)
		val switch3 = view.requireChild<SwitchCompat>(2131363503)
		view.requireChild<TextView>(2131363556)
		view.requireChild<TextView>(2131363558)
		view.requireChild<TextView>(2131363561)
		view.requireChild<TextView>(2131363562)
		val label7 = view.requireChild<TextView>(2131363563)
		val label8 = view.requireChild<TextView>(2131363564)
		val label9 = view.requireChild<TextView>(2131363565)
		val label10 = view.requireChild<TextView>(2131363566)
		val label11 = view.requireChild<TextView>(2131363567)
		view.requireChild<TextView>(2131363569)
		val label12 = view.requireChild<TextView>(2131363570)
		val label13 = view.requireChild<TextView>(2131363571)
		val label14 = view.requireChild<TextView>(2131363572)
		// The arguments are positional and must follow the order of the binding constructor.
		val radiusBinding = RadiusLightControlBinding(scrollRoot, batteryWidget1, batteryWidget2,
			radio1, radio2, radio3, label1, label2, label3, actionButton1, radio4, radio5,
			actionButton2, label4, label5, radio6, radio7, expansionPanel1, expansionPanel2,
			label6, seekBar, switch1, switch2, switch3, label7, label8, label9, label10, label11,
			label12, label13, label14)
		// The view object holds the binding and view model and is the lifecycle owner for the
		// lightState observer below.
		val specialPurposeViewState = RadiusLightControlView(this, radiusBinding, dbPrideTorController)
		dbPrideTorController.lightState.observe(specialPurposeViewState,
			controlviews.P_2(specialPurposeViewState))

		// Every switch, radio button, label, button, expansion panel and the seek bar below
		// receives a listener constructed with the view object, so user input goes to it rather
		// than to the fragment.
		switch3.setOnCheckedChangeListener(y8.b_2(specialPurposeViewState, 2))
		switch1.setOnCheckedChangeListener(ar.h_2(1, specialPurposeViewState))
		seekBar.onStopTrackingTouch(controlviews.Q_2(specialPurposeViewState))
		expansionPanel1.setOnExpansionPanelExpandedChangeListener(u.u_2(9, specialPurposeViewState))
		label5.setOnClickListener(T7.a_2(23, specialPurposeViewState))
		label14.setOnClickListener(T7.b_2(26, specialPurposeViewState))
		label4.setOnClickListener(T7.c_2(26, specialPurposeViewState))
		label13.setOnClickListener(app.bindings.O_2(specialPurposeViewState, 0))
		actionButton1.setOnClickListener(T7.e_2(25, specialPurposeViewState))
		actionButton2.setOnClickListener(app.bindings.N_2(specialPurposeViewState, 1))
		expansionPanel2.setOnExpansionPanelExpandedChangeListener(Z6.t_2(specialPurposeViewState))
		radio4.setOnClickListener(app.bindings.N_2(specialPurposeViewState, 0))
		radio2.setOnClickListener(U7.b_2(26, specialPurposeViewState))
		radio6.setOnClickListener(U7.c_2(26, specialPurposeViewState))
		radio7.setOnClickListener(d8.a_2(22, specialPurposeViewState))
		radio5.setOnClickListener(W7.a_2(25, specialPurposeViewState))
		radio1.setOnClickListener(W7.b_2(25, specialPurposeViewState))
		radio3.setOnClickListener(W7.c_2(28, specialPurposeViewState))
		label3.setOnClickListener(d8.b_2(20, specialPurposeViewState))
		label11.setOnClickListener(e8.a_2(25, specialPurposeViewState))
		label1.setOnClickListener(Y7.a_2(26, specialPurposeViewState))
		label9.setOnClickListener(f8.a_2(26, specialPurposeViewState))
		label2.setOnClickListener(controlviews.E_2(specialPurposeViewState, 1))
		label10.setOnClickListener(a8.b_2(24, specialPurposeViewState))
		switch2.setOnCheckedChangeListener(u8.a_2(5, specialPurposeViewState))
		// Storing the binding lets onCreateView return its root and onDestroyView clear it.
		binding = radiusBinding
	}

	/**
	 * Undoes what onResume and the callback registered on the ModeController. When the first read
	 * of the lazies saw no ModeController, both hold null and the method does nothing beyond
	 * super.
	 */
	override fun onDestroy() {
		super.onDestroy()
		cutViewModel.value?.let { cutViewModel ->
			val modeController = cutViewModel.modeController
			// Removes the callback's own observer objects from the controller's streams.
			// modeSettings may be null, so its removal is skipped in that case.
			modeController.stateData.removeObserver(cutViewModel.stateObserver)
			cutViewModel.modeSettings?.removeObserver(cutViewModel.modeSettingsObserver)
			modeController.modeUpdates.removeObserver(cutViewModel.modeUpdatesObserver)
			modeController.settingUpdates.removeObserver(cutViewModel.settingUpdatesObserver)
			modeController.statusUpdates.removeObserver(cutViewModel.statusUpdatesObserver)
			// Clears the listener that onResume set on the controller, then calls
			// onListenerCleared, and finally drops the callback's own listener reference.
			modeController.listener = null
			modeController.onListenerCleared()
			cutViewModel.listener = null
		}
		// Each setup view model is released and its updates observer removed from its handler. The
		// handler is cast to SetupModeHandler, so a handler of another type makes the cast throw.
		setupViewModels.value?.let { featureViewModelMap ->
			for (featureViewModel in featureViewModelMap.values) {
				featureViewModel.release()
				(featureViewModel.handler as SetupModeHandler).updates.removeObserver(featureViewModel.updatesObserver)
			}
		}
	}

	/**
	 * Only the binding is cleared; the lazies and the controller field stay, so the next
	 * onCreateView reuses the same view models.
	 */
	override fun onDestroyView() {
		super.onDestroyView()
		binding = null
	}

	/**
	 * Runs on every resume. The callback becomes the controller's listener and is added to
	 * listeners, and each setup view model is resumed; onDestroy later releases them.
	 */
	override fun onResume() {
		super.onResume()
		cutViewModel.value?.run {
			modeController.apply {
				// Inside run the receiver is the ViewModelCallback, and inside apply it is the
				// mode controller, so this@run names the callback.
				listener = this@run
				// addIfAbsent keeps repeated resumes from adding the same callback to listeners
				// more than once.
				listeners.addIfAbsent(this@run)
			}
		}
		setupViewModels.value?.let { featureViewModelMap ->
			for (featureViewModel in featureViewModelMap.values) {
				featureViewModel.resume()
			}
		}
	}

	// Finds a child view the layout needs; a missing one fails the same way generated view bindings do.
	private inline fun <reified T : View> View.requireChild(id: Int): T =
		ViewBindings.findChildViewById<View>(this, id) as T?
			?: throw NullPointerException("Missing required view with ID: " + resources.getResourceName(id))
}
