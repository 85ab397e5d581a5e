package com.brivetia.newstong.fragment

/**
 * User actions on the main screen's toolbar that MainFragment.adjust_Event reports.
 */
enum class EVENT {
    // The category (news kind) selector was tapped.
    CATEGORY,

    // The drawer menu button was tapped.
    MENU
}
