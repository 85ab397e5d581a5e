/*
 * Lets the user reorder the saved bottom-menu list by dragging rows up or down, and saves the new
 * order on leaving. The list is loaded from SaveInfo, shown through SettingMenuAdapter, and kept
 * in finalMenuOrder as drags swap items. onBackPressed is reached both from the system back action
 * and from the toolbar arrow. It compares the current list with the stored one and writes it back
 * only when they differ.
 */
package com.brivetia.newstong.activity

import android.os.Bundle
import android.util.Log
import android.widget.ImageView
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.brivetia.newstong.R
import com.brivetia.newstong.adapter.SettingMenuAdapter
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.dto.MenuList
import com.brivetia.newstong.fragment.MainFragment
import com.brivetia.newstong.util.SaveInfo

// RecyclerView를 이용한 아이템 드래그 변경가능한 설정메뉴
class SettingMenu_Activity : BaseActivity() {

    lateinit var touchHelper: ItemTouchHelper
    lateinit var recyclerView: RecyclerView
    lateinit var imageViewBack: ImageView
    /**
     * Holds the order the back handler saves; after each move it is reassigned to the list that
     * swapData returns.
     */
    lateinit var finalMenuOrder : ArrayList<MenuList.Categories>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_setting_menu)

        recyclerView = findViewById(R.id.recycler_view)
        imageViewBack = findViewById(R.id.imageView_Back)
        imageViewBack.setOnClickListener{ onBackPressed() }

        finalMenuOrder = SaveInfo.BottomMenu.get_BottomMenuList(this)
        val adapter = SettingMenuAdapter(finalMenuOrder)

        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context,
            RecyclerView.VERTICAL,
            /*역순 배치 여부*/false)
        recyclerView.adapter = adapter

        // Drag flags are UP and DOWN and swipe flags are 0, so rows can only be dragged vertically
        // and onSwiped is never triggered.
        val touchHelperCallback = object: ItemTouchHelper.SimpleCallback(ItemTouchHelper.UP or ItemTouchHelper.DOWN,/*여기에 LEFT나 RIGHT를 추가하면 좌/우로 swipe가능해짐*/0){
            override fun onMove(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder): Boolean {
                val fromPosition = viewHolder.bindingAdapterPosition
                val toPosition = target.bindingAdapterPosition
                finalMenuOrder = adapter.swapData(fromPosition, toPosition)
                Log.d("배열 포지션","from:$fromPosition, to:$toPosition")
                // Returning true tells ItemTouchHelper the move was applied, so it keeps moving
                // the row into the next slot.
                return true
            }

            override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {}
        }

        touchHelper = ItemTouchHelper(touchHelperCallback)
        touchHelper.attachToRecyclerView(recyclerView)
    }

    override fun onBackPressed() {
        val gson = Gson()
        val currentOrderJson = gson.toJson(finalMenuOrder) // 현재 변경된 배열

        // Read again from storage, so the comparison is made against what is saved rather than
        // against the list held in memory.
        val savedOrderJson = gson.toJson(SaveInfo.BottomMenu.get_BottomMenuList(this)) // 저장된 배열

        // Comparing the Gson text compares items field by field and in order, so dragging a row
        // from 0 to 1 and back yields equal text and nothing is saved.
        if (currentOrderJson != savedOrderJson) {
            // MainFragment.isChangeBottomMenu is raised and the list saved only when the order
            // actually changed.
            MainFragment.isChangeBottomMenu = true
            // 변경된 배열을 저장
            SaveInfo.BottomMenu.set_BottomMenuList(this, finalMenuOrder)
        }

        finish()
        // finish() does not return early, so this log still runs and prints the final order.
        Log.d("저장된 배열", "$finalMenuOrder")
    }
}
