package com.brivetia.newstong.util;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.provider.OpenableColumns;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Turns a Uri returned by a picker, camera or crop screen into a local file path that can be
 * read with java.io (for decoding or uploading).
 */
public class RealPathUtil {

    private static final String TAG = "RealPathUtil";

    private static final String AUTHORITY_EXTERNAL_STORAGE = "com.android.externalstorage.documents";
    private static final String AUTHORITY_DOWNLOADS = "com.android.providers.downloads.documents";
    private static final String AUTHORITY_MEDIA = "com.android.providers.media.documents";
    private static final String AUTHORITY_GOOGLE_PHOTOS = "com.google.android.apps.photos.content";

    // Folder under the app's cache directory that holds copies of content the app cannot reach by
    // path.
    private static final String COPY_DIR = "picked";

    /**
     * Returns a readable file path for uri, or null when uri is null or its content cannot be
     * read.
     *
     * A file:// Uri gives its path. For content:// Uris the path is looked up in the documents and
     * media providers (the _data column); when there is none, or the file it names cannot be read
     * (scoped storage), the content is copied into the app's cache directory and the copy's path
     * is returned.
     */
    public static String getRealPath(Context context, Uri uri) {
        if (context == null || uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        if (scheme == null || ContentResolver.SCHEME_FILE.equalsIgnoreCase(scheme)) {
            return uri.getPath();
        }
        if (!ContentResolver.SCHEME_CONTENT.equalsIgnoreCase(scheme)) {
            return null;
        }

        String path = null;
        try {
            path = lookUpPath(context, uri);
        } catch (Exception e) {
            Log.w(TAG, "path lookup failed for " + uri, e);
        }
        if (!TextUtils.isEmpty(path) && new File(path).canRead()) {
            return path;
        }
        return copyToCache(context, uri);
    }

    /** The path the providers report for uri, or null. */
    private static String lookUpPath(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String docId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();

            if (AUTHORITY_EXTERNAL_STORAGE.equals(authority)) {
                // "primary:DCIM/x.jpg"; other volumes have no stable public path.
                String[] split = docId.split(":", 2);
                if (split.length == 2 && "primary".equalsIgnoreCase(split[0])) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
                return null;
            }

            if (AUTHORITY_DOWNLOADS.equals(authority)) {
                if (docId.startsWith("raw:")) {
                    return docId.substring("raw:".length());
                }
                try {
                    long id = Long.parseLong(docId);
                    Uri contentUri = ContentUris.withAppendedId(
                            Uri.parse("content://downloads/public_downloads"), id);
                    return queryDataColumn(context, contentUri, null, null);
                } catch (NumberFormatException e) {
                    // Newer download ids ("msf:123") are only reachable through the content.
                    return null;
                }
            }

            if (AUTHORITY_MEDIA.equals(authority)) {
                String[] split = docId.split(":", 2);
                if (split.length != 2) {
                    return null;
                }
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else if ("audio".equals(split[0])) {
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                } else {
                    return null;
                }
                return queryDataColumn(context, contentUri, "_id=?", new String[]{split[1]});
            }
            return null;
        }

        if (AUTHORITY_GOOGLE_PHOTOS.equals(uri.getAuthority())) {
            return uri.getLastPathSegment();
        }
        return queryDataColumn(context, uri, null, null);
    }

    /** Reads the _data (file path) column of the first matching row, or null. */
    @SuppressWarnings("deprecation")
    private static String queryDataColumn(Context context, Uri uri, String selection,
                                          String[] selectionArgs) {
        final String column = MediaStore.MediaColumns.DATA;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri, new String[]{column}, selection,
                    selectionArgs, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(column);
                if (index >= 0) {
                    return cursor.getString(index);
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "no _data column for " + uri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /** Copies the content of uri into the cache directory; returns the copy's path, or null. */
    private static String copyToCache(Context context, Uri uri) {
        File dir = new File(context.getCacheDir(), COPY_DIR);
        if (!dir.isDirectory() && !dir.mkdirs()) {
            return null;
        }
        File target = new File(dir, System.currentTimeMillis() + "_" + displayName(context, uri));

        InputStream in = null;
        OutputStream out = null;
        try {
            in = context.getContentResolver().openInputStream(uri);
            if (in == null) {
                return null;
            }
            out = new FileOutputStream(target);
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) != -1) {
                out.write(buffer, 0, read);
            }
            out.flush();
            return target.getAbsolutePath();
        } catch (Exception e) {
            Log.w(TAG, "could not copy " + uri, e);
            //noinspection ResultOfMethodCallIgnored
            target.delete();
            return null;
        } finally {
            closeQuietly(in);
            closeQuietly(out);
        }
    }

    /**
     * A file name for the copy: the provider's display name when it has one, otherwise "file"
     * with an extension taken from the MIME type. Path separators are removed.
     */
    private static String displayName(Context context, Uri uri) {
        String name = null;
        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(uri,
                    new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null);
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                if (index >= 0) {
                    name = cursor.getString(index);
                }
            }
        } catch (Exception e) {
            // fall through to a generated name
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        if (TextUtils.isEmpty(name)) {
            name = "file";
            String type = context.getContentResolver().getType(uri);
            String extension = type == null ? null
                    : MimeTypeMap.getSingleton().getExtensionFromMimeType(type);
            if (!TextUtils.isEmpty(extension)) {
                name = name + "." + extension;
            }
        }
        return name.replace('/', '_').replace('\\', '_');
    }

    private static void closeQuietly(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (Exception ignored) {
                // nothing to do
            }
        }
    }
}
