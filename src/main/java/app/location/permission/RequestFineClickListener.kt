/*
 * On each click, passes the delegate's fragment and PermissionAction.Fine to w4_2.p; updateUi
 * attaches it before Q with tracking once background is present.
 */
package app.location.permission

import android.view.View
import android.widget.Button
import com.google.android.gms.internal.mlkit_vision_text_bundled_common.w4_2
import permissions.PermissionAction

class RequestFineClickListener(
    private val view: Button,
    private val delegate: LocationPermissionScreenDelegate
) : View.OnClickListener {
    override fun onClick(view: View) {
        w4_2.p(delegate.fragment, PermissionAction.Fine)
    }
}
