package onekey.legal.legalagreements

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Whose legal agreements the agreements screen shows, and whether that account is signed in already. */
@Parcelize
data class LegalAgreementsParams(val email: String, val signedIn: Boolean) : Parcelable
