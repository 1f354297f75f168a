package app.profiles.dao

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import i2.u_2
import onekey.tools.moded.profiles.ToolProfileFeature

/**
 * The tool profiles' table of the app's Room [database]; its queries' calls read the rows, the features column
 * holding the profile's features as JSON.
 */
class ProfileDao(@JvmField val database: u_2, moshi: Moshi) {
    private val features = FeatureConverter(moshi)

    /** Reads a features column. */
    class FeatureConverter(moshi: Moshi) {
        private val adapter = moshi.adapter<List<ToolProfileFeature>>(Types.newParameterizedType(List::class.java, ToolProfileFeature::class.java))

        fun convert(json: String?): List<ToolProfileFeature> = json?.let(adapter::fromJson).orEmpty()
    }

    companion object {
        @JvmStatic
        fun featureConverter(dao: ProfileDao): FeatureConverter = dao.features
    }
}
