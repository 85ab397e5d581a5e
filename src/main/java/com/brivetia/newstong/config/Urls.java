/*
 * Holds the app's server endpoints as public static strings, plus navigation and news-type
 * constants. Each endpoint starts at the production host from its initializer. setServer(boolean)
 * rewrites most of them from one chosen base, and getDomain() returns the same base as chosen by
 * isRealServer. Because the fields are mutable statics read wherever they are used, setServer must
 * run before any code copies a URL into its own variable, or that copy keeps the old host. Several
 * values end in a query key such as "?seq=" and only work once an id is appended.
 */
package com.brivetia.newstong.config;

import android.util.Log;

import com.brivetia.newstong.R;

public class Urls
{
	/**
	 * Defaults to true, so until setServer(false) runs, both the initializers and getDomain()
	 * point at production.
	 */
	public static boolean isRealServer = true;
	
	public static String a_version  = "";


	public static String real = "https://api.chainservice.example:28443";



	public static String WALLET_URL = "https://wallet.walletservice.example";

	/**
	 * Base for most endpoints below. These initializers copy its value once at class load, so a
	 * later change to DOMAIN alone would not move them.
	 */
	public static String DOMAIN = "https://mnew.mediaportal.example:444";
	public static String DOMAIN_WEB = "https://www.mediaportal.example";

	public static String CONFIG_URL = DOMAIN+"/NewsTongSecond/Config.aspx";

	public static String DESK_URL = DOMAIN + "/NewsTongSecond/DeskList2.aspx";
	
	public static String DESK_LIST = DOMAIN + "/NewsTongSecond/deskmedia.aspx";

	public static String DESKING_LIST = DOMAIN + "/NewsTongSecond/DeskPress.aspx";

	public static String DESKING_SHARE =  DOMAIN + "/NewsTongSecond/newstongShareDesk.aspx";

	public static String DESK_RESPONSE = DOMAIN + "/NewsTongSecond/userinfo.aspx";

	public static String DESK_REAL_TIME = DOMAIN+"/NewsTongSecond/deskRealTime.aspx";

	/**
	 * Values ending in "=" are prefixes that callers append an id to; for example,
	 * NOTICE_COUNT_URL + 12 gives ...noticeCount.aspx?seq=12.
	 */
	public static String NOTICE_COUNT_URL = DOMAIN + "/NewsTongSecond/noticeCount.aspx?seq=";

	public static String CONTENT_URL = DOMAIN + "/NewsTongSecond/NewstongContent2.aspx?ntSeq=";

	public static String CONTENT_NEW_URL = DOMAIN + "/NewsTongSecond/NewstongContent2.aspx";

	public static String STATISTICS_URL = DOMAIN + "/NewsTongSecond/AllianceInterest.aspx";


	/**
	 * REGISTER_URL and UNREGISTER_URL are built from SERVER_URL by adding /register.aspx or
	 * /unregister.aspx under /push.
	 */
	public static String SERVER_URL = DOMAIN+"/push";

	public static String REGISTER_URL = SERVER_URL+"/register.aspx";

	public static String UNREGISTER_URL = SERVER_URL+"/unregister.aspx";

	public static String NOTICE_LIST_URL = DOMAIN +"/NewsTongSecond/notice.aspx";

	public static String NOTICE_VIEW_URL = DOMAIN +"/NewsTongSecond/noticeview.aspx?seq=";

	public static String SEARCH_API = DOMAIN+"/NewsTongSecond/SearchNews.aspx";

	public static String NEWS_LIST_API = DOMAIN+"/NewsTongSecond/NewsList.aspx";

	public static String COMMENT_REG = DOMAIN+"/NewsTongSecond/commentReg.aspx";

	public static String COMMENT_LIST = DOMAIN+ "/NewsTongSecond/newstongCommentList.aspx";

	/**
	 * A full address not built from DOMAIN; setServer assigns it the same value for both servers.
	 */
	public static String SHARE_TARGET =  "https://www.mediaportal.example/mobile/NewsViewShare.aspx";

	public static String INVITE_TARGET = DOMAIN+ "/NewsTongSecond/deskShareconfirm.aspx?dseq=";
	public static String SHARE_ACTION_FACEBOOK_END = DOMAIN+"/share_action_facebook_end";
	
	public static String KEYWORD_REG = DOMAIN+"/NewsTongSecond/KeywordReg.aspx";

	public static String KEYWORD_REG2 = DOMAIN+"/NewsTongSecond/KeywordReg2.aspx";

	public static String MY_DESK_WRITE = DOMAIN+"/NewsTongSecond/myDeskWrite.aspx";

