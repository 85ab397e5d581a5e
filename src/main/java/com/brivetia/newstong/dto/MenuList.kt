/*
 * Models a menu response: result and code strings plus a list of categories.
 */
package com.brivetia.newstong.dto

data class MenuList(val result: String,val menuList:ArrayList<Categories>, val code: String) {
    data class Categories @JvmOverloads constructor(val menu_icon: String, val menu_name: String,val android_package_name: String="",val android_scheme_name: String="",
                          val ios_scheme_name: String="", val app_store_url: String="",val youtube_type:String="",val youtube_url:String="")
}
