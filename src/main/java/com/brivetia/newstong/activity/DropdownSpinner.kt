/*
 * A text view that acts as a dropdown: tapping it opens a popup list built from two parallel
 * arrays set by setData, where index i of values pairs with index i of names. Picking a row shows
 * that name, records the paired value, saves the name as the default genre through SaveInfo,
 * notifies onItemChangedListener and closes the popup. While the popup is open the background
 * switches to the open drawable, and the dismiss listener switches it back. The adapter counts
 * rows from values but draws names at the same position.
 */
package com.brivetia.newstong.activity

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.ListView
import android.widget.PopupWindow
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import com.brivetia.newstong.R
import com.brivetia.newstong.util.DataTypeUtil
import com.brivetia.newstong.util.SaveInfo

class DropdownSpinner(context: Context, attrs: AttributeSet) : AppCompatTextView(context, attrs) {

    private val TAG = "DropdownSpinner"
    val xmlns: String = "http://schemas.android.example/apk/res/android"

    interface OnItemChangedListener {
        fun onItemChanged(spinner: DropdownSpinner, position: Int)
    }

    var onItemChangedListener: OnItemChangedListener? = null

    private var names: Array<String>? = null
    private var values: Array<String>? = null

    private var selectedValue: String = ""
    fun getValue(): String = selectedValue
    /**
     * Finds value in values and shows the name at the same index, e.g. values ["a","b"] with names
     * ["A","B"] makes setValue("b") show "B". If no value matches, selectedValue still changes but
     * the text is left as it was. This needs setData to have set both arrays.
     */
    fun setValue(value: String) {
        selectedValue = value
        for ((index, string) in values!!.withIndex()) {
            if (string == value) {
                setText(names!![index])
                break
            }
        }
    }

    private var dropdownItems: PopupWindow? = null
    var list: ListView? = null
    var tv_cancel: TextView? = null
    var tv_manage: TextView? = null
    var tv_finish: TextView? = null

    init {
        setBackground(R.drawable.combo_01_n)
        isClickable = true
        setOnClickListener {
            dropdownItems()
        }
    }

    // Changes the background resource while keeping the current padding
    fun setBackground(res: Int) {
        // Padding is saved first because setBackgroundResource can replace it with the new
        // drawable's padding.
        val dpadding_left = getPaddingLeft()
        val dpadding_top = getPaddingTop()
        val dpadding_right = getPaddingRight()
        val dpadding_bottom = getPaddingBottom()
        setBackgroundResource(res)
        setPadding(dpadding_left, dpadding_top, dpadding_right, dpadding_bottom)
    }

    fun setData(values: Array<String>?, names: Array<String>?) {
        this.values = values
        this.names = names
    }

    private fun dropdownItems() {
        val _names = names
        val _values = values
        // Until setData has given both arrays, a tap does nothing and the background stays closed.
        if (_names == null || _values == null) {
            return
        }

        setBackground(R.drawable.combo_02_t_n)
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val viewGroup = inflater.inflate(R.layout.dropdown_spinner, null)

        tv_cancel = viewGroup.findViewById<View>(R.id.tv_cancel) as TextView
        tv_cancel!!.setOnClickListener(mOnClicked)
        tv_manage = viewGroup.findViewById<View>(R.id.tv_manage) as TextView
        tv_manage!!.setOnClickListener(mOnClicked)
        tv_finish = viewGroup.findViewById<View>(R.id.tv_finish) as TextView
        tv_finish!!.setOnClickListener(mOnClicked)

        list = viewGroup.findViewById<View>(R.id.list) as ListView

        // The row count comes from values, and getView reads names by the same position, so names
        // needs at least as many entries as values.
        list!!.adapter = DropdownItemAdapter(context, 0, _values)


        // Each tap inflates a new view tree and popup, and the field keeps only the latest one,
        // which the button and row handlers dismiss.
        dropdownItems = PopupWindow(
            viewGroup,
            /* width = */ ViewGroup.LayoutParams.MATCH_PARENT,
            /* height = */ ViewGroup.LayoutParams.WRAP_CONTENT
        )
        val popup = dropdownItems!!
        // Outside touches and focus let the popup close without a button, and closing still runs
        // the dismiss listener that restores the closed background.
        popup.isOutsideTouchable = true
        popup.isFocusable = true
        popup.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        popup.setOnDismissListener {
            setBackground(R.drawable.combo_01_n)
        }
        // Style 0 shows and hides the popup with no animation.
        popup.setAnimationStyle(0)
        popup.showAsDropDown(this, 0, 0)
    }

    private val mOnClicked = View.OnClickListener { v ->
        Log.e(TAG, "mOnClicked : onClick() => " +v.id)
        // Cancel and finish both only dismiss, so neither one changes the selection, and manage
        // does nothing.
        when (v.getId()) {
            R.id.tv_cancel -> {
                dropdownItems!!.dismiss()
            }

            R.id.tv_manage -> Unit
            R.id.tv_finish -> {
                dropdownItems!!.dismiss()
            }
            else -> {
                v.getId()
            }

        }
    }

    inner class DropdownItemAdapter(context: Context?, resource: Int, objects: Array<String>?) :
        ArrayAdapter<String>(
            context!!,
            resource,
            objects!!
        ) {

        /**
         * Recycled rows are reused. The row height is reset to 40dp in pixels and the text is
         * reset on every bind.
         */
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            var rowView = convertView
            val spinner = this@DropdownSpinner
            if (rowView == null) {
                val inflater =
                    context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                rowView = inflater.inflate(R.layout.dropdown_spinner_item, null);
            }
            val item = rowView!!.findViewById<View>(R.id.item) as TextView
            item.height =
                DataTypeUtil.convertDpToPixelInt(spinner.resources, 40f)
            item.text = names!![position]
            // A new listener is set on each bind and replaces the one a recycled row had, so it
            // always uses the current position.
            item.setOnClickListener {
                // Only the tapped row is highlighted, just before the popup closes.
                item.setBackgroundResource(R.drawable.combo_02_m_p)
                item.setTextColor(Color.parseColor("#ffffff"))
                spinner.text = names!![position]
                spinner.selectedValue = values!![position]
                SaveInfo.set_DefaultGenre(context, names!![position])
                spinner.onItemChangedListener!!.onItemChanged(spinner, position)
                spinner.dropdownItems!!.dismiss()
            }

            return rowView


        }
    }
}
