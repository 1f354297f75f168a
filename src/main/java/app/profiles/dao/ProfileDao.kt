package app.profiles.dao

import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import i2.D_2
import i2.h_2
import i2.u_2
import onekey.tools.moded.profiles.ToolProfileFeature

/**
 * The tool profiles' table of the app's Room [database]; its queries' calls read the rows, the features column
 * holding the profile's features as JSON. Its writes run through the statements that it is made with: [entityDao]
 * inserts one profile, [listDao] a list of them, and [statementPool] sets the status of the profile whose id it is
 * bound to.
 */
class ProfileDao(
    @JvmField val database: u_2,
    moshi: Moshi,
    @JvmField val entityDao: h_2,
    @JvmField val listDao: h_2,
    @JvmField val statementPool: D_2,
) {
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
