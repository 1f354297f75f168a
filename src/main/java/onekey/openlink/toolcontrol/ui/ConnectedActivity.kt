package onekey.openlink.toolcontrol.ui

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import kotlinx.parcelize.Parcelize
import onekey.data.primitive.Mpbid

/** The connected tool's screen that the item detail's navigator starts (evnoRelRoute): only the activity it starts. */
class ConnectedActivity : AppCompatActivity()

/** What the item detail's navigator hands ConnectedActivity, in its order. */
@Parcelize
data class ConnectedParams(val mpbid: Mpbid, val showAppBar: Boolean, val fromItemDetail: Boolean) : Parcelable
