package com.brivetia.newstong.fragment

/**
 * Web page paths that are appended to BuildConfig.BASE_URL to open a page in the in-app web view.
 */
object Const_WEB_KEY {
    // Finance home page as StockTong builds show it.
    const val WEBVIEW_URL_FINANCE_MAIN = "/mobile/Finance/FinanceMain.aspx"

    // Finance home page in the NewsTong layout.
    const val WEBVIEW_URL_FINANCE_MAIN_NEWSTONG = "/mobile/Finance/FinanceMain.aspx?app=newstong"
}
