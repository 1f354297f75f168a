package views

import onekey.shared.ui.CircularProfileImage

/** Sets the image that the circular profile image loads, in the setter form that the profile row calls. */
fun CircularProfileImage.setProfileImage(image: String) {
    profileImage = image
}
