/*
 * Dagger factory whose get returns a new SignOffStatusMoshiAdapter on each call.
 */
package transfer.signoff.model

import dagger.internal.Factory
import onekey.people.transfer.sign.off.data.SignOffStatusMoshiAdapter

object SignOffStatusMoshiAdapterFactory : Factory<SignOffStatusMoshiAdapter> {
    override fun get() = SignOffStatusMoshiAdapter()
}
