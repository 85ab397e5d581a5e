package com.brivetia.newstong.dragdrop

//로그인시 받아오는 데이터 규격
data class TongTongLogin_data(
    var userkey :String= "",
    var result :String="",
    var nickname :String="",
    var code :String="",
    var userimage:String="",
    var message:String? =null,
    var Now_DeskId :String =""
)