	public static String MY_DESK_SETTING = DOMAIN+"/NewsTongSecond/MyDeskSetting.aspx";

	public static String MY_DESK_COMMIT_ITEM = DOMAIN+"/NewsTongSecond/MyDeskAddItem.aspx";
	
	public static String LOGIN_API = DOMAIN+"/NewsTongSecond/Login2.aspx";

	public static String DESK_SHARE_API = DOMAIN+"/NewsTongSecond/deskshareConfirm.aspx?dseq=";

	public static String DESK_SHARE_CONFIRM_OK_API = DOMAIN+"/NewsTongSecond/deskShareconfirmOk.aspx?dseq=";
	
	public static String WIDGET_URL = DOMAIN+"/NewsTongSecond/NewsTongWizzle.aspx";

	public static String PUSH_URL = DOMAIN+ "/NewsTongSecond/pushuser.aspx";

	public static String PUSH_CONFIRM_URL = DOMAIN+"/NewsTongSecond/pushuserComfirm.aspx";

	public static String CARDNEWS_URL = DOMAIN +"/NewsTongSecond/CardNewsView.aspx";

	public static String CHANGE_CATEGORY = DOMAIN +"/NewsTongSecond/AppDesk.aspx";

	public static String FAVORITE_URL = DOMAIN+"/service/FavoriteService.asmx";

	public static String DESKING_URL = DOMAIN+"/service/AppDeskData.asmx";

	public static String LOGIN_SMS_AUTH_URL = DOMAIN+"/NewsTongSecond/UserAuthSms.aspx?oid=";

	public static String UPDATE_TTADDR_URL = DOMAIN+"/NewsTongSecond/getUserinfoAddress.aspx";

	public static String BRIEFING_URL = DOMAIN+ "/NewsTongSecond/NewstongBriefingNew.aspx?ntSeq=";

	public static String NEWSBOOK_DESCRIPTION_URL = DOMAIN + "/NewsTongSecond/newsDescription.aspx?ntSeq=";

	public static String NEWSBOOK_BANNER_URL = DOMAIN+ "/NewsTongSecond/newsTongAd.aspx?action=0";

	public static String RESEACH_URL = DOMAIN + "/Research/";

	public static String NFT_DETAIL_URL =DOMAIN +"/NewsTongSecond/NFTDetail.aspx?ntSeq=";

	public static String NFT_SALE_BASIC_URL = DOMAIN +"/NewsTongSecond/";


	/**
	 * These three fixed addresses, along with NEWSBOOK_BANNER_URL and NEWS_AD_BASE_URL, are not
	 * assigned in setServer, so they keep these values whichever server is chosen.
	 */
	public static String NFT_BUY_TERMS_URL = "http://mnew.mediaportal.example/newstongsecond/Private.html";
	public static String MY_NEWS_BOOK_WRITE_DEV_URL = "https://wtest.mediaportal.example/mobile/NewsWrite.aspx";
	public static String MY_NEWS_BOOK_WRITE_URL = "https://www.mediaportal.example/mobile/NewsWrite.aspx";

	// 뉴스 리듬
	public static String NEWS_RHYTHM_URL = DOMAIN + "/newstongsecond/NewsRhythmList.aspx";

	// 뉴스 뉴스레터 주소
	public static String NEWS_LETTER_URL = DOMAIN_WEB + "/mobile/Set/NewsLetter.aspx";

	// 뉴스레터 구독
	public static String SUBSCRIBE_URL = DOMAIN_WEB + "/mobile/Set/Subscribe.aspx";
	// 뉴스레터 구독취소
	public static String UNSUBSCRIBE_URL = DOMAIN_WEB + "/mobile/Set/SubscribeCancel.aspx";
	// 뉴스레터 추천인 등록
	public static String SUBSCRIBE_RECOMMEND_URL = DOMAIN_WEB + "/mobile/Set/SubscribeRecommend.aspx";
	// 뉴스레터 지난 뉴스보기 url
	public static String NEWS_LETTER_SEQ_URL = DOMAIN_WEB + "/mobile/Set/NewsLetterView.aspx";

	public static String NEWS_AD_BASE_URL = "https://data.adcontent.example";

