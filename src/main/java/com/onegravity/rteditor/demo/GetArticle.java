/*
 * Fetches one article by its sequence number on a background thread and stores its images locally.
 * doInBackground posts the request, parses the JSON reply into the item passed as the first
 * parameter, and rewrites every image src in the content to a downloaded file path. The filled
 * item is returned and also kept in getArticle, and the passed object is changed in place.
 * onPostExecute only logs the result, so callers read it from the item or the field. The result is
 * null when the reply is empty, the message is not SUCCESS, or parsing fails.
 */
package com.onegravity.rteditor.demo;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.google.firebase.perf.network.FirebasePerfUrlConnection;
import com.onegravity.rteditor.config.Urls;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.protocol.HTTP;
import org.apache.http.util.EntityUtils;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;

public class GetArticle extends AsyncTask<ItemData.ListOfArticle, Void, ItemData.ListOfArticle> {
    private Activity mActivity;
    private Context mContext;

    private String TAG = "GetArticle";
    /**
     * Used both as a suffix on the request URL and as the "seq" form field.
     */
    public String Seqnum = "";

    /**
     * Set to the caller's item in doInBackground; parseGetArtcicle writes the parsed fields into
     * this same object.
     */
    public ItemData.ListOfArticle getArticle = null;

    WaitDlg dlg = null;

    /**
     * The context must be an Activity, or the cast throws a ClassCastException.
     */
    public GetArticle(Context context, String seqnum) {
        mActivity = (Activity) context;
        mContext = context;
        Seqnum = seqnum;
    }

    protected void onPreExecute() {
        super.onPreExecute();
    }

    /**
     * params must hold at least one element. A null element makes the parse throw inside its try
     * block, so the result is null.
     */
    protected ItemData.ListOfArticle doInBackground(ItemData.ListOfArticle... params) {
        String response="";
        //get article param : seqnum
        getArticle = params[0];
        // getArticlePost returns an empty string on any failure, which skips parsing.
        response = getArticlePost(Seqnum);
        if (!response.equals("")) {
            getArticle = parseGetArtcicle(response);
            if (getArticle != null) {
                getArticle.contents = downloadImages(getArticle.contents);
                return getArticle;
            }
        }
        return null;
    }

    protected void onPostExecute(ItemData.ListOfArticle result) {
        Log.e(TAG, "[dev] onPostExecute() response = " + result);
    }

    /**
     * Each img src found by Jsoup is downloaded, and every occurrence of that src text in the raw
     * content string is replaced with the local path. A failed download returns an empty string,
     * so that src is blanked. The replacement works on the raw string, not the parsed DOM, so the
     * src must appear there exactly as Jsoup reports it.
     */
    public String downloadImages(String contents) {
        String ChangedArticle = contents;

        File[] uploadFile;

        Document doc = Jsoup.parse(contents);

        Log.e(TAG, "[dev] sendImages() ChangedArticle(1) = " + contents);

        Elements e_img = doc.select("img");

        uploadFile = new File[e_img.size()];

        Log.e(TAG, "[dev] sendImages() uploadFile.length = " + uploadFile.length);

        for (Element e : e_img) // 이미지 주소를 변경한다.
        {
            String linkHref = e.attr("src");

            Log.e(TAG, "[dev] sendImages() linkHref=" + linkHref);

            ChangedArticle = ChangedArticle.replace(linkHref, downloadfile(linkHref));

            Log.e(TAG, "[dev] sendImages() linkHref=" + linkHref);
        }

        Log.e(TAG, "[dev] sendImages() ChangedArticle(2) = " + ChangedArticle);

        return ChangedArticle;
    }

