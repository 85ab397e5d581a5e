/*
 * Builds one multipart/form-data POST over a single HttpURLConnection. The constructor opens the
 * connection and its output stream, each addFilePart streams one file part straight into that
 * stream, and finish writes the closing boundary and reads the reply. An instance serves one
 * request, so calls must go constructor, then any number of addFilePart, then finish once, because
 * finish closes the stream and disconnects.
 */
package com.onegravity.rteditor.demo;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * A multipart/form-data POST: file parts are written as they are added, finish() ends the body and
 * returns the server's answer line by line (an IOException when the status is not 200).
 */
public class MultipartUtility {
	private static final String LINE_FEED = "\r\n";
	private final String boundary;
	private final String charset;
	private final HttpURLConnection httpConn;
	private final OutputStream outputStream;

	public MultipartUtility(String requestURL, String charset) throws IOException {
		this.charset = charset;
		// The boundary comes from the clock, so it is unlikely to occur inside a file's bytes. The
		// same string must appear in the Content-Type header and in every part delimiter.
		boundary = "===" + System.currentTimeMillis() + "===";
		httpConn = (HttpURLConnection) new URL(requestURL).openConnection();
		httpConn.setUseCaches(false);
		httpConn.setDoOutput(true);
		httpConn.setDoInput(true);
		httpConn.setRequestMethod("POST");
		httpConn.setRequestProperty("Content-Type", "multipart/form-data; boundary=" + boundary);
		// getOutputStream connects the request, so every request property must be set before this
		// line.
		outputStream = httpConn.getOutputStream();
	}

	public void addFilePart(String fieldName, File uploadFile) throws IOException {
		String fileName = uploadFile.getName();
		// Each part header ends with an empty line (two CRLFs), and the raw file bytes follow it
		// directly.
		write("--" + boundary + LINE_FEED
				+ "Content-Disposition: form-data; name=\"" + fieldName + "\"; filename=\"" + fileName + "\"" + LINE_FEED
				+ "Content-Type: " + URLConnection.guessContentTypeFromName(fileName) + LINE_FEED
				+ "Content-Transfer-Encoding: binary" + LINE_FEED + LINE_FEED);
		// Copies the file in 4096-byte chunks and writes only bytesRead bytes of each read, so a
		// short last read adds no stale bytes from the buffer.
		try (InputStream inputStream = new FileInputStream(uploadFile)) {
			byte[] buffer = new byte[4096];
			int bytesRead;
			while ((bytesRead = inputStream.read(buffer)) != -1) {
				outputStream.write(buffer, 0, bytesRead);
			}
		}
		// The CRLF after the file bytes ends the part before the next delimiter or the closing
		// boundary.
		write(LINE_FEED);
	}

	public List<String> finish() throws IOException {
		List<String> response = new ArrayList<String>();
		// The closing delimiter is the boundary with a trailing "--". Closing the stream
		// afterwards ends the request body before the response code is read.
		write("--" + boundary + "--" + LINE_FEED);
		outputStream.close();
		int status = httpConn.getResponseCode();
		if (status != HttpURLConnection.HTTP_OK) {
			httpConn.disconnect();
			throw new IOException("Server returned non-OK status: " + status);
		}
		// The reply is decoded with the same charset used for the request text. The finally block
		// disconnects even when reading a line fails.
		try (BufferedReader reader = new BufferedReader(new InputStreamReader(httpConn.getInputStream(), charset))) {
			String line;
			while ((line = reader.readLine()) != null) {
				response.add(line);
			}
		} finally {
			httpConn.disconnect();
		}
		return response;
	}

	private void write(String text) throws IOException {
		outputStream.write(text.getBytes(charset));
	}
}
