/*
 * Inflates the shared ActivityBinding for the kit detail screen.
 */
package onekey.kits.activity

import android.view.LayoutInflater
import databinding.ActivityBinding

internal object KitDetailBindingFactory : (LayoutInflater) -> ActivityBinding {
    override fun invoke(inflater: LayoutInflater) = ActivityBinding.inflate(inflater)
}
