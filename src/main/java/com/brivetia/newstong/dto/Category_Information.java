package com.brivetia.newstong.dto;

/** Per-category information kept by MainFragment.PagerAdapter in fragment/MainFragment.kt. */
public class Category_Information {
}
