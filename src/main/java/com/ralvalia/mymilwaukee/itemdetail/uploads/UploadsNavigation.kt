package com.ralvalia.mymilwaukee.itemdetail.uploads

import android.os.Parcelable
import androidx.core.os.bundleOf
import app.nav.core.ClearScreenStackAction
import app.nav.core.FinishActivityEffect
import app.nav.core.FragmentEffect
import app.nav.core.NavigationEffect
import app.nav.core.NavigationEffects
import app.nav.core.addFragment
import com.ralvalia.mymilwaukee.itemdetail.uploads.detail.UploadDetailFragment
import kotlinx.parcelize.Parcelize
import model.Upload
import onekey.base.ui.navigation.results.ResultKeyGroup

/** The item's uploads' ways out: back, and an upload's detail, which reports a change or removal under [UploadDetailResults.OperationResult]. */
interface UploadsNavigation : NavigationEffects {
    override val pop: FragmentEffect get() = ClearScreenStackAction()

    override val finish: NavigationEffect get() = FinishActivityEffect()

    /** The upload's detail (its photo, title, change and delete), by class name through the host's fragment factory. */
    fun uploadDetail(upload: Upload) = FragmentEffect { host ->
        val fragment = host.fragmentFactory.instantiate(UploadDetailFragment::class.java.classLoader!!, UploadDetailFragment::class.java.name)
            as UploadDetailFragment
        fragment.arguments = bundleOf(fragment.BUNDLE_KEY_1.name to upload, fragment.BUNDLE_KEY_2.name to UploadDetailResults.OperationResult)
        host.addFragment(fragment, true)
    }

    sealed class UploadDetailResults<T>(name: String) : ResultKeyGroup<T>(name) {
        @Parcelize
        object OperationResult : UploadDetailResults<UploadDetailResult>("upload detail result")
    }

    /** What the detail did to an upload: its new state ([ResultType.UPDATE]) or its removal. */
    @Parcelize
    data class UploadDetailResult(val resultType: ResultType, val data: Upload) : Parcelable

    enum class ResultType { UPDATE, DELETE }
}