	/**
	 * Points every endpoint it assigns at the production hosts when the argument is true, or at
	 * the test hosts otherwise. It also records the choice in Urls.isRealServer for getDomain().
	 */
	public static void setServer(boolean isRealServer)
	{
		// DOMAIN 필드 자체는 바꾸지 않고, 선택된 서버 주소로 각 URL만 다시 만든다.
		String domain;
		// The parameter shadows the static field, so the field must be written through
		// Urls.isRealServer, as done here.
		if(isRealServer) {
			Urls.isRealServer = true;
			Urls.DOMAIN_WEB = "https://www.mediaportal.example";
			Urls.WALLET_URL = "https://wallet.walletservice.example";
			domain = "https://mnew.mediaportal.example:444";
		}else{
			Urls.isRealServer = false;
			// The test hosts use plain http for the web and API bases, while the wallet host stays
			// on https.
			Urls.DOMAIN_WEB = "http://wtest.mediaportal.example";
			Urls.WALLET_URL = "https://twallet.walletservice.example";
			domain = "http://dev.mediaportal.example";
		}


		// Every endpoint below except NEWSBOOK_DESCRIPTION_URL and SHARE_TARGET is rebuilt as
		// domain plus the path its initializer uses, so calling with true again restores those
		// initial values.
		Urls.CONFIG_URL =  domain + "/NewsTongSecond/Config.aspx";

		Urls.DESK_URL = domain + "/NewsTongSecond/DeskList2.aspx";

		Urls.DESK_LIST = domain + "/NewsTongSecond/deskmedia.aspx";

		Urls.DESKING_LIST = domain + "/NewsTongSecond/DeskPress.aspx";

		Urls.DESKING_SHARE =  domain + "/NewsTongSecond/newstongShareDesk.aspx";

		Urls.DESK_RESPONSE = domain + "/NewsTongSecond/userinfo.aspx";

		Urls.DESK_REAL_TIME = domain + "/NewsTongSecond/deskRealTime.aspx";

		Urls.NOTICE_COUNT_URL = domain + "/NewsTongSecond/noticeCount.aspx?seq=";

		Urls.CONTENT_URL = domain + "/NewsTongSecond/NewstongContent2.aspx?ntSeq=";

		Urls.CONTENT_NEW_URL = domain + "/NewsTongSecond/NewstongContent2.aspx";

		Urls.STATISTICS_URL = domain + "/NewsTongSecond/AllianceInterest.aspx";


		Urls.SERVER_URL = domain+"/push";

		// Must follow the SERVER_URL assignment above, since it reads the new value of that field.
		Urls.REGISTER_URL = Urls.SERVER_URL+"/register.aspx";

		Urls.UNREGISTER_URL = Urls.SERVER_URL+"/unregister.aspx";

		Urls.NOTICE_LIST_URL = domain +"/NewsTongSecond/notice.aspx";

		Urls.NOTICE_VIEW_URL = domain +"/NewsTongSecond/noticeview.aspx?seq=";

		Urls.SEARCH_API = domain+"/NewsTongSecond/SearchNews.aspx";

		Urls.NEWS_LIST_API = domain+"/NewsTongSecond/NewsList.aspx";

		Urls.COMMENT_REG = domain+"/NewsTongSecond/commentReg.aspx";

		Urls.COMMENT_LIST = domain+ "/NewsTongSecond/newstongCommentList.aspx";

		Urls.SHARE_TARGET =  "https://www.mediaportal.example/mobile/NewsViewShare.aspx";

		Urls.INVITE_TARGET = domain+ "/NewsTongSecond/deskShareconfirm.aspx?dseq=";
		Urls.SHARE_ACTION_FACEBOOK_END = domain+"/share_action_facebook_end";
		
		Urls.KEYWORD_REG = domain+"/NewsTongSecond/KeywordReg.aspx";

		Urls.KEYWORD_REG2 = domain+"/NewsTongSecond/KeywordReg2.aspx";

		Urls.MY_DESK_WRITE = domain+"/NewsTongSecond/myDeskWrite.aspx";

		Urls.MY_DESK_SETTING = domain+"/NewsTongSecond/MyDeskSetting.aspx";

		Urls.MY_DESK_COMMIT_ITEM = domain+"/NewsTongSecond/MyDeskAddItem.aspx";

		Urls.LOGIN_API = domain + "/NewsTongSecond/Login2.aspx";

		Urls.DESK_SHARE_API = domain+"/NewsTongSecond/deskshareConfirm.aspx?dseq=";

		Urls.DESK_SHARE_CONFIRM_OK_API = domain+"/NewsTongSecond/deskShareconfirmOk.aspx?dseq=";

		Urls.WIDGET_URL = domain+"/NewsTongSecond/NewsTongWizzle.aspx";

		Urls.PUSH_URL = domain+ "/NewsTongSecond/pushuser.aspx";

		Urls.PUSH_CONFIRM_URL = domain+"/NewsTongSecond/pushuserComfirm.aspx";

		Urls.CARDNEWS_URL = domain +"/NewsTongSecond/CardNewsView.aspx";

		Urls.CHANGE_CATEGORY = domain +"/NewsTongSecond/AppDesk.aspx";

		Urls.FAVORITE_URL = domain+"/service/FavoriteService.asmx";

		Urls.DESKING_URL = domain+"/service/AppDeskData.asmx";

		Urls.LOGIN_SMS_AUTH_URL = domain+"/NewsTongSecond/UserAuthSms.aspx?oid=";

		Urls.UPDATE_TTADDR_URL = domain+"/NewsTongSecond/getUserinfoAddress.aspx";

		Urls.BRIEFING_URL = domain+ "/NewsTongSecond/NewstongBriefingNew.aspx?ntSeq=";

		// Uses its own http hosts without the port, separate from domain, so for production it
		// differs from its initial DOMAIN-based value.
		if(isRealServer){
			Urls.NEWSBOOK_DESCRIPTION_URL = "http://mnew.mediaportal.example/NewsTongSecond/newsDescription.aspx?ntSeq=";
		} else {
			Urls.NEWSBOOK_DESCRIPTION_URL = "http://dev.mediaportal.example/NewsTongSecond/newsDescription.aspx?ntSeq=";
		}

		Urls.RESEACH_URL = domain + "/Research/";

		Urls.NFT_DETAIL_URL = domain +"/NewsTongSecond/NFTDetail.aspx?ntSeq=";


		// The newsletter addresses after this read DOMAIN_WEB, which was switched at the top, so
		// that assignment has to stay before them.
		Urls.NFT_SALE_BASIC_URL = domain +"/NewsTongSecond/";


		// 뉴스 리듬
		NEWS_RHYTHM_URL = domain + "/newstongsecond/NewsRhythmList.aspx";

		// 뉴스 뉴스레터 주소
		NEWS_LETTER_URL = DOMAIN_WEB + "/mobile/Set/NewsLetter.aspx";
		// 뉴스레터 구독
		SUBSCRIBE_URL = DOMAIN_WEB + "/mobile/Set/Subscribe.aspx";
		// 뉴스레터 구독취소
		UNSUBSCRIBE_URL = DOMAIN_WEB + "/mobile/Set/SubscribeCancel.aspx";
		// 뉴스레터 추천인 등록
		SUBSCRIBE_RECOMMEND_URL = DOMAIN_WEB + "/mobile/Set/SubscribeRecommend.aspx";
		// 뉴스레터 지난 뉴스보기 url
		NEWS_LETTER_SEQ_URL = DOMAIN_WEB + "/mobile/Set/NewsLetterView.aspx";
	}



