/*
 * Static helpers for news screens: date strings to milliseconds, relative and short date labels,
 * whitespace stripping, and SpannableStringBuilder builders that style a title, and in some cases
 * a body, with sizes, colours and typefaces from resources and MyApplication. getTimeAgo hands
 * anything a day or older to Year_Now. Search_News_Content runs the body through Text_Modify
 * before finding matches so highlight offsets fit the shown text. A connectivity check and two
 * lookups from a provider key to a label or list index complete the set. The builders read R
 * resources and MyApplication.getApp() on every call.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.BackgroundColorSpan;
import android.text.style.ForegroundColorSpan;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class New_Utils {

	private static String TAG= New_Utils.class.getSimpleName();


	private static final int SECOND_MILLIS = 1000;
	private static final int MINUTE_MILLIS = 60 * SECOND_MILLIS;
	private static final int HOUR_MILLIS = 60 * MINUTE_MILLIS;
	private static final int DAY_MILLIS = 24 * HOUR_MILLIS;

	/*
	 * 시간을 millisecond로 변경
	 */
	public static long Change_Millis(String datetime) {
		// Input must use only '-', ':' and spaces as separators; once these are removed the 14
		// digits must fit yyyyMMddHHmmss, read in the device's default time zone.
		Date date = null;
		datetime = datetime.replaceAll("-", "");
		datetime = datetime.replaceAll(":", "");
		datetime = datetime.replaceAll(" ", "");
		SimpleDateFormat formatter = new SimpleDateFormat("yyyyMMddHHmmss");
		try {
			date = formatter.parse(datetime);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return date.getTime();

	}

	/**
	 * Example: 125 minutes ago is 7,500,000 ms, past the 90-minute branch and under 24 hours, so
	 * it gives 7,500,000 / 3,600,000 = 2 with the hours suffix; 24 hours or older goes to
	 * Year_Now.
	 */
	public static String getTimeAgo(long time) {
		try {
			// Example for the seconds check below: 1,500,000,000 is under 10^12, so it becomes
			// 1,500,000,000,000 ms.
			final long now = System.currentTimeMillis();
			// values below this are taken as seconds
			if (time < 1000000000000L) time *= 1000;
			// Future times and non-positive values get the same label as anything under a minute
			// old.
			if (time > now || time <= 0) return "지금";

			final long diff = now - time;
			if (diff < MINUTE_MILLIS) {
				return "지금";
			} else if (diff < 2 * MINUTE_MILLIS) {
				return "1 분전";
			} else if (diff < 50 * MINUTE_MILLIS) {
				// Integer division floors, so 49 minutes 59 seconds still shows 49; from 50 up to
				// 89 minutes the fixed one-hour label applies.
				return diff / MINUTE_MILLIS + " 분전";
			} else if (diff < 90 * MINUTE_MILLIS) {
				return "1 시간 전";
			} else if (diff < 24 * HOUR_MILLIS) {
				return diff / HOUR_MILLIS + " 시간 전";
			} else if (diff < 48 * HOUR_MILLIS) {
				return Year_Now(time,now);
			}else {
				return Year_Now(time,now);
			}
		} catch (Exception e) {

			e.getMessage();
			return"";
		}
	}



	/**
	 * Formats both times as yyyy-MM-dd in the default time zone and returns MM.dd when the years
	 * match, otherwise yy.MM.dd from characters 2 to 9.
	 */
	public static String Year_Now(long time, long now){
		try{
			Date currentDate= new Date(now); 
			Date date = new Date(time);
			SimpleDateFormat sdformat = new SimpleDateFormat("yyyy-MM-dd");

			String currentDay = sdformat.format(currentDate);
			String day = sdformat.format(date);

			if(currentDay.substring(0, 4).equals(day.substring(0, 4))){
				return day.substring(5,10).replace("-", ".");
			}else{
				return day.substring(2,10).replace("-", ".");
			}

		}catch(Exception e){
			e.getMessage();
			return "";
		}

	}

	/**
	 * Current device time as yyyy.MM.dd HH:mm:ss in the default time zone.
	 */
	public static String Now_Time(){

		try{
			long now = System.currentTimeMillis(); 
			Date date = new Date(now);

			SimpleDateFormat sdfNow = new SimpleDateFormat("yyyy.MM.dd HH:mm:ss"); 
			String strDate = sdfNow.format(date); 

			return strDate;
		}catch(Exception e){
			e.getMessage();
		}
		return "";

	}

	/**
	 * Line breaks and tabs are removed without a space in their place, so the words on either side
	 * join and the text can only get shorter.
	 */
	public static String Text_Modify(String text) {
		text = text.replace("\n", "");
		text = text.replace("\r", "");
		text = text.replace("\t", "");

		return text;
	}


	/**
	 * Three spans cover the whole title: the news_title_noimg pixel size, the News_TitleText
	 * colour and the typeface from getmTypefaceBold().
	 */
	public static SpannableStringBuilder News_Content_Noimg(Context mContext,String title, String content) {
		SpannableStringBuilder result = null;
		String core_title = "";
		String core_content = "";
		
		try{
			// core_title stays empty unless title has text, and the styled builder is made from
			// core_title, not title.
			if (TextUtils.isEmpty(title)){
				title = core_title;
			}else{
				core_title = title;
			}
			if (TextUtils.isEmpty(content)){
				content = core_content;
			}

			final SpannableStringBuilder sb = new SpannableStringBuilder(core_title);

			sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.news_title_noimg)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.News_TitleText)),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new CustomTypefaceSpan("",MyApplication.getApp().getmTypefaceBold()),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			// Longer bodies are cut to their first 170 characters, so 300 becomes 170 while 169 or
			// fewer stay as they are.
			if(!TextUtils.isEmpty(content)){
				if(content.length() > 169){
					content = content.substring(0, 170);
				}
			}

			final SpannableStringBuilder sb3 = new SpannableStringBuilder(core_content);
			final SpannableStringBuilder sb4 = new SpannableStringBuilder(core_content);

			// sb is appended to in place, so result, sb and the returned value are one builder.
			result = sb.append(sb3);
			return result.append(sb4);

		}catch(Exception e){
			e.getMessage();
		}
		return result.append("");

	}

	/**
	 * Same as News_Content_Noimg except that the title size comes from news_title.
	 */
	public static SpannableStringBuilder News_Content(Context mContext,String title, String content) {
		SpannableStringBuilder result = null;
		String core_title = "";
		String core_content = "";
		
		try{
			if (TextUtils.isEmpty(title)){
				title = core_title;
			}else{
				core_title = title;
			}
			if (TextUtils.isEmpty(content)){
				content = core_content;
			}

			final SpannableStringBuilder sb = new SpannableStringBuilder(core_title);

			sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.news_title)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.News_TitleText)),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new CustomTypefaceSpan("",MyApplication.getApp().getmTypefaceBold()),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			if(!TextUtils.isEmpty(content)){
				if(content.length() > 169){
					content = content.substring(0, 170);
				}
			}

			final SpannableStringBuilder sb3 = new SpannableStringBuilder(core_content);
			final SpannableStringBuilder sb4 = new SpannableStringBuilder(core_content);

			result = sb.append(sb3);
			return result.append(sb4);

		}catch(Exception e){
			e.getMessage();
		}
		return result.append("");

	}

	/**
	 * Same as News_Content_Noimg, with big choosing news_title_newsbook_big over
	 * news_title_newsbook for the title size.
	 */
	public static SpannableStringBuilder News_Content_newsbook(Context mContext,String title, String content,boolean big) {
		SpannableStringBuilder result = null;
		String core_title = "";
		String core_content = "";
		
		try{
			if (TextUtils.isEmpty(title)){
				title = core_title;
			}else{
				core_title = title;
			}
			if (TextUtils.isEmpty(content)){
				content = core_content;
			}

			final SpannableStringBuilder sb = new SpannableStringBuilder(core_title);

			sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(big == false ? R.dimen.news_title_newsbook : R.dimen.news_title_newsbook_big)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.News_TitleText)),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new CustomTypefaceSpan("",MyApplication.getApp().getmTypefaceBold()),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			if(!TextUtils.isEmpty(content)){
				if(content.length() > 169){
					content = content.substring(0, 170);
				}
			}

			final SpannableStringBuilder sb3 = new SpannableStringBuilder(core_content);
			final SpannableStringBuilder sb4 = new SpannableStringBuilder(core_content);

			result = sb.append(sb3);
			return result.append(sb4);

		}catch(Exception e){
			e.getMessage();
		}
		return result.append("");

	}

	/**
	 * The title gets the news_title size, News_TitleText colour and getmTypefaceBold() typeface;
	 * the body gets the news_description size, News_BaseText colour and getmTypefaceLigt()
	 * typeface, and here it is not cut to 170 characters.
	 */
	public static SpannableStringBuilder News_Content_description(Context mContext,String title, String content) {
		SpannableStringBuilder result = null;
		String core_title = "";
		String core_content = "";
		try{
			if (TextUtils.isEmpty(title)){
				title = core_title;
			}else{
				core_title = title;
			}
			if (TextUtils.isEmpty(content)){
				content = core_content;
			}

			final SpannableStringBuilder sb = new SpannableStringBuilder(core_title);

			sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.news_title)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.News_TitleText)),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new CustomTypefaceSpan("",MyApplication.getApp().getmTypefaceBold()),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			final SpannableStringBuilder sb3 = new SpannableStringBuilder(content);

			sb3.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.news_description)), 0, sb3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb3.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.News_BaseText)),0, sb3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb3.setSpan(new CustomTypefaceSpan("",MyApplication.getApp().getmTypefaceLigt()),0, sb3.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


			// A space and line break at 20 px put the body on its own line with a gap that does
			// not follow the title size.
			final SpannableStringBuilder spacer = new SpannableStringBuilder(" \n");
			spacer.setSpan(new AbsoluteSizeSpan(20), 0, spacer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  

			// Appending a Spanned keeps its spans, so the spacer and body styles carry into
			// result.
			result = sb.append(spacer);
			return result.append(sb3);

		}catch(Exception e){
			e.getMessage();
		}
		return result.append("");

	}


	/**
	 * Marks every match of each user_query term in the title and body with the search_back
	 * background; empty terms are skipped, and the body is cut to 170 characters and put through
	 * Text_Modify before matching.
	 */
	public static SpannableStringBuilder Search_News_Content(Context mContext,String title, String content, String[] user_query) {
		SpannableStringBuilder result = null;

		String core_title = "";
		String core_content = "";

		try{

			if (TextUtils.isEmpty(title)){
				title = core_title;
			}else{
				core_title = title;
			}
			if (TextUtils.isEmpty(content)){
				content = core_content;
			}

			if(!TextUtils.isEmpty(content)){
				if(content.length() > 169){
					content = content.substring(0, 170);
				}
			}


			HashMap<Integer, ArrayList<Integer>> search_title = new HashMap<Integer, ArrayList<Integer>>();
			for(int i =0; i< user_query.length;i++){
				search_title.put(i,new ArrayList<Integer>());
				// After a hit at p the search goes on from p+1, so overlapping hits count: the
				// term "aa" in "aaaa" gives starts 0, 1 and 2.
				int p = TextUtils.isEmpty(user_query[i]) ? -1 : title.indexOf(user_query[i]);
				while(p>-1){
					// indexOf from p returns p itself, because p is already a match start.
					search_title.get(i).add(title.indexOf(user_query[i],p));
					p++;
					p= title.indexOf(user_query[i],p);
				}
			}

			// Stripping comes before the search so that the positions index the same text sb2 is
			// built from.
			content = Text_Modify(content);
			HashMap<Integer, ArrayList<Integer>> search_content = new HashMap<Integer, ArrayList<Integer>>();
			for(int i =0; i< user_query.length;i++){
				search_content.put(i,new ArrayList<Integer>());
				int p = TextUtils.isEmpty(user_query[i]) ? -1 : content.indexOf(user_query[i]);
				while(p>-1){
					search_content.get(i).add(content.indexOf(user_query[i],p));
					p++;
					p= content.indexOf(user_query[i],p);
				}
			}

			// core_title equals title whenever title has text, so the title positions apply to sb.
			final SpannableStringBuilder sb = new SpannableStringBuilder(core_title);

			sb.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.news_title)), 0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.News_TitleText)),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb.setSpan(new CustomTypefaceSpan("",MyApplication.getApp().getmTypeface()),0, sb.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);


			for(int i = 0 ; i < user_query.length; i++){
				for(int j=0;j<search_title.get(i).size();j++){
					int start = search_title.get(i).get(j);
					// Each span runs from a match start for the term's length; spans of different
					// terms may overlap.
					sb.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.search_back)),start,start+(user_query[i].length()),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

			final SpannableStringBuilder sb2 = new SpannableStringBuilder(content);

			sb2.setSpan(new AbsoluteSizeSpan(mContext.getResources().getDimensionPixelSize(R.dimen.news_summary)), 0, sb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb2.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.News_BaseText)),0, sb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
			sb2.setSpan(new CustomTypefaceSpan("",MyApplication.getApp().getmTypefaceLigt()),0, sb2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

			for(int i = 0 ; i < user_query.length; i++){
				for(int j=0;j<search_content.get(i).size();j++){
					int start = search_content.get(i).get(j);
					sb2.setSpan(new BackgroundColorSpan(mContext.getResources().getColor(R.color.search_back)),start,start+(user_query[i].length()),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
				}
			}

			final SpannableStringBuilder spacer = new SpannableStringBuilder(" \n");
			spacer.setSpan(new AbsoluteSizeSpan(20), 0, spacer.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);  

			result = sb.append(spacer);
			return result.append(sb2);

		}catch(Exception e){
			e.getMessage();
		}
		// If anything throws before result is set, a null user_query included, an empty builder is
		// returned.
		return result == null ? new SpannableStringBuilder("") : result.append("");

	}

	/**
	 * True only when the active network is Wi-Fi or mobile and is connected or connecting; no
	 * active network, or any other type, gives false.
	 */
	public static boolean NetWork_Check(Context context) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
		if(activeNetInfo != null){

			if(activeNetInfo.getType() == ConnectivityManager.TYPE_WIFI && activeNetInfo.isConnectedOrConnecting()){
				return true;
			}else if(activeNetInfo.getType() == ConnectivityManager.TYPE_MOBILE && activeNetInfo.isConnectedOrConnecting()){
				return true;
			}else{
				return false;
			}

		}else{
			return false;
		}
	}
	
	/**
	 * Unknown keys get the same label as "default"; the key must not be null, since equals is
	 * called on it.
	 */
	public static String set_SubTitle(String mProviceType) {
		String subtitle = "메인";
		if(mProviceType.equals("default")) {
			subtitle = "메인";
		} else if(mProviceType.equals("comment")) {
			subtitle = "댓글";
		} else if(mProviceType.equals("popular")) {
			subtitle = "인기";
		} else if(mProviceType.equals("spot")) {
			subtitle = "실시간";
		} else if(mProviceType.equals("photo")) {
			subtitle = "포토";
		}
		
		return subtitle;
	}
		
	/**
	 * Unknown keys give 0, like "default"; the order differs from set_SubTitle's checks, with
	 * popular at 1 and comment at 2.
	 */
	public static int DialogSelect_order(String mProvice) {
		int num = 0;
		if(mProvice.equals("default")) {
			num = 0;
		} else if(mProvice.equals("popular")) {
			num = 1;
		} else if(mProvice.equals("comment")) {
			num = 2;
		} else if(mProvice.equals("spot")) {
			num = 3;
		} else if(mProvice.equals("photo")) {
			num = 4;
		}
		return num;
	}

}
