/*
 * Background task that records a daily access for the current user. doInBackground reads the user
 * id from SaveInfo and calls the static request_favorite_dayAccess, which posts a SOAP 1.1
 * dayAccess call to Urls.FAVORITE_URL with that id and ostype "AOS". The response string reaches
 * onPostExecute, which ignores it.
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

public class FavoriteFirstAsyncTask extends AsyncTask<Void, Void, String> {
    private String TAG = "FavoriteFirstAsyncTask";

    Context mContext;

    public FavoriteFirstAsyncTask(Context context) {
        this.mContext = context;
    }


    @Override
    protected String doInBackground(Void... voids) {

        String response = "";
        try {
            // Any exception here, including one from reading the id, is printed and leaves the
            // result as "".
            response = request_favorite_dayAccess(SaveInfo.getUser_Id(mContext));
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        return response;
    }


    @Override
    protected void onPostExecute(String message) {

    }


    public static String request_favorite_dayAccess(String id) {
        Log.e("Utils", "[dev] request_favorite_dayAccess() userid = " + id);
        String urlStr = Urls.FAVORITE_URL;
        String SOAP_ACTION = "http://tempuri.org/dayAccess";
        String METHOD_NAME = "dayAccess";

        String response = "";


        SoapObject soapObject = new SoapObject("http://tempuri.org/", METHOD_NAME);
        soapObject.addProperty("userid", id);
        // ostype is fixed to "AOS" for every request from this client.
        soapObject.addProperty("ostype", "AOS");

        SoapSerializationEnvelope envelope = new SoapSerializationEnvelope(SoapEnvelope.VER11);
        envelope.setOutputSoapObject(soapObject);
        envelope.dotNet = true;
        HttpTransportSE androidHttpTransport = new HttpTransportSE(urlStr);

        System.out.println(soapObject);
        try {
            androidHttpTransport.call(SOAP_ACTION, envelope);
            // A null getResponse would throw here; the catch then keeps response as "".
            response = envelope.getResponse().toString();
            Log.e("Utils", "[dev] dayAccess() result = [" + response + "]");
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The method is static and does network I/O, so callers outside this task must also call
        // it off the main thread.
        return response;

    }
}
