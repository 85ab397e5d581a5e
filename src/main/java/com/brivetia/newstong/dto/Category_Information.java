package com.brivetia.newstong.dto;

/** Per-category information passed to MainFragment.PagerAdapter in fragment/MainFragment.2.kt. */
public class Category_Information {
}
