/*
 * Opens a deep link: the activity reads DeepLinkingParams from its intent extras and finds the
 * single registered DeepLinkingActivityComponent to get a view model source. It builds its
 * DeepLinkingActivityViewModel from those params, and that view model supplies the first fragment
 * shown, so the activity holds no navigation logic of its own.
 */
package com.ralvalia.mymilwaukee.deeplinking

import android.view.LayoutInflater
import androidx.activity.viewModels
import observers.BaseActivity
import com.ralvalia.mymilwaukee.databinding.ActivityDeepLinkingBinding
import slider.ComponentHolder
import effect.ViewEffect
import ui.screen.ViewModelHost

class DeepLinkingActivity :
    BaseActivity<ActivityDeepLinkingBinding, DeepLinkingParams>(),
    ViewModelHost<ActivityDeepLinkingBinding, DeepLinkingActivityViewModel, DeepLinkingActivityViewModel.DeepLinkingActivityViewState> {
    override val bindingFactory: (LayoutInflater) -> ActivityDeepLinkingBinding = ActivityDeepLinkingBinding::inflate

    // Reads the params from the intent extras stored under BUNDLE_KEY.
    val params: DeepLinkingParams by lazy {
        val extras = intent.extras
        val value: Any? = if (extras != null) {
            val key = BUNDLE_KEY.key
            // simpleName here is always "DeepLinkingParams", so only the else branch matches: the
            // value is read as a Parcelable, and a Serializable under the same key is tried if
            // that is null.
            when (DeepLinkingParams::class.simpleName) {
                "String" -> extras.getString(key)
                "BooleanArray" -> extras.getBooleanArray(key)
                "CharArray" -> extras.getCharArray(key)
                "ByteArray" -> extras.getByteArray(key)
                "Int" -> extras.getInt(key)
                "Char" -> extras.getChar(key)
                "Long" -> extras.getLong(key)
                "DoubleArray" -> extras.getDoubleArray(key)
                "Float" -> extras.getFloat(key)
                "Short" -> extras.getShort(key)
                "IntArray" -> extras.getIntArray(key)
                "FloatArray" -> extras.getFloatArray(key)
                "Boolean" -> extras.getBoolean(key)
                "CharSequence" -> extras.getCharSequence(key)
                "Double" -> extras.getDouble(key)
                "LongArray" -> extras.getLongArray(key)
                else -> extras.getParcelable<DeepLinkingParams>(key) ?: extras.getSerializable(key)
            }
        } else {
            null
        }
        // A missing extras bundle, a missing key, or a value of another type all end here with
        // IllegalStateException.
        value as? DeepLinkingParams ?: throw IllegalStateException("Bundle does not contain key: $BUNDLE_KEY")
    }

    /**
     * Evaluated when the activity object is constructed; single() throws unless exactly one
     * DeepLinkingActivityComponent is registered.
     */
    val viewModelSource: DeepLinkingActivityViewModel.Source =
        ComponentHolder.components
            .filterIsInstance<DeepLinkingActivityComponent>()
            .single()
            .deepLinkingActivityViewModelSource

    /**
     * The factory lambda, and with it the lazy params lookup, runs only when no view model is
     * stored yet for this activity, such as on first launch.
     */
    override val viewModel: DeepLinkingActivityViewModel by viewModels { viewModelSource.create(params) }

    override val initialFragment: ViewEffect
        get() = viewModel.initialFragment

    override fun onViewModelInitialized() {}
}
