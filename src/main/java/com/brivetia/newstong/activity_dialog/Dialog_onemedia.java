/*
 * Screen built from the dialog_onemedia layout, offering a back row and five text options.
 * onCreate inflates the layout, then init looks up each view and stores it in a field, then
 * Click_Event attaches listeners to those fields. Tapping the back row finishes the activity and
 * returns to whatever launched it.
 */
package com.brivetia.newstong.activity_dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.BaseActivity;

public class Dialog_onemedia extends BaseActivity {
    LinearLayout linearLayout_Back=null;
    TextView textView_Subscrib_Request,textView_Profile_Url,textView_Send_Message
            ,textView_Send_Profile_Message,textView_Notice_Set;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_onemedia);
        // init must run after setContentView, since findViewById searches the inflated layout and
        // would find nothing before it exists.
        init();
        // Click_Event must come after init, because the view fields start null and calling
        // setOnClickListener on them first would throw a NullPointerException.
        Click_Event();
    }
    void init(){
        linearLayout_Back=findViewById(R.id.linearLayout_Back);
        textView_Subscrib_Request=(TextView) findViewById(R.id.textView_Subscrib_Request);
        textView_Profile_Url=(TextView) findViewById(R.id.textView_Profile_Url);
        textView_Send_Message=(TextView) findViewById(R.id.textView_Send_Message);
        textView_Send_Profile_Message=(TextView) findViewById(R.id.textView_Send_Profile_Message);
        textView_Notice_Set=(TextView) findViewById(R.id.textView_Notice_Set);
    }
    void Click_Event(){
        // Finishing here sets no result, so a caller that started this screen for a result
        // receives RESULT_CANCELED.
        linearLayout_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textView_Subscrib_Request.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        textView_Profile_Url.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        textView_Send_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        textView_Send_Profile_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        textView_Notice_Set.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
    }

}
