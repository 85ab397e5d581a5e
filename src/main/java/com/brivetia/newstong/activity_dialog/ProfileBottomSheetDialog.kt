/*
 * Shows a bottom sheet with album, camera and delete rows and passes a tap on any of them to the
 * host through BottomSheetListener. The caller creates it with newInstance, assigns listener and
 * then shows it. onViewCreated points all three rows at one shared click handler, which closes the
 * sheet and calls the matching listener method.
 */
package com.brivetia.newstong.activity_dialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.brivetia.newstong.R

class ProfileBottomSheetDialog : BottomSheetDialogFragment() {
    val TAG = javaClass.simpleName
    /**
     * Must be assigned before any row is tapped, because the click handler reads it without a
     * check and an unset lateinit throws UninitializedPropertyAccessException.
     */
    lateinit var listener: BottomSheetListener

    companion object {
        fun newInstance() = ProfileBottomSheetDialog()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.profile_bottom_sheet_dialog, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        requireView().findViewById<LinearLayout>(R.id.menu_album).setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.menu_camera).setOnClickListener(clickListener)
        requireView().findViewById<LinearLayout>(R.id.menu_delete).setOnClickListener(clickListener)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    /**
     * Dismisses first and then dispatches on the clicked view's id. An id outside the three rows
     * only closes the sheet.
     */
    private val clickListener = View.OnClickListener {
        dismiss()
        when (it.id) {
            R.id.menu_camera -> {
                listener.onClickCamera()
            }
            R.id.menu_album -> {
                listener.onClickAlbum()
            }
            R.id.menu_delete -> {
                listener.onClickDelete()
            }
        }
    }

    interface BottomSheetListener {
        fun onClickCamera()
        fun onClickAlbum()
        fun onClickDelete()
    }
}
