/*
 * Reads and writes the "isTestServer" boolean in the private "newstong2_pref" preferences,
 * treating an unset value as false. SetIsTestServer flips the stored value and returns the new
 * one. SetRealServer forces it to false. Both write synchronously with commit.
 */
package com.onegravity.rteditor.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class Configs {
    private Context m_context = null;
    private SharedPreferences m_pref = null;	
	
	public Configs(Context context) 
	{
		m_context = context;
		m_pref = context.getSharedPreferences("newstong2_pref", Context.MODE_PRIVATE);
	}

	public boolean GetIsTestServer()
	{
        return m_pref.getBoolean("isTestServer", false);
	}	

	public boolean SetIsTestServer()
	{
		SharedPreferences.Editor spfe = m_pref.edit();
		boolean isTestServer = m_pref.getBoolean("isTestServer", false);
		
		if( isTestServer == false )
		{
			spfe.putBoolean("isTestServer", true);
			spfe.commit();
			return true;
		}
		else 
		{ 
			spfe.putBoolean("isTestServer", false);
			spfe.commit();
			return false;
		}
	}
	
	public void SetRealServer()
	{
		SharedPreferences.Editor pref = m_pref.edit();
		pref.putBoolean("isTestServer", false);
		pref.commit();
	}
}
