/*
 * Inflates the stars survey's layout and holds its root, rating bar, comments field and send
 * button, each found by id; getRoot hands back that root.
 */
package surveybinding

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RatingBar
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/** The stars survey's views, as NetworkUserSurveyFragment binds them. */
class NetworkUserSurveyBinding(
    private val rootView: LinearLayout,
    val stars: RatingBar,
    val commentsInput: EditText,
    val send: Button,
) : ViewBinding {
    override fun getRoot() = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): NetworkUserSurveyBinding {
            // The view is inflated unattached so that it is attached at most once, on the next
            // line; a root that is not a LinearLayout makes the cast throw.
            val view = inflater.inflate(R.layout.network_user_survey, parent, false) as LinearLayout
            // When attachToParent is true, parent must not be null or !! throws.
            if (attachToParent) parent!!.addView(view)
            return NetworkUserSurveyBinding(
                view,
                view.findViewById<RatingBar>(R.id.survey_stars)!!,
                view.findViewById<EditText>(R.id.survey_comments)!!,
                view.findViewById<Button>(R.id.survey_send)!!,
            )
        }
    }
}
