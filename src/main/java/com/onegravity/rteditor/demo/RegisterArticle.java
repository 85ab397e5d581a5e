/*
 * Publishes an edited article off the UI thread. doInBackground first uploads each local image
 * that the HTML references and rewrites its src to the server file name. If
 * Util.extractUrlFromText finds a URL, it also appends a link preview, and it then POSTs the
 * article form to the register endpoint. Shared fields carry state between these steps:
 * SavedArticle is set first, the upload with count 0 fills firstThumnail, and uploadFailed stops
 * the post. onPreExecute shows a wait dialog, which onPostExecute closes before reporting success
 * or failure. On success the Activity finishes with RESULT_OK; the context passed in must be an
 * Activity.
 */
package com.onegravity.rteditor.demo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;

import com.google.firebase.perf.network.FirebasePerfHttpClient;
import com.onegravity.rteditor.Metadata;
import com.onegravity.rteditor.R;
import com.onegravity.rteditor.RTEditText;
import com.onegravity.rteditor.Util;
import com.onegravity.rteditor.config.Urls;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.NameValuePair;
import org.apache.http.client.entity.UrlEncodedFormEntity;
import org.apache.http.client.methods.HttpPost;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.message.BasicNameValuePair;
import org.apache.http.util.EntityUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.ksoap2.SoapEnvelope;
import org.ksoap2.serialization.SoapObject;
import org.ksoap2.serialization.SoapSerializationEnvelope;
import org.ksoap2.transport.HttpTransportSE;

/**
 * Takes the article to send as its parameter and reports whether the server accepted it.
 */
public class RegisterArticle extends AsyncTask<ItemData.ListOfArticle, Void, Boolean> {
	private String TAG = "RegisterArticle";
	private Activity mActivity;
	private Context mContext;
	private RTEditText mRTMessageField;
	public ItemData.ListOfArticle SavedArticle;
	public String curTimestamp;
	public String mUserid = "";
	public String mNickname = "";
	public String firstThumnail = "";
	/**
	 * Empty for a new article. Otherwise it is sent as seq and selects the edit-completed message.
	 */
	public String mRewrite_seq = "";
	public String ChangedArticle = "";
	RTEditorDBHelper	kHelper;
	WaitDlg		dlg = null;
	/**
	 * Set when any upload returns an empty server name; once set, it stays set for the rest of
	 * this task.
	 */
	private boolean uploadFailed = false;
	

	/**
	 * Leaves user id, nickname and seq empty, so they are posted as empty values and success shows
	 * the new-article message.
	 */
	public RegisterArticle( Context context ) {
		// The cast throws ClassCastException if the context is not an Activity.
		mActivity = ( Activity ) context;
		mContext = context;
	}

