package com.ralvalia.mymilwaukee.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.camera.view.PreviewView
import androidx.viewbinding.ViewBinding
import com.ralvalia.mymilwaukee.R
import onekey.base.barcode.ScanBarcodeErrorView

/** The view binding of layout fragment_transfer_barcode, as the build tools would generate it. */
class FragmentTransferBarcodeBinding private constructor(
    private val rootView: View,
    val previewView: PreviewView,
    val resultsContainer: View,
    val ivItemImage: ImageView,
    val tvModelNumber: TextView,
    val tvItemDescription: TextView,
    val tvSerialNumber: TextView,
    val tvBarcodeId: TextView,
    val tvKitInfo: TextView,
    val btnAddToCart: Button,
    val ivItemAdded: ImageView,
    val tvItemAdded: TextView,
    val errorControl: ScanBarcodeErrorView,
) : ViewBinding {

    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentTransferBarcodeBinding {
            val root = inflater.inflate(R.layout.fragment_transfer_barcode, parent, attachToParent)
            fun <V : View> find(id: Int): V = root.findViewById(id)!!
            return FragmentTransferBarcodeBinding(root, find(R.id.previewView), find(R.id.resultsContainer), find(R.id.ivItemImage), find(R.id.tvModelNumber), find(R.id.tvItemDescription), find(R.id.tvSerialNumber), find(R.id.tvBarcodeId), find(R.id.tvKitInfo), find(R.id.btnAddToCart), find(R.id.ivItemAdded), find(R.id.tvItemAdded), find(R.id.errorControl))
        }

        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentTransferBarcodeBinding = inflate(inflater, null, false)

        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentTransferBarcodeBinding = inflate(inflater, parent, false)
    }
}