    private String downloadfile(String urlfile) {
        // mkdirs creates the images folder if needed and does nothing when it already exists.
        String getFormatPath = Environment.getExternalStorageDirectory().toString() + "/newstong_articles/images/";

        File getFormatfile = new File(getFormatPath);
        getFormatfile.mkdirs();

        String fname;
        try {
            Log.e(TAG, "[dev] downloadfile urlfile=[" + urlfile + "], toPath=[" + getFormatPath + "]");

            // The file name is "d_" plus the last path segment, so a src ending in a/b/pic.jpg is
            // saved as d_pic.jpg. Two URLs with the same last segment map to the same file.
            fname = "d_" + new File(urlfile).getName();

            Log.e(TAG, "[dev]  downloadfile fname => " + fname);

            String FileToDelete = getFormatPath + fname;
            // Any earlier copy is deleted first, so a failed download cannot leave old content
            // under this name.
            new File(FileToDelete).delete();

            URLConnection conection = (URLConnection) FirebasePerfUrlConnection.instrument(new URL(urlfile).openConnection());
            conection.connect();

            conection.getContentLength();

            InputStream inputStream = new BufferedInputStream(conection.getInputStream());
            OutputStream outputStream = null;
            // Stays false unless the full copy finished, so the finally block removes a partial
            // file.
            boolean copied = false;
            try {
                outputStream = new FileOutputStream(getFormatPath + fname);

                byte[] filedata = new byte[1024];
                int count;
                while ((count = inputStream.read(filedata)) != -1) {
                    outputStream.write(filedata, 0, count);
                    Log.e("count", "count:" + count);
                }
                outputStream.flush();
                outputStream.close();
                copied = true;
            } finally {
                if (outputStream != null) {
                    try {
                        outputStream.close();
                    } catch (IOException ignored) {
                    }
                }
                try {
                    inputStream.close();
                } catch (IOException ignored) {
                }
                if (!copied) {
                    new File(FileToDelete).delete();
                }
            }
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }

        return getFormatPath + fname;
    }

    /**
     * Sends a UTF-8 form POST with the seq field, through the Firebase-instrumented client. The
     * body is returned whatever the HTTP status. Any exception, or a response with no entity,
     * gives an empty string.
     */
    public String getArticlePost(String Seqnum) {
        try {
            DefaultHttpClient httpClient = new DefaultHttpClient();
            String strURL = Urls.GET_ARTICLE + Seqnum;
            HttpPost httpPost = new HttpPost(strURL);

            List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
            nameValuePairs.add(new BasicNameValuePair("seq", Seqnum));
            httpPost.setEntity(new UrlEncodedFormEntity(nameValuePairs, HTTP.UTF_8));

            HttpResponse response = FirebasePerfHttpClient.execute(httpClient, httpPost);
            HttpEntity resEntity = response.getEntity();

            if (resEntity != null) {
                String responseStr = EntityUtils.toString(resEntity);
                Log.i("RESPONSE", responseStr);
                return responseStr;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * Needs "message" to equal SUCCESS, and needs a "data" object with n_seq, n_title, n_subtitle1
     * and n_content. A missing key throws, which is caught and returns null. It fills getArticle
     * in place, so getArticle has to be assigned before this runs.
     */
    public ItemData.ListOfArticle parseGetArtcicle(String response) {
        try {
            String status = "";

            JSONObject json = new JSONObject(response);
            status = json.getString("message").toString();
            if (!status.equals("SUCCESS")) {
                return null;
            }

            // The value is discarded, but the call still makes the parse fail when n_seq is
            // absent.
            json.getJSONObject("data").getString("n_seq");

            getArticle.title = json.getJSONObject("data").getString("n_title");
            getArticle.subtitle = json.getJSONObject("data").getString("n_subtitle1");
            getArticle.contents = json.getJSONObject("data").getString("n_content");

            getArticle.category = "";
            String newstongcate;
            // n_Cate is optional. Codes 2, 3 and 4 map to section labels; any other code, or a
            // missing key, leaves the field as the caller had it.
            try {
                newstongcate = json.getJSONObject("data").getString("n_Cate");
                if (newstongcate.equals("2")) {
                    getArticle.newstongcate = "시사";
                } else if (newstongcate.equals("3")) {
                    getArticle.newstongcate = "경제";
                } else if (newstongcate.equals("4")) {
                    getArticle.newstongcate = "엔터";
                }
            } catch (Exception e) {
                newstongcate = "";
            }
            Log.e(TAG, "[dev] newstongcate =>" + newstongcate + ", getArticle.newstongcate=[" + getArticle.newstongcate + "]");

            // These fields are reset to empty strings on every successful parse.
            getArticle.relatearticle = "";
            getArticle.isopen = "";
            getArticle.facebook = "";
            getArticle.twitter = "";
            getArticle.tags = "";

            return getArticle;
        } catch (Exception e) {
            Log.e(TAG, "[dev] error =>" + e.getMessage());
        }

        return null;
    }
}
