/*
 * Hosts the pending-invite screen: it finds a PendingInviteComponent through the device registry,
 * reads an InvitationStatusResponse from the launching intent's extras and passes it to the
 * component to get the initial screen effect. The extras are read lazily, so the intent is touched
 * only when initialFragment is first read.
 */
package onekey.people.invite.pendinginvite

import android.view.LayoutInflater
import observers.BaseActivity
import components.NearbyDevicesRegistry
import databinding.PendingInviteBinding
import invites.ComponentProvider
import invites.PendingInviteComponent
import onekey.account.data.InvitationStatusResponse
import screen.ViewEffect

class PendingInviteActivity :
    BaseActivity<PendingInviteBinding, InvitationStatusResponse>() {

    /**
     * Resolved when the activity is constructed; first() throws NoSuchElementException if no
     * registered component is a ComponentProvider.
     */
    private val component: PendingInviteComponent =
        NearbyDevicesRegistry.components.filterIsInstance<ComponentProvider>()
            .first().provideComponent()

    /**
     * Computed once on first access and cached for the activity's lifetime.
     */
    private val extras by lazy {
        val bundle = intent.extras
        // Reads the extra by the type's simple name, falling back to Parcelable or Serializable
        val value: Any? = if (bundle != null) {
            val key = BUNDLE_KEY.name
            // With InvitationStatusResponse as the type, no primitive or array name matches, so
            // lookup reaches the else branch, trying Parcelable first and then Serializable.
            when (InvitationStatusResponse::class.simpleName) {
                "String" -> bundle.getString(key)
                "CharSequence" -> bundle.getCharSequence(key)
                "Int" -> bundle.getInt(key)
                "Long" -> bundle.getLong(key)
                "Short" -> bundle.getShort(key)
                "Float" -> bundle.getFloat(key)
                "Double" -> bundle.getDouble(key)
                "Boolean" -> bundle.getBoolean(key)
                "Char" -> bundle.getChar(key)
                "IntArray" -> bundle.getIntArray(key)
                "LongArray" -> bundle.getLongArray(key)
                "FloatArray" -> bundle.getFloatArray(key)
                "DoubleArray" -> bundle.getDoubleArray(key)
                "BooleanArray" -> bundle.getBooleanArray(key)
                "CharArray" -> bundle.getCharArray(key)
                "ByteArray" -> bundle.getByteArray(key)
                else -> bundle.getParcelable<InvitationStatusResponse>(key) ?: bundle.getSerializable(key)
            }
        } else {
            null
        }
        // A null bundle, an absent key or a value of another type all end here in
        // IllegalStateException.
        value as? InvitationStatusResponse
            ?: throw IllegalStateException("Bundle does not contain key: $BUNDLE_KEY")
    }

    override val bindingFactory: (LayoutInflater) -> PendingInviteBinding =
        { PendingInviteBinding.inflate(it) }

    /**
     * A getter, not a stored value: each read calls pendingInviteScreen again with the same cached
     * extras.
     */
    override val initialFragment: ViewEffect
        get() = component.pendingInviteScreen(extras)
}
