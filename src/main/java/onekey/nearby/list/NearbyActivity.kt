/*
 * Hosts the nearby screen: BindingActivity gets its layout from bindingFactory and its
 * initialFragment from the one nearby component registered in NearbyDevicesRegistry. onCreate then
 * sets the bound toolbar as the action bar and shows the up arrow.
 */
package onekey.nearby.list

import android.os.Bundle
import android.view.LayoutInflater
import base.BindingActivity
import databinding.NearbyActivityBinding
import slider.NearbyDevicesRegistry
import navigation.ViewEffect
import nearby.list.NearbyComponent
import nearby.list.NearbyComponentProvider
import nearbyimpl.NearbyComponentImpl

/**
 * Activity that hosts the initial fragment of the nearby component below a toolbar.
 */
class NearbyActivity : BindingActivity<NearbyActivityBinding>() {

    override val bindingFactory: (LayoutInflater) -> NearbyActivityBinding =
        NearbyActivityBinding::inflate

    /**
     * The cast assumes the component is a NearbyComponentImpl; any other NearbyComponent
     * implementation throws ClassCastException here.
     */
    override val initialFragment: ViewEffect
        get() = (component as NearbyComponentImpl).initialFragment

    /**
     * Runs while the activity is constructed; single() throws unless exactly one registered
     * component is a NearbyComponentProvider.
     */
    private val component: NearbyComponent = NearbyDevicesRegistry.components
        .filterIsInstance<NearbyComponentProvider>()
        .single()
        .nearbyComponent()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

}
