/*
 * Keeps a test-server flag in the private "newstong2_pref" preferences under "isTestServer", which
 * reads as false when unset. Every write uses commit, which blocks until the value is stored.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.content.SharedPreferences;

public class Configs {

    private Context m_context;
    private SharedPreferences   m_pref = null;

    public Configs(Context ctx) {
        m_context = ctx;
        m_pref = ctx.getSharedPreferences("newstong2_pref", Context.MODE_PRIVATE);
    }

    public boolean GetIsTestServer() {
        return m_pref.getBoolean("isTestServer", false);
    }

    /**
     * Flips the flag and returns its new value. An unset or false flag becomes true and the method
     * returns true; a true flag becomes false and it returns false.
     */
    public boolean SetIsTestServer() {
        boolean ret = false;
        SharedPreferences.Editor editor = m_pref.edit();

        if (!m_pref.getBoolean("isTestServer", false)) {
            editor.putBoolean("isTestServer", true);
            editor.commit();
            ret = true;
        }
        else {
            editor.putBoolean("isTestServer", false);
            editor.commit();
        }

        return ret;
    }

    public void SetRealServer() {
        SharedPreferences.Editor editor = m_pref.edit();
        editor.putBoolean("isTestServer", false);
        editor.commit();
    }
}
