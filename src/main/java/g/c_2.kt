package g

/** AppCompat's activity, under the shrunk name that the add flow's list of tools nearby casts its activity to. */
typealias c_2 = androidx.appcompat.app.AppCompatActivity
