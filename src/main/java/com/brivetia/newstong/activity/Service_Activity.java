/*
 * Shows the app's support screen: a back button, a support-mail link, the company site, the
 * privacy terms and the installed version name. Tapping the version row in quick bursts acts as a
 * hidden switch. Each tap bumps mFlag and posts a one-second delayed message to mHandler, and that
 * message resets mFlag to 0. A pause of more than a second between taps starts the count over. On
 * the sixteenth rapid tap, the server setting in Configs is toggled, a dialog is shown, and
 * App_Exit ends the process so the app restarts with the new setting.
 */
package com.brivetia.newstong.activity;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;

import com.onegravity.rteditor.utils.Configs;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;

public class Service_Activity extends Base_AppCompatActivity {

    LinearLayout linearLayout_SendMail,linearLayout_Version,  linearLayout_Company, linearLayout_Owner, linearLayout_Terms = null;
    ImageView imageView_Back = null;
    TextView textView_Ver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service);

        init();

        Click_Event();
    }

    void init() {
        linearLayout_SendMail = (LinearLayout) findViewById(R.id.linearLayout_SendMail);
        linearLayout_Version = (LinearLayout) findViewById(R.id.linearLayout_Version);
        linearLayout_Company = (LinearLayout) findViewById(R.id.linearLayout_Company);
        linearLayout_Owner = (LinearLayout) findViewById(R.id.linearLayout_Owner);
        linearLayout_Terms = (LinearLayout) findViewById(R.id.linearLayout_Terms);
        imageView_Back = (ImageView) findViewById(R.id.imageView_Back);
        textView_Ver = (TextView) findViewById(R.id.textView_Ver);

        PackageInfo packageInfo = null;
        try {
            // The version name shown on screen comes from the installed package's own info.
            packageInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        int versionCode = packageInfo.versionCode;
        String versionName = packageInfo.versionName;

        textView_Ver.setText(versionName);

        // Any delayed message that arrives, whatever its what value, resets the tap counter to 0.
        mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                mFlag = 0;
            }
        };

        m_config = new Configs(this);

    }

    void Click_Event() {

        imageView_Back.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                finish();

            }
        });

        linearLayout_SendMail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent email = new Intent(Intent.ACTION_SEND);
                // This MIME type limits the chooser to apps that handle mail. If no app can take
                // the intent, the exception is swallowed and nothing happens.
                email.setType("message/rfc822");
                email.putExtra(Intent.EXTRA_EMAIL, new String[]{"support@mailhost.example"});
                email.putExtra(Intent.EXTRA_SUBJECT, "[뉴스통]지원요청 메일을 보냅니다.");
                try {
                    startActivity(Intent.createChooser(email, "지원요청 메일..."));
                } catch (ActivityNotFoundException ex) {

                }
            }
        });

        linearLayout_Company.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.companysite.example"));
                startActivity(intent);

            }
        });

        linearLayout_Terms.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse("http://www.companysite.example/content/private.aspx"));
                startActivity(intent);

            }
        });

        // 테스트용 서버변경
        linearLayout_Version.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap cancels the pending reset posted by the previous tap (whose what equals
                // the current mFlag) before it posts a new one.
                mHandler.removeMessages(mFlag);
                // Taps 1 to 10 only raise the counter. Taps 11 to 15 show a countdown from 5 to 1.
                // Tap 16 finds mFlag at 15 and switches servers.
                if(mFlag < 10) {
                    mFlag = mFlag + 1;
                    mHandler.sendEmptyMessageDelayed(mFlag, 1000);
                } else if(mFlag == 15){

                    String result = "";

                    // The boolean from SetIsTestServer picks which message is shown.
                    if ( m_config.SetIsTestServer()) {
                        result = "테스트서버로 변경되었습니다.";
                    } else {
                        result = "실서버로 변경되었습니다.";
                    }
                    Toast.makeText(Service_Activity.this,result, Toast.LENGTH_SHORT).show();
                    mFlag = 0;

                    new AlertDialog.Builder(Service_Activity.this)
                            .setCancelable(false)
                            .setTitle("알림")
                            .setMessage(result+"\n앱이 강제 종료됩니다. 다시 구동해 주세요.")
                            .setPositiveButton("확인", new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int i) {
                                    dialog.dismiss();
                                    App_Exit();
                                }
                            }).show();
                } else if(mFlag >= 10){
                    String result = "";
                    // Example: at mFlag 12 the toast says 3 more taps, and after taps 13, 14 and
                    // 15 the next tap switches.
                    int resultFlag = 15 - mFlag;

                    result = resultFlag+"번 더 누르시면 서버가 변경됩니다.";

                    Toast.makeText(Service_Activity.this,result, Toast.LENGTH_SHORT).show();
                    mFlag = mFlag + 1;
                    mHandler.sendEmptyMessageDelayed(mFlag, 1000);
                }
            }
        });

    }

    private Handler mHandler;
    private int mFlag = 0;
    private Configs m_config;

    /**
     * finishAffinity closes this task's activities before the process is killed, so the next
     * launch starts fresh and reads the new server setting.
     */
    void App_Exit() {
        ActivityCompat.finishAffinity(this);
        System.runFinalizersOnExit(true);
        android.os.Process.killProcess(android.os.Process.myPid());
        System.exit(0);
    }

}
