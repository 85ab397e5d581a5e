/*
 * Loads a user's stored feed preferences from the server, lets them edit the preferences on one
 * screen, and sends the edited values back. When the screen opens, the first request's response
 * pre-checks the boxes and fills in the year through setinitData. The user then edits a group of
 * three gender boxes that allow one choice at most, a birth year chosen in a NumberPicker dialog,
 * and a grid of eleven genre boxes capped at five. Pressing next runs checkData, which validates
 * all three and then calls Server_Send_Settings. That call encodes the boxes as letter codes and,
 * on success, flags the desk "0" category and closes the screen.
 */
package com.brivetia.newstong.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.widget.Toolbar;

import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.Empty_data;
import com.brivetia.newstong.dto.Feed_Return_data;
import com.brivetia.newstong.dto.News_Category;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;
import java.util.Calendar;

/**
 * Relies on setProgressDialog from Base_AppCompatActivity, which is switched on before each
 * request and switched off in every response, failure and exception path below.
 */
public class FeedActivity extends Base_AppCompatActivity {
    public String TAG = "FeedActivity";
    Toolbar toolbar;

    ImageView imageView_Back, imageView_Option = null;

    TextView actionbar_Title, textView_next;
    LinearLayout ll_yearpicker;
    TextView tv_year;

    CheckBox checkBox1, checkBox2, checkBox3;
    CheckBox checkBox11, checkBox12, checkBox13;
    CheckBox checkBox21, checkBox22, checkBox23;
    CheckBox checkBox31, checkBox32, checkBox33;
    CheckBox checkBox41, checkBox42, checkBox43;
    /**
     * Holds the gender letters built by sendGender; it is rebuilt from the boxes on each call, so
     * it never carries stale state between sends.
     */
    String saveGender = "";
    /**
     * Stays empty until the year dialog's OK button or the server's stored value fills it, and is
     * sent as is, so a year shown on screen always matches this field.
     */
    String saveBirthYear = "";
    /**
     * Both checkedJenreCount (plain letters such as "ACK") and sendJenre (comma form such as
     * "A,C,K") overwrite this field, so whichever ran last decides its format.
     */
    String saveJenre = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // init must run before Click_Event because the listeners are attached to the views init
        // looks up. The settings load runs last, so the saved values land on views that are
        // already wired.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed);

        init();
        Click_Event();

