/*
 * Collects the residence part of a research profile and submits it to the research server. Gender,
 * birth year and phone number arrive as intent extras, along with an optional postal code and two
 * address strings; when a postal code is present, the three fields are prefilled. The new-house
 * button forwards only the first three extras to ResearchWebViewHouse. The next area sends the
 * profile with the third field's text and returns to MainActivity on a SUCCESS reply. A
 * non-cancellable progress HUD covers the request and is hidden in both the response and the
 * failure callback.
 */
package com.brivetia.newstong.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.kaopiz.kprogresshud.KProgressHUD;
import com.brivetia.newstong.R;
import com.brivetia.newstong.base.Base_AppCompatActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dto.Research_MainModel;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;
import com.brivetia.newstong.util.Encoding_Decoding;
import com.brivetia.newstong.util.SaveInfo;

import java.util.ArrayList;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResearchProfileHouseActivity extends Base_AppCompatActivity {

    private final String TAG = getClass().getSimpleName();
    private Context mContext;

    @BindView(R.id.et_house1)
    EditText et_house1;
    @BindView(R.id.et_house2)
    EditText et_house2;
    /**
     * Bound as a TextView, not an EditText, to match the cast in the view binding; its text is the
     * only address getNextData sends.
     */
    @BindView(R.id.et_house3)
    TextView et_house3;

    @BindView(R.id.bt_new_house)
    Button bt_new_house;
    @BindView(R.id.imageView_Back)
    ImageView imageView_Back;

    @BindView(R.id.rl_next)
    RelativeLayout rl_next;

    /**
     * Filled from intent extras in onCreate and passed on unchanged; any extra that is absent
     * stays null.
     */
    private String gender, birthyear, cellphone, postalcode, newAddress, oldAdress;
    private KProgressHUD progress;
    private InputMethodManager inputManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_research_house_profile);

        ButterKnife.bind(this);

        mContext = this;

        inputManager = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);

        // The HUD is not cancellable, so the user cannot dismiss it; every request path must call
        // setProgressDialog(false) itself.
        progress = KProgressHUD.create(this)
                .setStyle(KProgressHUD.Style.SPIN_INDETERMINATE)
                .setCancellable(false)
                .setLabel("Please wait");

        gender = getIntent().getStringExtra("gender");
        birthyear = getIntent().getStringExtra("birthyear");
        cellphone = getIntent().getStringExtra("cellphone");
        postalcode = getIntent().getStringExtra("postalcode");
        newAddress = getIntent().getStringExtra("newAddress");
        oldAdress = getIntent().getStringExtra("oldAdress");
        // The fields are prefilled only when a postal code arrived; newAddress and oldAdress are
        // set even if null, and TextView shows null as empty.
        if(!TextUtils.isEmpty(postalcode)){
            et_house1.setText(postalcode);
            et_house2.setText(newAddress);
            et_house3.setText(oldAdress);
        }
    }

    @OnClick({R.id.bt_new_house, R.id.imageView_Back, R.id.rl_next})
    public void onClick(View view) {

        switch (view.getId()) {
            case R.id.bt_new_house:
                // Only gender, birth year and phone are forwarded, and this activity is not
                // finished, so it stays underneath the launched screen.
                Intent intent = new Intent(mContext, ResearchWebViewHouse.class);
                intent.putExtra("gender", gender);
                intent.putExtra("birthyear", birthyear);
                intent.putExtra("cellphone", cellphone);
                mContext.startActivity(intent);
                break;
            case R.id.imageView_Back:

                finish();
                break;
            case R.id.rl_next:
                getNextData();
                break;
        }
    }

    private void getNextData() {


        // Only the third field is read; the postal code sent below is the intent extra, not the
        // text of et_house1.
        String address = et_house3.getText().toString();

        if(TextUtils.isEmpty(address)){
            Toast.makeText(mContext, "거주지 정보가 없습니다.", Toast.LENGTH_SHORT).show();
        }else{


            // The HUD is shown before the request and hidden in whichever callback runs.
            setProgressDialog(true);

            String userId = SaveInfo.getUser_Id(mContext);

            if (!TextUtils.isEmpty(address)) {
                // The address is URL-encoded through Encoding_Decoding; userId, phone, gender,
                // birth year and postal code are passed as stored.
                Research_RestfulAdapter.getInstance(Urls.RESEACH_URL)
                        .getResearch_SendProfile(userId,cellphone,gender,birthyear, Encoding_Decoding.getURLEncode(address),postalcode)
                        .enqueue(new Callback<ArrayList<Research_MainModel>>() {
                            @Override
                            public void onResponse(Call<ArrayList<Research_MainModel>> call, Response<ArrayList<Research_MainModel>> response) {
                                setProgressDialog(false);
                                // A missing or empty body has no server message to show, so the
                                // HTTP status message is shown instead.
                                if(response.body() == null || response.body().isEmpty()){
                                    Toast.makeText(mContext, response.message(), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                                // Only the first element's message decides the outcome, and it
                                // must equal SUCCESS exactly, including case.
                                if(response.body().get(0).getMessage().equals("SUCCESS")){
                                    Toast.makeText(mContext, "거주지등록 완료", Toast.LENGTH_SHORT).show();

                                    // If a MainActivity already runs in the task, CLEAR_TOP closes
                                    // the activities above it, this one included.
                                    Intent intent = new Intent(mContext, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(intent);
                                }else{
                                    Toast.makeText(mContext, response.body().get(0).getMessage(), Toast.LENGTH_SHORT).show();
                                }
                            }

                            @Override
                            public void onFailure(Call<ArrayList<Research_MainModel>> call, Throwable t) {
                                // On a network or conversion failure the throwable's message is
                                // shown, and the user can tap next again to resend.
                                setProgressDialog(false);
                                Toast.makeText(mContext, t.getMessage(), Toast.LENGTH_SHORT).show();
                            }
                        });
            }else{
                setProgressDialog(false);
                Toast.makeText(mContext, "위치를 확인해주세요", Toast.LENGTH_SHORT).show();
            }

        }
    }


    /* 프로그레스 다이얼로그 띄우기 */
    @Override
    public void setProgressDialog(boolean isProgress) {

        // runOnUiThread lets callers on any thread toggle the HUD; the isFinishing check skips
        // both show and dismiss once the activity is closing.
        runOnUiThread(() -> {
            if (!isFinishing()) {
                if (isProgress) {
                    progress.show();
                } else {
                    progress.dismiss();
                }
            }
        });

    }
}
