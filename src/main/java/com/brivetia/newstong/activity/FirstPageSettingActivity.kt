/*
 * An activity for the first-run page setting screen. Opening it stores the first-set flag as "Y"
 * right away, so the flag is saved even if the user only closes the screen. Three checkable menu
 * buttons are kept as a single choice by hand: each handler checks its own button, swaps in its
 * "on" drawable, resets and unchecks the other two, and saves its own fixed genre name as the
 * default through SaveInfo. Next also sets MyApplication.All_Setting_Init before finishing, and
 * close only finishes.
 */
package com.brivetia.newstong.activity

import android.os.Bundle
import com.brivetia.newstong.MyApplication
import com.brivetia.newstong.R
import com.brivetia.newstong.base.BaseActivity
import com.brivetia.newstong.databinding.ActivityFirstpageSettingBinding
import com.brivetia.newstong.util.SaveInfo

class FirstPageSettingActivity : BaseActivity() {
    private val TAG = javaClass.simpleName
    private lateinit var binding: ActivityFirstpageSettingBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityFirstpageSettingBinding.inflate(layoutInflater)
        setContentView(binding.root)

        SaveInfo.set_First_set(this, "Y")

        clickEvent()
    }

    private fun clickEvent() {
        binding.btnClose.setOnClickListener {
            finish()
        }

        binding.btnNext.setOnClickListener {
            MyApplication.All_Setting_Init = true
            finish()

        }

        binding.btnAi.setOnClickListener {
            // isChecked is read inside the click listener, after the compound button has already
            // toggled, so true means this tap checked it.
            val aiChecked: Boolean = binding.btnAi.isChecked()


            if (aiChecked != false) {
                binding.btnAi.setChecked(true)
                binding.btnAi.setButtonDrawable(R.drawable.btn_menu_01_on)
                binding.btnBriefing.setButtonDrawable(R.drawable.btn_menu_02)
                binding.btnNewsbook.setButtonDrawable(R.drawable.btn_menu_03)
                binding.btnBriefing.setChecked(false)
                binding.btnNewsbook.setChecked(false)
                SaveInfo.set_DefaultGenre(this, "AI뉴스")
            } else {
                binding.btnBriefing.setChecked(false)
                binding.btnNewsbook.setChecked(false)
            }
        }

        binding.btnBriefing.setOnClickListener {
            val briefingChecked: Boolean = binding.btnBriefing.isChecked()

            if (briefingChecked != false) {
                binding.btnBriefing.setChecked(true)
                binding.btnBriefing.setButtonDrawable(R.drawable.btn_menu_02_on)
                binding.btnAi.setButtonDrawable(R.drawable.btn_menu_01)
                binding.btnNewsbook.setButtonDrawable(R.drawable.btn_menu_03)
                binding.btnAi.setChecked(false)
                binding.btnNewsbook.setChecked(false)
                SaveInfo.set_DefaultGenre(this, "브리핑")

            } else {
                // As above, unchecking brifing leaves no choice checked and does not touch the
                // stored genre.
                binding.btnAi.setChecked(false)
                binding.btnNewsbook.setChecked(false)
            }


        }
        binding.btnNewsbook.setOnClickListener {
            val newsbookChecked: Boolean = binding.btnNewsbook.isChecked()

            if (newsbookChecked != false) {
                binding.btnNewsbook.setChecked(true)
                binding.btnNewsbook.setButtonDrawable(R.drawable.btn_menu_03_on)
                binding.btnBriefing.setButtonDrawable(R.drawable.btn_menu_02)
                binding.btnAi.setButtonDrawable(R.drawable.btn_menu_01)
                binding.btnAi.setChecked(false)
                binding.btnBriefing.setChecked(false)
                SaveInfo.set_DefaultGenre(this, "뉴스북")

            } else {
                // Same rule for newsbook: the others are unchecked and the drawables are left
                // unchanged.
                binding.btnAi.setChecked(false)
                binding.btnBriefing.setChecked(false)
            }
        }


    }
}