        Server_Get_FeedNewsSetting();
    }

    void init() {
        // Cleared on each entry to this screen and set true only after a successful save, so it
        // ends up true only if this visit saved settings.
        MyApplication.is_Refresh = false;

        toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        //====Custom actionbar=========
        View mCustomView = getLayoutInflater().inflate(R.layout.actionbar_title_custom, null);
        TextView title_TextView = (TextView) mCustomView.findViewById(R.id.textView_Title);
        imageView_Option = (ImageView) mCustomView.findViewById(R.id.imageView_Option);
        // The shared custom action bar layout has an option icon that this screen does not use, so
        // it is hidden.
        imageView_Option.setVisibility(View.GONE);

        title_TextView.setText("맞춤 뉴스 설정");

        ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayShowCustomEnabled(true);
        actionBar.setDisplayShowTitleEnabled(false);
        actionBar.setHomeButtonEnabled(false);
        actionBar.setDisplayShowHomeEnabled(false);
        // With the default title and home display turned off, only the inflated custom view shows,
        // stretched to full width and centred.
        getSupportActionBar().setCustomView(mCustomView, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.WRAP_CONTENT, Gravity.CENTER));

        //=============================



        imageView_Back = findViewById(R.id.imageView_Back);
        textView_next = findViewById(R.id.textView_next);
        ll_yearpicker = findViewById(R.id.ll_yearpicker);
        tv_year = findViewById(R.id.tv_year);
        // The three boxes below form the gender group, encoded by sendGender as "A", "M" and "F"
        // in that order.
        checkBox1 = (CheckBox) findViewById(R.id.button1);
        checkBox2 = (CheckBox) findViewById(R.id.button2);
        checkBox3 = (CheckBox) findViewById(R.id.button3);

        // The genre boxes below, in rows 1x to 4x, map in order to the letters A through K in
        // checkedJenreCount, sendJenre and setinitData, so all three must keep the same order.
        checkBox11 = (CheckBox) findViewById(R.id.button11);
        checkBox12 = (CheckBox) findViewById(R.id.button12);
        checkBox13 = (CheckBox) findViewById(R.id.button13);

        checkBox21 = (CheckBox) findViewById(R.id.button21);
        checkBox22 = (CheckBox) findViewById(R.id.button22);
        checkBox23 = (CheckBox) findViewById(R.id.button23);

        checkBox31 = (CheckBox) findViewById(R.id.button31);
        checkBox32 = (CheckBox) findViewById(R.id.button32);
        checkBox33 = (CheckBox) findViewById(R.id.button33);

        checkBox41 = (CheckBox) findViewById(R.id.button41);
        checkBox42 = (CheckBox) findViewById(R.id.button42);
    }

    void Click_Event() {
        // =====1. 성별 =================================

        checkBox1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The click has already flipped the box by the time onClick runs. Checking box 1
                // clears the other two, while unchecking it leaves all three clear, so the group
                // holds zero or one choice.
                if (checkBox1.isChecked()) {
                    checkBox2.setChecked(false);
                    checkBox3.setChecked(false);
                }

                // All three colours are refreshed, not just this one, because the other boxes may
                // have just been unchecked above and would otherwise keep the checked colour.
                checkBox1.setTextColor(checkBox1.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
                checkBox2.setTextColor(checkBox2.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
                checkBox3.setTextColor(checkBox3.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
            }
        });

        checkBox2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as box 1, with box 2 as the one kept.
                if (checkBox2.isChecked()) {
                    checkBox1.setChecked(false);
                    checkBox3.setChecked(false);
                }

                checkBox1.setTextColor(checkBox1.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
                checkBox2.setTextColor(checkBox2.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
                checkBox3.setTextColor(checkBox3.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
            }
        });

        checkBox3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as box 1, with box 3 as the one kept.
                if (checkBox3.isChecked()) {
                    checkBox1.setChecked(false);
                    checkBox2.setChecked(false);
                }

                checkBox1.setTextColor(checkBox1.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
                checkBox2.setTextColor(checkBox2.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
                checkBox3.setTextColor(checkBox3.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
            }
        });

        // =====1. 성별 END =================================
        // =====2. 장르 ====================================
        process_otherCheckBoxEvent();

        // =====2. 장르 END ==================================

        ll_yearpicker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A new dialog is built on each tap, so the picker starts at the default year each
                // time rather than at the last choice.
                showYearDialog();
            }
        });

        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        textView_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkData();
            }
        });
    }

    public void showYearDialog() {
        final Dialog d;
        d = new Dialog(FeedActivity.this);
        d.setTitle("Year Picker");
        d.setContentView(R.layout.year_dialog);

        Calendar mCalendar = Calendar.getInstance();
        // mYear is the default shown: with current year Y it is Y-20. The bounds below give a
        // range of Y-120 to Y. With wrapping off, the wheel stops at both ends.
        int mYear = mCalendar.get(Calendar.YEAR) - 20;

        LinearLayout okLayout = (LinearLayout) d.findViewById(R.id.ll_ok);
        LinearLayout cancelLayout = (LinearLayout) d.findViewById(R.id.ll_cancle);
        final TextView view = (TextView)d.findViewById(R.id.year_text);
        final NumberPicker nopicker = (NumberPicker) d.findViewById(R.id.numberPicker1);

        nopicker.setMaxValue(mYear  + 20 );
        nopicker.setMinValue(mYear - 100);
        nopicker.setWrapSelectorWheel(false);
        nopicker.setValue(mYear);
        // Blocking descendant focus stops the picker's inner text field from taking focus, so
        // values can only be scrolled, not typed.
        nopicker.setDescendantFocusability(NumberPicker.FOCUS_BLOCK_DESCENDANTS); //키보드가 나오지 않게 막음

        okLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The field and the label are set together, which is what lets checkData use the
                // label text to tell whether a year was picked.
                saveBirthYear = Integer.toString(nopicker.getValue());
                tv_year.setText(String.valueOf(nopicker.getValue() + "년 생"));
                d.dismiss();
            }
        });

        cancelLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Cancel leaves saveBirthYear and the label as they were.
                d.dismiss();
            }
        });
        //now that the dialog is set up, it's time to show it
        d.show();
    }

    void checkData() {
        // The checks run in a fixed order: gender, then year, then genres. The first failure shows
        // one message and stops, so the request is sent only when all three pass.
        if (!checkBox1.isChecked() && !checkBox2.isChecked() && !checkBox3.isChecked()) {
            showDialog("성별을 선택해 주세요.");
            return;
        }

        // A year counts as chosen once the label no longer contains this prompt text. The OK
        // button and setinitData are the two places that replace it.
        if (tv_year.getText().toString().contains("태어난 연도를 선택해주세요")) {
            showDialog("태어난 연도를 선택해주세요.");
            return;
        }

        // Each checked genre adds one letter, so length 0 means no genre is selected.
        if (checkedJenreCount().length() == 0) {
            showDialog("선호 장르를 선택해 주세요.");
            return;
        }

        Server_Send_Settings();
    }

    void showDialog(String message) {
        // Builds a one-button notice whose button only dismisses it. It is used for validation
        // errors, the genre limit and send errors.
        new AlertDialog.Builder(this)
                .setTitle("알림")
                .setMessage(message)
                .setNegativeButton("확인", new DialogInterface.OnClickListener() {

                    @Override

                    public void onClick(DialogInterface dialog, int which) {
                        // Closing the dialog leaves the screen as it was, so the user can correct
                        // the input and press next again.
                        dialog.dismiss();
                    }

                })
                .show();
    }

    void process_otherCheckBoxEvent() {
        checkBox11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Runs after the click has toggled the box, so the count already includes it.
                // Selecting a sixth genre makes the length 6, which shows the notice and unchecks
                // the box. Unchecking can never exceed the limit.
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    // The early return skips the colour update, which is correct because the box
                    // is back to unchecked and was never given the checked colour.
                    checkBox11.setChecked(false);
                    return;
                }
                checkBox11.setTextColor(Color.parseColor(checkBox11.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox12.setChecked(false);
                    return;
                }
                checkBox12.setTextColor(Color.parseColor(checkBox12.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox13.setChecked(false);
                    return;
                }
                checkBox13.setTextColor(Color.parseColor(checkBox13.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox21.setChecked(false);
                    return;
                }
                checkBox21.setTextColor(Color.parseColor(checkBox21.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox22.setChecked(false);
                    return;
                }
                checkBox22.setTextColor(Color.parseColor(checkBox22.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox23.setChecked(false);
                    return;
                }
                checkBox23.setTextColor(Color.parseColor(checkBox23.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox31.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox31.setChecked(false);
                    return;
                }
                checkBox31.setTextColor(Color.parseColor(checkBox31.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox32.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox32.setChecked(false);
                    return;
                }
                checkBox32.setTextColor(Color.parseColor(checkBox32.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox33.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox33.setChecked(false);
                    return;
                }
                checkBox33.setTextColor(Color.parseColor(checkBox33.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox41.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox41.setChecked(false);
                    return;
                }
                checkBox41.setTextColor(Color.parseColor(checkBox41.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });

        checkBox42.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (checkedJenreCount().length() > 5) {
                    showDialog("선호 장르는 최대 5개까지 선택 가능합니다.");
                    checkBox42.setChecked(false);
                    return;
                }
                checkBox42.setTextColor(Color.parseColor(checkBox42.isChecked() ? "#2e82e0" : "#9f9f9f"));
            }
        });
    }

    String checkedJenreCount() {
        // Clears the shared field first so the letters reflect only the current box states, one
        // letter per checked box and none repeated. Callers use the string's length as the count
        // of selected genres.
        saveJenre = "";

        if (checkBox11.isChecked()) {
            saveJenre += "A";
        }
        if (checkBox12.isChecked()) {
            saveJenre += "B";
        }
        if (checkBox13.isChecked()) {
            saveJenre += "C";
        }
        if (checkBox21.isChecked()) {
            saveJenre += "D";
        }
        if (checkBox22.isChecked()) {
            saveJenre += "E";
        }
        if (checkBox23.isChecked()) {
            saveJenre += "F";
        }
        if (checkBox31.isChecked()) {
            saveJenre += "G";
        }
        if (checkBox32.isChecked()) {
            saveJenre += "H";
        }
        if (checkBox33.isChecked()) {
            saveJenre += "I";
        }
        if (checkBox41.isChecked()) {
            saveJenre += "J";
        }
        if (checkBox42.isChecked()) {
            saveJenre += "K";
        }

        // Logged on every genre click and every validation, since each calls this method.
        Log.e(TAG, "[jdoe] checkedJenreCount() => [" + saveJenre + "]");
        return saveJenre;
    }

    String sendGender() {
        // Because the group allows one choice at most, the result is "", "A", "M" or "F". The
        // string is empty only if checkData was bypassed.
        saveGender = "";
        if(checkBox1.isChecked()){
            saveGender += "A";
        }
        if(checkBox2.isChecked()){
            saveGender += "M";
        }
        if(checkBox3.isChecked()){
            saveGender += "F";
        }
        Log.e(TAG, "[jdoe] sendGender() => [" + saveGender + "]");
        return saveGender;
    }

    String sendJenre() {
        // Each checked box adds its letter followed by a space. For boxes 11, 13 and 42 this gives
        // "A C K ".
        saveJenre = "";

        if (checkBox11.isChecked()) {
            saveJenre += "A ";
        }
        if (checkBox12.isChecked()) {
            saveJenre += "B ";
        }
        if (checkBox13.isChecked()) {
            saveJenre += "C ";
        }
        if (checkBox21.isChecked()) {
            saveJenre += "D ";
        }
        if (checkBox22.isChecked()) {
            saveJenre += "E ";
        }
        if (checkBox23.isChecked()) {
            saveJenre += "F ";
        }
        if (checkBox31.isChecked()) {
            saveJenre += "G ";
        }
        if (checkBox32.isChecked()) {
            saveJenre += "H ";
        }
        if (checkBox33.isChecked()) {
            saveJenre += "I ";
        }
        if (checkBox41.isChecked()) {
            saveJenre += "J ";
        }
        if (checkBox42.isChecked()) {
            saveJenre += "K ";
        }

        try {
            // Dropping the trailing space and then turning spaces into commas gives "A C K" and
            // then "A,C,K", the same comma format setinitData splits. With nothing checked,
            // substring(0, -1) throws StringIndexOutOfBoundsException, and the catch leaves the
            // empty string in place.
            saveJenre = saveJenre.substring(0, saveJenre.length() - 1);
            saveJenre = saveJenre.replaceAll(" ",",");
        } catch (Exception e) {
            // nothing selected, keep the empty string
        }

        Log.e(TAG, "[jdoe] sendJenre() => [" + saveJenre + "]");
        return saveJenre;
    }

    void Server_Send_Settings() {
        try {
            setProgressDialog(true);

            Log.e(TAG, "[jdoe] Server_Send_Settings() saveBirthYear => [" + saveBirthYear + "]");

            // Java evaluates the arguments left to right: sendGender, then the stored year, then
            // sendJenre. The genre string therefore comes from the boxes as they are at send time,
            // not from earlier validation.
            retrofit2.Call<Empty_data> call = RestfulAdapter.getInstance().sendNewsSettings(SaveInfo.getUser_Id(FeedActivity.this), sendGender(), saveBirthYear, sendJenre());
            // enqueue runs the request off the main thread. Retrofit delivers onResponse and
            // onFailure on the main thread on Android, which is what lets them touch views and
            // dialogs.
            call.enqueue(new retrofit2.Callback<Empty_data>() {
                @Override
                public void onResponse(retrofit2.Call<Empty_data> call, retrofit2.Response<Empty_data> response) {
                    String message = response.message();

                    Log.d(TAG, "Server_Send_Room_Info isSuccessful : " + response.isSuccessful());

                    // Only an HTTP success status counts; the Empty_data body is not inspected.
                    if (response.isSuccessful()) {
                        // Marks the category whose desk id is "0" as the user's feed in the
                        // application-wide category list.
                        String my_news_desk_id = setIsMyFeed("true");

                        // Set only on this success path, so a failed or abandoned save leaves the
                        // flag false, as init set it.
                        MyApplication.is_Refresh = true;
                        // The notice cannot be cancelled, so the only way out is its button, which
                        // finishes the activity once the user has seen the confirmation.
                        new AlertDialog.Builder(FeedActivity.this)
                                .setTitle("알림")
                                .setCancelable(false)
                                .setMessage("맞춤 뉴스 설정이 완료되었습니다.")
                                .setNegativeButton("확인", new DialogInterface.OnClickListener() {

                                    @Override

                                    public void onClick(DialogInterface dialog, int which) {
                                        finish();
                                    }

                                })
                                .show();
                    } else {
                        // On an error status the screen stays open with the user's choices intact,
                        // so pressing next sends again.
                        showDialog("오류가 발생했습니다. 다시 시도해주세요.");
                    }

                    // Runs after either branch, so the progress indicator closes whether or not
                    // the save succeeded.
                    setProgressDialog(false);
                }

                @Override
                public void onFailure(retrofit2.Call<Empty_data> call, Throwable t) {
                    // The failure is logged, the progress dialog closes and an error message is
                    // shown.
                    Log.e(TAG + "_onFailure", "getMessage : " + t.getMessage());
                    // A network or conversion failure gives the same message as an error status,
                    // after the cause is logged.
                    setProgressDialog(false);
                    showDialog("오류가 발생했습니다. 다시 시도해주세요.");
                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
            // Covers an exception thrown while building or queuing the call. The progress
            // indicator is closed, and no message is shown here.
            setProgressDialog(false);
        }
    }

    // desk_id = 0 인 news_category 정보에 isMyFeed = true or false 로 설정해준다
    String setIsMyFeed(String isMyFeed) {
        // The category list belongs to the MyApplication instance, so changes made here are
        // visible to any code reading that same list.
        MyApplication myApp = (MyApplication) getApplication();
        ArrayList<News_Category> news_categories = myApp.getApp_news_Category();

        String retrunDeskId = "";

        // Stops at the first category with desk id "0", so at most one entry is changed. If none
        // matches, nothing changes.
        for (int i = 0; i < news_categories.size(); i++) {
            if (news_categories.get(i).getDeskId().equals("0")) {
                news_categories.get(i).setIsMyFeed(isMyFeed);
                break;
            }
        }

        Log.e(TAG, "[jdoe] isMyFeed = " + retrunDeskId);

        return retrunDeskId.toLowerCase();
    }

    void setinitData(String _gender, String _birthYear, String _genre) {
        Log.e(TAG, "[jdoe] setinitData() gender = [" + _gender + "]");
        Log.e(TAG, "[jdoe] setinitData() birthyear = [" + _birthYear + "]");
        Log.e(TAG, "[jdoe] setinitData() gnere = [" + _genre + "]");


        // Exact matches only, so an empty value or any other code leaves all three gender boxes
        // unchecked. setChecked does not fire the click listeners, which is why the colours are
        // set by hand below.
        if (_gender.equals("A")) {
            checkBox1.setChecked(true);
        }
        if (_gender.equals("M")) {
            checkBox2.setChecked(true);
        }
        if (_gender.equals("F")) {
            checkBox3.setChecked(true);
        }

        checkBox1.setTextColor(checkBox1.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox2.setTextColor(checkBox2.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox3.setTextColor(checkBox3.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));

        // An empty year keeps the prompt text on the label, so checkData will still ask the user
        // to pick a year.
        saveBirthYear = _birthYear;
        if(!saveBirthYear.equals("")) tv_year.setText(saveBirthYear + "년 생");


        // Splits the comma form that sendJenre produces. An empty string splits into one empty
        // token that matches no letter, and unknown letters are skipped.
        String[] arrGenre = _genre.split(",");
        // Programmatic checks bypass the click listeners, so this loop does not enforce the
        // five-genre limit. The stored string alone decides how many boxes start checked.
        for(int i = 0 ; i < arrGenre.length; i++){
            if (arrGenre[i].equals("A")) {
                checkBox11.setChecked(true);
            } else if (arrGenre[i].equals("B")) {
                checkBox12.setChecked(true);
            } else if (arrGenre[i].equals("C")) {
                checkBox13.setChecked(true);
            } else if (arrGenre[i].equals("D")) {
                checkBox21.setChecked(true);
            } else if (arrGenre[i].equals("E")) {
                checkBox22.setChecked(true);
            } else if (arrGenre[i].equals("F")) {
                checkBox23.setChecked(true);
            } else if (arrGenre[i].equals("G")) {
                checkBox31.setChecked(true);
            } else if (arrGenre[i].equals("H")) {
                checkBox32.setChecked(true);
            } else if (arrGenre[i].equals("I")) {
                checkBox33.setChecked(true);
            } else if (arrGenre[i].equals("J")) {
                checkBox41.setChecked(true);
            } else if (arrGenre[i].equals("K")) {
                checkBox42.setChecked(true);
            }
        }

        // Every genre box's colour is recomputed from its final state, as the click listeners
        // would have done.
        checkBox11.setTextColor(checkBox11.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox12.setTextColor(checkBox12.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox13.setTextColor(checkBox13.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox21.setTextColor(checkBox21.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox22.setTextColor(checkBox22.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox23.setTextColor(checkBox23.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox31.setTextColor(checkBox31.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox32.setTextColor(checkBox32.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox33.setTextColor(checkBox33.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox41.setTextColor(checkBox41.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
        checkBox42.setTextColor(checkBox42.isChecked() ? Color.parseColor("#2e82e0") : Color.parseColor("#9f9f9f"));
    }

    void Server_Get_FeedNewsSetting() {
        try {
            setProgressDialog(true);

            // Fetches the stored settings for the user id kept by SaveInfo. It is called once from
            // onCreate.
            retrofit2.Call<Feed_Return_data> call = RestfulAdapter.getInstance().getNewsSettings(SaveInfo.getUser_Id(FeedActivity.this));
            call.enqueue(new retrofit2.Callback<Feed_Return_data>() {
                @Override
                public void onResponse(retrofit2.Call<Feed_Return_data> call, retrofit2.Response<Feed_Return_data> response) {
                    String message = response.message();

                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                    if (response.isSuccessful()) {
                        // Null gender, year or genre values become empty strings, so setinitData
                        // can call equals and split without a null check. Empty values simply
                        // leave the screen unfilled.
                        setinitData(
                                (response.body().getData().getGender() == null) ? "" : response.body().getData().getGender(),
                                (response.body().getData().getBirthyear() == null) ? "" : response.body().getData().getBirthyear(),
                                (response.body().getData().getGenre() == null) ? "" : response.body().getData().getGenre()
                        );
                    } else {
                        // On an error status the screen stays blank but usable, and the user can
                        // still enter and send settings.
                        Toast.makeText(FeedActivity.this, "오류가 발생했습니다.", Toast.LENGTH_SHORT).show();
                    }

                    setProgressDialog(false);
                }

                @Override
                public void onFailure(retrofit2.Call<Feed_Return_data> call, Throwable t) {
                    // The failure's message is shown as a toast and logged, leaving the screen
                    // empty but editable.
                    Toast.makeText(FeedActivity.this, t.getMessage(), Toast.LENGTH_SHORT).show();

                    Log.e(TAG, "getMessage : " + t.getMessage());
                    setProgressDialog(false);
                }
            });
        } catch (Exception e) {
            String message = e.getMessage();
            // Shows the message of an exception thrown while starting the request, then closes the
            // progress indicator so the screen does not stay blocked.
            Toast.makeText(FeedActivity.this, message, Toast.LENGTH_SHORT).show();
            setProgressDialog(false);
        }
    }
}
