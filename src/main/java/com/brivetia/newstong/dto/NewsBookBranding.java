package com.brivetia.newstong.dto;

/** Callback type of the getNewsBookInfo request in fragment/MainFragment.4.kt. */
public class NewsBookBranding {
}
