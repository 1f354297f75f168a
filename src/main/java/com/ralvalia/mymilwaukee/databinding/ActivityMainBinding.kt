/*
 * Holds the root of the activity_main layout and ten buttons found in it by id. inflate creates
 * the root with no parent. The constructor looks up each button at once, so a layout lacking any
 * of these ids makes construction throw.
 */
package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R

/**
 * The view binding of layout activity_main, as the build tools would generate it.
 */
class ActivityMainBinding private constructor(private val rootView: View) : ViewBinding {

    /**
     * These fields are set in declaration order while the constructor runs. Each !! turns a
     * missing id into an immediate NullPointerException rather than a null seen later.
     */
    val mainTools: Button = rootView.findViewById<Button>(R.id.main_tools)!!
    val mainFavorites: Button = rootView.findViewById<Button>(R.id.main_favorites)!!
    val mainCategories: Button = rootView.findViewById<Button>(R.id.main_categories)!!
    val mainDivisions: Button = rootView.findViewById<Button>(R.id.main_divisions)!!
    val mainKits: Button = rootView.findViewById<Button>(R.id.main_kits)!!
    val mainManufacturers: Button = rootView.findViewById<Button>(R.id.main_manufacturers)!!
    val mainPlaces: Button = rootView.findViewById<Button>(R.id.main_places)!!
    val mainSettings: Button = rootView.findViewById<Button>(R.id.main_settings)!!
    val mainSearchResults: Button = rootView.findViewById<Button>(R.id.main_search_results)!!
    val mainRecentItems: Button = rootView.findViewById<Button>(R.id.main_recent_items)!!

    override fun getRoot(): View = rootView

    companion object {
        /**
         * A null parent with attach false gives the root no layout params from a parent, so
         * whoever attaches the root supplies them.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater): ActivityMainBinding =
            ActivityMainBinding(inflater.inflate(R.layout.activity_main, null, false))
    }
}
