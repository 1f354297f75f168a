/*
 * Opens the item detail screen: getIntent packs an ItemDetailParams into the intent extras, and
 * the activity later reads params back from its extras, passes them to a view model source found
 * in NearbyDevicesRegistry, and asks the view model for the first fragment. The registry lookups
 * run while the activity is being constructed, but params and viewModel are resolved lazily on
 * first use.
 */
package com.ralvalia.mymilwaukee.itemdetail

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.LayoutInflater
import androidx.activity.viewModels
import bundle.BundleBuilder
import com.ralvalia.mymilwaukee.databinding.ActivityItemDetailBinding
import effects.ViewEffect
import observers.BaseActivity
import registry.NearbyDevicesRegistry
import ui.screen.ViewModelHost

class ItemDetailActivity : BaseActivity<ActivityItemDetailBinding, InventoryItemViewModelParams>(),
    ViewModelHost<ActivityItemDetailBinding, ItemDetailActivityViewModel, ItemDetailActivityViewModel.ItemDetailViewState> {

    companion object {
        /**
         * The id is wrapped in ItemDetailParams, which is Parcelable, so it is stored as a
         * parcelable under a key built from this class's fully qualified name.
         */
        fun getIntent(context: Context, inventoryItemId: Int): Intent {
            val itemDetailParams = ItemDetailParams(inventoryItemId)

            return Intent(context, ItemDetailActivity::class.java).apply {
                putExtras(BundleBuilder.build(("bundle key for " + ItemDetailActivity::class.java.name) to itemDetailParams))
            }
        }
    }

    /**
     * single() throws unless the registry holds exactly one ItemDetailActivityComponent, and since
     * this is a property initializer the registry must be filled before the activity is
     * constructed.
     */
    val navigation: ItemDetailActivityNavigation =
        NearbyDevicesRegistry.components.filterIsInstance<ItemDetailActivityComponent>().single()
            .itemDetailActivityNavigation

    val viewModelSource: ItemDetailActivityViewModel.Source =
        NearbyDevicesRegistry.components.filterIsInstance<ItemDetailActivityComponent>().single()
            .itemDetailActivityViewModelSource

    // Created by the injected source with this screen's params.
    override val viewModel: ItemDetailActivityViewModel by viewModels { viewModelSource.create(params) }

    override val bindingFactory: (LayoutInflater) -> ActivityItemDetailBinding =
        { ActivityItemDetailBinding.inflate(it) }

    /**
     * Reading this forces the view model, and with it params, to be created.
     */
    override val initialFragment: ViewEffect
        get() = viewModel.initialFragment

    override fun onViewModelInitialized() {}

    // Reads the params from the intent extras stored under BUNDLE_KEY.
    val params: InventoryItemViewModelParams by lazy {
        val extras = intent.extras
        val value: Any? = if (extras != null) {
            val key = BUNDLE_KEY.key
            // InventoryItemViewModelParams matches none of the listed simple names, so the else
            // branch runs, trying the parcelable entry first and the serializable one only when
            // that is null.
            when (InventoryItemViewModelParams::class.simpleName) {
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
                else -> extras.getParcelable<Parcelable>(key) as InventoryItemViewModelParams?
                    ?: extras.getSerializable(key)
            }
        } else {
            null
        }
        // A missing extras bundle, an absent key or a value of another type all end here as an
        // IllegalStateException.
        value as? InventoryItemViewModelParams
            ?: throw IllegalStateException("Bundle does not contain key: $BUNDLE_KEY")
    }
}
