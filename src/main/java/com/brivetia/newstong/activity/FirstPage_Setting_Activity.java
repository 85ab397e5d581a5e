/*
 * Sets up a first-run screen where the user picks one of three news categories as the default.
 * After ButterKnife binding, the three checkboxes act as a single-choice group. Checking a box
 * unchecks the others, swaps the button drawables so only that box shows its highlighted image,
 * and persists its genre string through SaveInfo. The close button only finishes the activity,
 * while the next button also sets two application-wide flags first.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.util.SaveInfo;

public class FirstPage_Setting_Activity extends Base_AppCompatActivity {
    // Debugging
    private final String TAG = getClass().getSimpleName();
    /**
     * Kept as the activity itself so the checked-change handler can pass it to SaveInfo.
     */
    private Context mContext;
    @BindView(R.id.btn_close)
	ImageView btn_close;
    @BindView(R.id.btn_ai)
	CheckBox btn_ai;
    @BindView(R.id.btn_briefing)
	CheckBox btn_briefing;
    @BindView(R.id.btn_newsbook)
	CheckBox btn_newsbook;
    @BindView(R.id.btn_next)
	TextView btn_next;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_firstpage_setting);
		// Must run after setContentView and before any field is used, since it fills the view
		// fields and attaches the click and checked listeners.
		ButterKnife.bind(this);
		mContext = this;
		// Marks first setup as done as soon as the screen opens, so the flag is stored even if the
		// user leaves via close without choosing.
		SaveInfo.set_First_set(this, "Y");

	}
	
	// ================================================================================
	// #. CheckBox 버튼 클릭
	// ================================================================================
    @OnCheckedChanged({ R.id.btn_ai, R.id.btn_briefing, R.id.btn_newsbook})
    public void checkedChanged(CompoundButton button, boolean checked) {
        // Calling setChecked on another box re-enters this method for that box, because the
        // listener also fires on programmatic changes. When tapping AI unchecks Briefing, the
        // nested call sees checked false, finds AI already checked and does nothing more.
        switch (button.getId()) {
            case R.id.btn_ai:
                if(checked) {		// AI뉴스 선택
                    btn_briefing.setChecked(false);
                    btn_newsbook.setChecked(false);
                    btn_ai.setChecked(true);
        			btn_ai.setButtonDrawable(R.drawable.btn_menu_01_on);
        			btn_briefing.setButtonDrawable(R.drawable.btn_menu_02);
        			btn_newsbook.setButtonDrawable(R.drawable.btn_menu_03);
                    SaveInfo.set_DefaultJenre(mContext, "AI\ub274\uc2a4");
                }else if(!btn_briefing.isChecked() && !btn_newsbook.isChecked()){
                    btn_ai.setChecked(true);
                }
                break;
            case R.id.btn_briefing:
                if(checked) {		// 브리핑 선택
                    btn_ai.setChecked(false);
                    btn_newsbook.setChecked(false);
                    btn_briefing.setChecked(true);
        			btn_briefing.setButtonDrawable(R.drawable.btn_menu_02_on);
        			btn_ai.setButtonDrawable(R.drawable.btn_menu_01);
        			btn_newsbook.setButtonDrawable(R.drawable.btn_menu_03);
                    SaveInfo.set_DefaultJenre(mContext, "\ube0c\ub9ac\ud551");
                }else if(!btn_ai.isChecked() && !btn_newsbook.isChecked()){
                    btn_briefing.setChecked(true);
                }
                break;
            case R.id.btn_newsbook:
                if(checked) {		// 뉴스북 선택
                    btn_ai.setChecked(false);
                    btn_briefing.setChecked(false);
                    btn_newsbook.setChecked(true);
                    btn_newsbook.setButtonDrawable(R.drawable.btn_menu_03_on);
                    btn_briefing.setButtonDrawable(R.drawable.btn_menu_02);
                    btn_ai.setButtonDrawable(R.drawable.btn_menu_01);
                    SaveInfo.set_DefaultJenre(mContext, "\ub274\uc2a4\ubd81");
                }else if(!btn_ai.isChecked() && !btn_briefing.isChecked()){
                    btn_newsbook.setChecked(true);
                }
                break;
        }
    }

	// ================================================================================
	// #. 클릭 이벤트처리
	// ================================================================================
	@OnClick({ R.id.btn_close, R.id.btn_next})
	public void onClick(View btn) {
		switch (btn.getId()) {
		case R.id.btn_close:
			finish();
			break;
		case R.id.btn_next:
            // Only this path sets these flags; the close button finishes without touching them.
            MyApplication.All_Setting_Init = true;
			MyApplication.is_Refresh = false;
			finish();
			break;
		}
	}
	
	
}
