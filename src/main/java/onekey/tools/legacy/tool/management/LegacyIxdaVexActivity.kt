package onekey.tools.legacy.tool.management

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import kotlinx.parcelize.Parcelize
import onekey.data.primitive.Mpbid

/** The legacy tool's screen that the item detail's navigator starts (legacyIxdaVex): only the activity it starts. */
class LegacyIxdaVexActivity : AppCompatActivity()

/** What the item detail's navigator hands LegacyIxdaVexActivity, in its order. */
@Parcelize
data class LegacyIxdaVexParams(val mpbid: Mpbid, val fromItemDetail: Boolean) : Parcelable
