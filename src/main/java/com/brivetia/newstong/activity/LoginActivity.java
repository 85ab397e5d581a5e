/*
 * Login screen that sends the entered phone number and password to the server. init binds the
 * toolbar and form views, and it must run before Click_Event, which attaches the listener to a
 * button that init found. A tap reads both fields at that moment and passes them to
 * Server_GetUserInfo. Its asynchronous callback reads the result code from a successful response
 * and logs failures.
 */
package com.brivetia.newstong.activity;

import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.dto.Login_data;
import com.brivetia.newstong.retrofit_server.RestfulAdapter;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LoginActivity extends Base_AppCompatActivity {
    private final String TAG = this.getClass().getSimpleName();
    Toolbar toolbar;
    TextView mTitle;
    TextView subTitle;

    //메인
    EditText phone, password;
    LinearLayout ll_back, ll_login_btn;
    ImageView imageView_back;
    TextView textView_start;
    TextView actionbar_Title;

    CheckBox checkbox_open1, checkbox_open2, checkbox_open3;
    TextView textView_Open1, textView_Open2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        init();
        Click_Event();
    }

    void init(){
        toolbar = findViewById(R.id.app_bar);
        mTitle =  findViewById(R.id.toolbar_title);
        subTitle =   findViewById(R.id.toolbar_subtitle);

        //메인
        phone = findViewById(R.id.phone);
        password = findViewById(R.id.password);
        ll_login_btn = findViewById(R.id.ll_login_btn);

        if (toolbar != null) {
            setSupportActionBar(toolbar);
        }
        toolbar.setNavigationIcon(R.drawable.prev_wh);
        mTitle.setText("로그인");
        subTitle.setVisibility(View.GONE);
    }



    void Click_Event(){
        ll_login_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.e(TAG, "[dev] phone => " + phone.getText().toString());
                // The text is read at tap time, so it includes edits made after the screen opened;
                // empty fields are sent as empty strings.
                Server_GetUserInfo(phone.getText().toString(), password.getText().toString());
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The String parameters shadow the EditText fields of the same names, so inside this method
     * phone and password are the passed values, not the views.
     */
    void Server_GetUserInfo(String phone, String password){
        try{
            // Retrofit sends the request off the main thread and delivers the callbacks back on
            // it.
            RestfulAdapter.getInstance().getUserInfo(phone, password).enqueue(new Callback<Login_data>() {
                @Override
                public void onResponse(Call<Login_data> call, Response<Login_data> response) {
                    String response_msg = response.message();
                    Log.d(TAG, "isSuccessful : " + response.isSuccessful());

                    // Only HTTP 2xx responses are parsed; other statuses are not handled further.
                    if (response.isSuccessful()) {
                        Login_data getLoginData = response.body();
                        if(getLoginData != null){
                            int error_code = getLoginData.getCode();
                        }
                    }
                }

                @Override
                public void onFailure(Call<Login_data> call, Throwable t_error) {
                    // Reached on transport or conversion errors, and the failure is only logged.
                    Log.e(TAG + "_onFailure", "getMessage : " + t_error.getMessage());
                }
            });
        }catch (Exception e){
            String err = e.getMessage();
        }
    }
}