	/**
	 * Recomputes the base host from isRealServer on each call and logs which server is in use; the
	 * hosts match the ones setServer picks.
	 */
	public static String getDomain(){
		String domain = "";
		if(isRealServer){
			Log.d("서버 url", "실서버");
			domain = "https://mnew.mediaportal.example:444";
		} else {
			Log.d("서버 url", "테스트 서버");
			domain = "http://dev.mediaportal.example";
		}

		return domain;
	}
	
	/**
	 * String resource ids for three navigation items; navigation_type lists their type constants
	 * in the same order.
	 */
	public static int[] navigation_list = 
		{
		 R.string.navigation_newtong,
		 R.string.navigation_mypage,
		 R.string.navigation_repoter,
		};

	/**
	 * The constants are declared further down. The qualified Urls. names are allowed as forward
	 * references, and because they are compile-time constants, their real values are stored here
	 * rather than 0.
	 */
	public static int[] navigation_type =
		{
		 Urls.NAVIGATION_NESTONG,
		 Urls.NAVIGATION_MYPAGE,
		 Urls.NAVIGATION_REPORTER
		};

	public final static int NEWS_RUNNINGTEXT = 1;
	public final static int NEWS_SEARCH = 2;
	public final static int NEWS_MYPAGE = 3;
	public final static int NEWS_CAFFE = 4;
	
	public final static int NAVIGATION_REPORTER = 0;
	public final static int NAVIGATION_NESTONG = 1;
	public final static int NAVIGATION_MYPAGE = 2;

	/**
	 * NAVIGATION_DATA has the value 0, like NAVIGATION_REPORTER, so the two cannot be told apart
	 * by value and cannot both be case labels in one switch.
	 */
	public final static int NAVIGATION_DATA = 0;
	public final static int NAVIGATION_BASENEWS = 3;
	public final static int NAVIGATION_MANYCLICK = 4;
	public final static int NAVIGATION_MANYREPLAY = 5;
	public final static int NAVIGATION_LIVENEWS = 6;
	public final static int NAVIGATION_PHOTHNEWS = 7;
}