	public RegisterArticle( Context context, String userid, String nickname, String seq ) {
		mActivity = ( Activity ) context;
		mContext = context;
		mUserid = userid;
		mNickname = nickname;
		mRewrite_seq = seq;
	}
	
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        dlg = null;
        dlg = new WaitDlg( mContext );
        dlg.start();
    }
    
	/**
	 * Only params[0] is used. Images go up before the post so that the post carries server names
	 * and the thumbnail. If any upload failed, the post is skipped and the result is false.
	 */
	protected Boolean doInBackground( ItemData.ListOfArticle... params ) {
		SavedArticle = params[0];
		String contents = sendImages();
		if( uploadFailed ) return false;
		return sendArticlePost( contents );
    }

	protected void onPostExecute( Boolean response ) {
		Log.e( TAG, "[bruno] onPostExecute() response = " + response );

		// The dialog is dismissed before either alert is shown.
		if(dlg != null) WaitDlg.stop( dlg );
			
        // Exceptions from building or showing an alert are swallowed.
        try {
        	
			if(response){
				String message = "";
				// An empty mRewrite_seq means a new article, which picks the first message;
				// otherwise the edit message is used.
				if( mRewrite_seq.equals( "" ) ){
					message = "글 등록이 완료되었습니다";
				} else {
					message = "글 수정이 완료되었습니다";
				}
		    	AlertDialog.Builder alert = new AlertDialog.Builder( mContext );
		    	alert.setTitle( "알림" );
		    	alert.setMessage( message );
		    	alert.setNeutralButton( "확인", new DialogInterface.OnClickListener(){
		    		public void onClick(DialogInterface dialog, int which) {
		    	        Bundle bundle = new Bundle();
		    	        bundle.putString("param_result", "new");
		    	        Intent intent = new Intent();
		    	        intent.putExtras(bundle);
		    	        // Returns param_result "new" for both new and edited articles, then closes
		    	        // the editor.
		    	        mActivity.setResult( Activity.RESULT_OK, intent);
		    	        mActivity.finish();
		    		}
		    	});
		    	alert.show();
			} else {
		    	AlertDialog.Builder alert = new AlertDialog.Builder( mContext );
		    	alert.setTitle( "알림" );
		    	alert.setMessage( "전송시 오류가 발생했습니다. 다시 시도해 주세요." );
		    	alert.setNeutralButton( "확인", new DialogInterface.OnClickListener(){
		    		public void onClick(DialogInterface dialog, int which) {
		    			dialog.dismiss();
		    		}
		    	});
		    	alert.show();
			}
        } catch ( Exception e ) {
        	
        }
	}

	public String sendMoves(){
		ChangedArticle = SavedArticle.contents;
		return "";
	}
	
	/**
	 * Returns the body HTML with local image paths swapped for server names and any link-preview
	 * HTML appended at the end. ChangedArticle keeps the same text afterward, minus the preview.
	 */
	public String sendImages(){
		ChangedArticle = SavedArticle.contents;
        Metadata meta = new Metadata();
        String metaInfo = "";
        String metaUrl = Util.extractUrlFromText( ChangedArticle );
        String metaTitle = "";

        if (metaUrl != null) {
			try {
				// If fetching the metadata fails, metaInfo stays empty and the URL stays in the
				// body. Preview values are escaped before they go into attributes or text.
				meta = Util.getMetadataFromUrl(metaUrl);
				metaTitle = meta.getTitle();
				metaInfo = "<br/><img src=\"" + escapeHtml( meta.getImageUrl() ) + "\">"
						+ "<br/><a href=\"" + escapeHtml( meta.getUrl() ) + "\">" + escapeHtml( metaTitle ) + "</a>";
				// Removes the bare URL so that it appears only as the preview link.
				ChangedArticle = ChangedArticle.replace(metaUrl, "");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	
		// The HTML is parsed after the URL removal, so images that only came from the preview are
		// never uploaded.
		Document doc = Jsoup.parse(ChangedArticle);
		Log.e( TAG, "[bruno] sendImages() ChangedArticle(1) = " + ChangedArticle );
		Elements imgNodes = doc.select("img");
		String linkHref = "";
		int upload_count = 0;
		File	uploadFile[] = new File[imgNodes.size()];
		Log.e( TAG, "[bruno] sendImages() uploadFile.length = " + uploadFile.length );
		// each local image is uploaded and its src replaced by the server path
		for (Element childnode : imgNodes) {
			linkHref = childnode.attr("src");
			String ServerPath = "";
			Log.e( TAG, "[bruno] sendImages() linkHref=" + linkHref );
			// A src that is not an existing local file, such as an http URL or an already-uploaded
			// name, is left alone and does not advance upload_count.
			if( !new File( linkHref ).isFile() ) continue;
			ServerPath = uploadfile( new File( linkHref ), upload_count );
			// An empty name marks failure, but the loop goes on and the src is still replaced by
			// the empty string.
			if( ServerPath.isEmpty() ) uploadFailed = true;
			// replace changes every occurrence of the path anywhere in the HTML. When two img tags
			// share a path, the first pass rewrites both, and the second tag is uploaded again
			// with nothing left to replace.
			ChangedArticle = ChangedArticle.replace( linkHref, ServerPath );
			Log.e( TAG, "[bruno] sendImages() linkHref=" + linkHref );
			upload_count++;
		}
		Log.e( TAG, "[bruno] sendImages() ChangedArticle(2) = " + ChangedArticle );
		Log.e( TAG, "[coldkh] Meta ChangedArticle(2) = " + metaInfo );
		Log.e( TAG, "[coldkh] total ChangedArticle(2) = " + ChangedArticle + metaInfo );
		// Strips a line break followed by an empty-href link titled with metaTitle; with no
		// preview, metaTitle is empty, so the pattern is an empty link.
		ChangedArticle = ChangedArticle.replace( "<br/>\n" +"<a href=\"\">" + metaTitle + "</a>", "" );
		return ChangedArticle+metaInfo;
	}
	
	/**
	 * Because of String.valueOf, a null value becomes the text null. For example, Tom & "Jerry"
	 * becomes Tom &amp; &quot;Jerry&quot;.
	 */
	private static String escapeHtml( String value ) {
		String text = String.valueOf( value );
		StringBuilder sb = new StringBuilder( text.length() );
		for( int i = 0; i < text.length(); i++ ){
			char c = text.charAt( i );
			switch( c ){
				case '&': sb.append( "&amp;" ); break;
				case '<': sb.append( "&lt;" ); break;
				case '>': sb.append( "&gt;" ); break;
				case '"': sb.append( "&quot;" ); break;
				case '\'': sb.append( "&#39;" ); break;
				default: sb.append( c );
			}
		}
		return sb.toString();
	}

	/**
	 * Sends all the files in one multipart request under the same field name and only prints the
	 * reply. It returns no server names, so nothing in the HTML gets rewritten.
	 */
	void uploadfiles( File[] uploadfiles ){
		String charset = "UTF-8";
		String requestURL = Urls.FILE_UPLOAD;

		try {
		    MultipartUtility multipart = new MultipartUtility(requestURL, charset);
		    
		    for( int i=0; i < uploadfiles.length; i++ ){
			    multipart.addFilePart("fileUpload", uploadfiles[i] );
			    Log.e( TAG, "[bruno] sendImages()  multipart.uploadFile["+i+"] = " + uploadfiles[i] );
		    }
		    
		    List<String> response = multipart.finish();
		    
		    System.out.println("SERVER REPLIED:");
		    
		    for (String line : response) {
		        System.out.println(line);
		    }
		} catch (IOException ex) {
		    System.err.println(ex);
		}
	}

	/**
	 * Uploads one file and returns data.filename from the first element of the JSON reply. It
	 * returns an empty string on an I/O failure, or when filename is missing or the reply is not
	 * valid JSON.
	 */
	private String uploadfile( File uploadFile, int upload_count ) {
		String requestURL = Urls.FILE_UPLOAD;
    	String ServerPath = "";
        String charset = "UTF-8";
        Log.e( TAG, "[bruno] uploadfile() filename=" + uploadFile.toString());
        try {
		    MultipartUtility multipart = new MultipartUtility(requestURL, charset);

		    multipart.addFilePart("fileUpload", uploadFile );
		    List response = multipart.finish();
            Log.e( TAG, "[bruno] uploadfile() SERVER REPLIED" );
            Log.e( TAG, "[bruno] uploadfile() response =>" + response.toString());
            // For a standard List, toString wraps the reply lines in [ ] separated by a comma and
            // a space. A one-line JSON object reply therefore becomes a one-element array, which
            // getJSONObject(0) reads.
            String	ServerResponse = response.toString();
            String	uploadresult = "";
            String	uploadfilename_thumb = "";
            try
            {
            	JSONArray jArray = new JSONArray( ServerResponse );
            	JSONObject jObject = jArray.getJSONObject( 0 );
            	uploadresult = jObject.getJSONObject("data").getString( "filename" );
            	// the first uploaded image also provides the article thumbnail
            	if( upload_count == 0 ){
                	// uploadresult is already set by this point, so a missing filename_thumb only
                	// leaves firstThumnail unchanged; the name is still returned.
                	uploadfilename_thumb = jObject.getJSONObject("data").getString( "filename_thumb" );
                	firstThumnail = uploadfilename_thumb;
            	}
            }
            catch( JSONException e) 
            { 
            	e.printStackTrace();
            }
    		ServerPath = uploadresult;
        } catch (IOException ex) {
		    System.err.println(ex);
	    	Log.e( TAG, "[bruno] uploadfile() e=" + ex.getMessage().toString());
		}
    	return ServerPath;
	}
	
    /**
     * A SOAP submission of the same fields, with isopen taken from SavedArticle.action.
     * doInBackground does not call it. It returns true whenever the call completes and a response
     * is read, whatever that response says.
     */
    public boolean sendArticleSOAP( String contents ) {
    	String SOAP_ACTION = "http://tempuri.org/NewsConfigs";
    	String METHOD_NAME = "NewsConfigs";
    	String NAMESPACE = "http://tempuri.org/";
    	String URL = "http://mobile.example/desk/DeskListNew.aspx"; 

    	SoapObject Request = new SoapObject( NAMESPACE, METHOD_NAME);
    	Request.addProperty( "title", SavedArticle.title );
    	Request.addProperty( "subtitle", SavedArticle.subtitle );
    	Request.addProperty( "contents", contents );
    	Request.addProperty( "category", SavedArticle.category );
    	Request.addProperty( "newstongcate", SavedArticle.newstongcate );
    	Request.addProperty( "relatearticle", SavedArticle.relatearticle );
    	Request.addProperty( "isopen", SavedArticle.action );
    	Request.addProperty( "facebook", SavedArticle.facebook );
    	Request.addProperty( "twitter", SavedArticle.twitter );
    	Request.addProperty( "tags", SavedArticle.tags);

    	SoapSerializationEnvelope envelope = new SoapSerializationEnvelope( SoapEnvelope.VER11);
    	envelope.setOutputSoapObject(Request);
    	// Makes ksoap2 encode the request in the form .NET services expect.
    	envelope.dotNet = true;
    	HttpTransportSE androidHttpTransport = new HttpTransportSE( URL ); 
    	System.out.println(Request);
    	Object	result;
    	String resultText;
		try {
			androidHttpTransport.call( SOAP_ACTION, envelope );
			result = envelope.getResponse();
			resultText = result.toString();
			Log.e( TAG, "[bruno] sendArticle() result = [" + resultText + "]" );
		} catch( Exception e ) {
			e.printStackTrace();
			return false;
		}
		return true;
    }
    /**
     * Posts the article as a UTF-8 form. Returns true only when the reply has an entity whose JSON
     * message field equals SUCCESS; any exception, a non-JSON reply or a missing key gives false.
     */
    public boolean sendArticlePost( String contents ){
        DefaultHttpClient httpclient = new DefaultHttpClient();
        try{
        	String registerURL = Urls.REGISTER_ARTICLE;
            HttpPost httpost = new HttpPost( registerURL );
	        List<NameValuePair> nameValuePairs = new ArrayList<NameValuePair>();
	        nameValuePairs.add(new BasicNameValuePair("userid", mUserid ) );
	        nameValuePairs.add(new BasicNameValuePair("usernick", mNickname ) );
	        // Non-breaking spaces are removed, not turned into spaces. A null title or subtitle
	        // throws here, and the method returns false.
	        nameValuePairs.add(new BasicNameValuePair("title", SavedArticle.title.replace("\u00A0", "" ) ) );
	        nameValuePairs.add(new BasicNameValuePair("subtitle", SavedArticle.subtitle.replace("\u00A0", "" ) ) );
	        nameValuePairs.add(new BasicNameValuePair("content", contents.replace("\u00A0", "" ) ) );
	        nameValuePairs.add(new BasicNameValuePair("category", SavedArticle.category ) );
	        nameValuePairs.add(new BasicNameValuePair("action", SavedArticle.action ) );
	        String [] strCategorys = mContext.getResources().getStringArray( R.array.arr_ra_code_name );
	        List<String> listCategorys = Arrays.asList(strCategorys);
	        // indexOf returns -1 for a value that is not in the array, so an unknown category is
	        // sent as 1, while index 0 is sent as 2.
	        int categoryID = listCategorys.indexOf( SavedArticle.newstongcate );
	        // server category ids are offset by two from the array index
	        categoryID = categoryID + 2;
	        nameValuePairs.add(new BasicNameValuePair("newstongcate", Integer.toString( categoryID ) ) );
	        Log.e( TAG, "[bruno] sendArticle() newstongcate = [" + categoryID + "]" );
	        nameValuePairs.add(new BasicNameValuePair("relatearticle", SavedArticle.relatearticle ) );
	        nameValuePairs.add(new BasicNameValuePair("facebook", SavedArticle.facebook ) );
	        nameValuePairs.add(new BasicNameValuePair("twitter", SavedArticle.twitter ) );
	        nameValuePairs.add(new BasicNameValuePair("tags", SavedArticle.tags ) );
	        // Stays empty when no local image was uploaded.
	        nameValuePairs.add(new BasicNameValuePair("thumbnail_url", firstThumnail ) );
	        nameValuePairs.add(new BasicNameValuePair("seq", mRewrite_seq ) );
	        httpost.setEntity(new UrlEncodedFormEntity(nameValuePairs, "UTF-8"));
	        HttpResponse response = FirebasePerfHttpClient.execute(httpclient, httpost);
	        HttpEntity entity = response.getEntity();
	        if (entity != null) {
	            String result = EntityUtils.toString(entity);
	            Log.i("RESPONSE", result );
	            JSONObject	oJSONdata = new JSONObject( result );
	            if( oJSONdata.getString("message").toString().equals("SUCCESS") ) return true;
	        }
        } catch( Exception e ){
            e.printStackTrace();
            e.getMessage();
        } finally {
            // A new client is built on every call, so the finally block shuts down its connections
            // on every path.
            httpclient.getConnectionManager().shutdown();
        }
    	return false;
    }
}
