/*
 * Terms screen built from the dialog_terms layout that reports whether the user confirmed. The
 * back row only finishes, while the send-message text sets RESULT_OK before finishing, so a caller
 * using startActivityForResult can tell the two apart.
 */
package com.brivetia.newstong.activity_dialog;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.BaseActivity;

public class Dialog_terms extends BaseActivity {
    LinearLayout linearLayout_Back=null;
    TextView textView_Send_Message,textView_Terms;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_terms);
        init();
        Click_Event();
    }
    void init(){
        linearLayout_Back=findViewById(R.id.linearLayout_Back);
        textView_Send_Message=(TextView) findViewById(R.id.textView_Send_Message);
        textView_Terms=(TextView) findViewById(R.id.textView_Terms);
    }
    void Click_Event(){
        linearLayout_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        textView_Send_Message.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setResult has to come before finish; without it the caller gets RESULT_CANCELED,
                // the same as pressing back.
                setResult(RESULT_OK);
                finish();
            }
        });
    }
}
