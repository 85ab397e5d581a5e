/*
 * Background task that reports a category change for the current user to a SOAP service.
 * doInBackground parses the two string params, reads the user id from SaveInfo and calls the
 * static request_favorite_CateChangeLog, which posts a CateChangeLog call to Urls.FAVORITE_URL.
 * The service's answer is dropped and onPostExecute does nothing.
 */
package com.brivetia.newstong.util;

import android.content.Context;
import android.os.AsyncTask;
import android.util.Log;

import com.brivetia.newstong.config.Urls;

import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

public class FavoriteAsyncTask extends AsyncTask<String, Void, String> {
    private String TAG = "FavoriteAsyncTask";

    Context mContext;

    public FavoriteAsyncTask(Context context) {
        this.mContext = context;
    }


    @Override
    protected String doInBackground(String... params) {

        String userid = SaveInfo.getUser_Id(mContext);

        try {
            // params[0] is cateseq and params[1] is Allianceseq, so execute("3", "7") sends 3 and
            // 7. Fewer than two params or non-numeric text throws here; the error is printed and
            // nothing is sent.
            request_favorite_CateChangeLog(Integer.parseInt(params[0]), Integer.parseInt(params[1]), userid);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return "";
    }


    @Override
    protected void onPostExecute(String message) {

    }


    /**
     * Blocking network call, so it must run off the main thread. It returns the response text, or
     * "" if the call fails.
     */
    public static String request_favorite_CateChangeLog(int nCateseq, int nAllianceseq, String id) {
        Log.e("Utils", "[dev] request_favorite_CateChangeLog() cateseq=" + nCateseq + ", allianceseq=" + nAllianceseq);
        String urlStr = Urls.FAVORITE_URL;
        String SOAP_ACTION = "http://tempuri.org/CateChangeLog";
        String METHOD_NAME = "CateChangeLog";

        String response = "";


        SoapObject soapObject = new SoapObject("http://tempuri.org/", METHOD_NAME);
        soapObject.addProperty("cateseq", nCateseq);
        // Property names go out exactly as written, including the capital A, so the service must
        // expect these spellings.
        soapObject.addProperty("Allianceseq", nAllianceseq);
        soapObject.addProperty("userid", id);

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(soapObject);
        // dotNet switches ksoap2 to its .NET-compatible serialization of the request.
        envelope.dotNet = true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(urlStr);

        System.out.println(soapObject);
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            response = envelope.getResponse().toString();
            Log.e("Utils", "[dev] CateChangeLog() result = [" + response + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        return response;

    }
}
