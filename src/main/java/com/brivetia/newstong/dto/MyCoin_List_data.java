package com.brivetia.newstong.dto;

/** One coin entry; PassTong_Interface.getMyCoinData() returns a list of these. */
public class MyCoin_List_data {
}
