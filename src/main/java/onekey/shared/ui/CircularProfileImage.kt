/*
 * Shows a round profile picture in one of three forms: an image loaded by Glide from profileImage,
 * two-letter userInitials drawn as text over the background, or defaultImage. Every public
 * property setter stores its value and then re-runs updateImage. updateImage picks the form from
 * the current values, so the result depends only on the final combination, not on the order the
 * properties are set. The layout is inflated and bound in init before any styled attribute is
 * applied, because each setter reaches into binding.
 */
package onekey.shared.ui

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout
import bindings.CircularProfileImageBinding
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import imagecache.ImageCacheStrategies
import imagerequest.ImageRequestOptions
import imagetransform.ImageOptionsTransform
import imagetransform.ImageScaleType
import viewext.setVisible
import viewfinder.ViewFinder
import views.StyleableAttributes

public class CircularProfileImage(
  context: Context,
  attrs: AttributeSet?,
  defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {
  public constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

  /**
   * Applied as equal padding on all four sides, truncated to whole pixels, in the initials and
   * default-image cases; the loaded-image case always uses zero padding. While it is null, the
   * padding stays whatever it was last set to.
   */
  public var defaultImagePadding: Float? = null
    set(value) {
      field = value
      updateImage()
    }

  public var defaultBackground: Drawable? = null
    set(value) {
      field = value
      updateImage()
    }

  public var defaultImage: Drawable? = null
    set(value) {
      field = value
      updateImage()
    }

  public var profileImage: String? = null
    set(value) {
      field = value
      updateImage()
    }

  public var userInitials: String? = null
        set(value) {
          field = value
          updateImage()
        }

  internal var binding: CircularProfileImageBinding

  init {
    val view = LayoutInflater.from(context).inflate(R.layout.circular_profile_image, this, false)
    addView(view)
    val profile = ViewFinder.findChild(view, 2131362857) as AppCompatImageView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362857))
    val tvInitials = ViewFinder.findChild(view, 2131363829) as AppCompatTextView?
      ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363829))
    binding = CircularProfileImageBinding(view as ConstraintLayout, profile, tvInitials)
    // Without attrs none of the properties is set here, so updateImage does not run during
    // construction. With attrs the padding is always assigned (0f when absent), so updateImage
    // runs at least once; the drawables are assigned, and so refresh the view, only when they are
    // declared.
    attrs?.let {
      context.theme.obtainStyledAttributes(
        it, StyleableAttributes.CircularProfileImage, 0, 0
      ).apply {
        getDrawable(0)?.let { background ->
          defaultBackground = background
        }
        getDrawable(1)?.let { image ->
          defaultImage = image
        }
        defaultImagePadding =
          getDimension(2, 0f)
        recycle()
      }
    }
  }

  internal var lastImagePath: String = ""

  private fun updateImage() {
    val imagePath = profileImage.orEmpty()
    val imageText = userInitials.orEmpty()

    // Case choice, e.g. profileImage "" with userInitials "AB" shows the text, while "A" or "ABC"
    // falls through to defaultImage. Any non-empty path wins over initials.
    if (imagePath.isNotEmpty()) {
      // Every branch starts by clearing, which cancels any earlier Glide load on this view so a
      // slow previous request cannot overwrite the new state.
      Glide.with(context).clear(binding.profile)
      lastImagePath = imagePath

      binding.tvInitials.setVisible(false)
      binding.profile.background = defaultBackground
      binding.profile.setPadding(0, 0, 0, 0)
      val request: RequestBuilder<Drawable> = Glide.with(context)
        .load(imagePath)
      // The shared transform options are created once and then reused
      if (ImageRequestOptions.sharedOptions == null) {
        val options = ImageRequestOptions()
          .transform(ImageScaleType.CENTER_INSIDE, ImageOptionsTransform()) as ImageRequestOptions
        options.lock()
        ImageRequestOptions.sharedOptions = options
      }

      request.apply(
        ImageRequestOptions.sharedOptions
          .diskCacheStrategy(ImageCacheStrategies.ALL)
          .finalizeOptions()
      ).into(binding.profile)
    } else if (imageText.length == 2) {
      Glide.with(context).clear(binding.profile)
      binding.tvInitials.setVisible(true)
      binding.tvInitials.text = imageText
      binding.profile.background = defaultBackground
      binding.profile.setImageDrawable(null)

      defaultImagePadding?.let {
        it.toInt().let { padding ->
          binding.profile.setPadding(
            padding,
            padding,
            padding,
            padding
          )
        }
      }
    } else {
      Glide.with(context).clear(binding.profile)
      binding.tvInitials.setVisible(false)
      binding.profile.background = defaultBackground
      binding.profile.setImageDrawable(defaultImage)
      defaultImagePadding?.let {
        it.toInt().let { padding ->
          binding.profile.setPadding(
            padding,
            padding,
            padding,
            padding
          )
        }
      }
    }
  }
}
