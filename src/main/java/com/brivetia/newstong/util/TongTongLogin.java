/*
 * Runs a one-ID login: getCheck_OneId reads the saved user id, normalizes and encrypts it, and
 * sends it with the saved user key to the server asynchronously. When the reply's result is "true"
 * it flags the user as a one-ID member and passes the stored id with the returned nickname, image
 * and desk id to getLogin, which saves the profile, resets application flags and reopens
 * MainActivity. getInstance must run first, since getCheck_OneId and getLogin read the context it
 * stores.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.evmetix.alarmtong.AESTemplate.AES256;
import com.brivetia.newstong.MyApplication;
import com.brivetia.newstong.activity.MainActivity;
import com.brivetia.newstong.config.Urls;
import com.brivetia.newstong.dragdrop.TongTongLogin_data;
import com.brivetia.newstong.fragment.MainFragment;
import com.brivetia.newstong.retrofit_server.Research_RestfulAdapter;

import java.net.URLEncoder;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TongTongLogin {
    /**
     * Shared by the static methods and callbacks; set only when getInstance creates the singleton.
     */
    public static Context context;
    private static TongTongLogin instance = null;

    private TongTongLogin(){
    }

    /**
     * Double-checked creation; the context is stored only on the first call, and later calls
     * return the existing instance without replacing it.
     */
    public static TongTongLogin getInstance(Context context){
        if(instance == null){
            synchronized (TongTongLogin.class){
                if(instance == null){
                    instance = new TongTongLogin();
                }
                TongTongLogin.context = context;
            }
        }
        return instance;
    }

    public static void getCheck_OneId(){
        // Without a context the saved id cannot be read nor toasts shown, so the check is skipped.
        if(context == null){
            return;
        }

        try {
            String userid = SaveInfo.getUser_Id(context);

            userid = Utils.changePhoneNumber(userid);
            String Email = AES256.AES_Encode(userid, "<AES_KEY>");
            // URL-encoding keeps characters of the encrypted text from altering the request.
            Email = URLEncoder.encode(Email, "UTF-8");
            Research_RestfulAdapter service = Research_RestfulAdapter.getInstance(Urls.DOMAIN);

            Call<TongTongLogin_data> call = service.getTongTongLogin(Email, SaveInfo.getOneUserKey(context));
            call.enqueue(new Callback<TongTongLogin_data>() {
                @Override
                public void onResponse(Call<TongTongLogin_data> call, Response<TongTongLogin_data> response) {
                    if (response.body() != null) {
                        String result = response.body().getResult();
                        String userNickName = response.body().getNickname();
                        String userImage = response.body().getUserimage();
                        String deskId = response.body().getNow_DeskId();

                        if (result.equals("true")) {
                            SaveInfo.set_OneIdMember(context, "Y");
                            // Uses the stored id and key rather than values from the reply; the
                            // desk id may be null, which getLogin allows.
                            getLogin(SaveInfo.getUser_Id(context),userNickName,SaveInfo.getOneUserKey(context),userImage,deskId);
                        } else {
                            Toast.makeText(context, "로그인에 실패했습니다.", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(context, "네트워크에러 발생, 잠시후 시도하세요.", Toast.LENGTH_SHORT).show();
                    }

                }

                // Transport failures give the network-error toast, like a null body.
                @Override
                public void onFailure(Call<TongTongLogin_data> call, Throwable t) {
                    Toast.makeText(context, "네트워크에러 발생, 잠시후 시도하세요.", Toast.LENGTH_SHORT).show();
                }
            });

        } catch (Exception localException) {
        }

    }


    public static String getOid(String oid) {
        // Hyphens go before trimming, e.g. " ab-cd " becomes " abcd " then "abcd".
        oid = oid.replace("-", "");
        oid = oid.trim();
        return oid;
    }

    public static void getLogin(String id, String nick, String onu, String img, String now_Desk) {

        // now_Desk is not checked, and onu is checked but never saved; if any of the four is null
        // nothing happens.
        if ((id != null) && (nick != null) && (onu != null) && (img != null)) {
            MyApplication.isOpenNews = false;
            // The normalized id is saved as the user id while the unchanged id is kept as the
            // phone number.
            SaveInfo.setUser_Id(context, Utils.changePhoneNumber(id));
            SaveInfo.setUser_Nick(context, nick);
            SaveInfo.setPhonenum(context, id);

            SaveInfo.setUser_Img(context, img);

            SaveInfo.setUser_NicknameCafe(context, nick);

            MainFragment.Companion.setNow_DeskId(now_Desk);

            MyApplication.All_Setting_Init = true;
            MyApplication.isOpenNews = false;
            MyApplication.isStartDesking = false;

            Intent intent = new Intent(context, MainActivity.class);
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and closes activities above
            // it instead of stacking a new one.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP | Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // Set before the launch so the flag is already true when MainActivity starts.
            MainFragment.Companion.setAutoLogin(true);
            context.startActivity(intent);

        }
    }

}
