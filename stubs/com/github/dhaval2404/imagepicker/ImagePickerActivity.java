/*
 * Stand-in for the picker screen of dhaval2404's ImagePicker library (not served by the registry
 * here): it asks the system's gallery or camera for an image, copies what comes back into the
 * app's cache and answers RESULT_OK with that copy's file:// URI, or RESULT_CANCELED.
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/** Started by {@link ImagePicker.Builder#start(int)}; has no view of its own. */
public class ImagePickerActivity extends Activity {

    static final String EXTRA_SOURCE = "imagepicker.source";
    private static final int PICK = 1;

    enum Source { BOTH, CAMERA, GALLERY }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
        gallery.setType("image/*");
        gallery.addCategory(Intent.CATEGORY_OPENABLE);
        Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        Intent intent;
        switch (Source.valueOf(getIntent().getStringExtra(EXTRA_SOURCE))) {
            case CAMERA:
                intent = camera;
                break;
            case GALLERY:
                intent = gallery;
                break;
            default:
                intent = Intent.createChooser(gallery, null);
                intent.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{camera});
                break;
        }
        try {
            startActivityForResult(intent, PICK);
        } catch (ActivityNotFoundException e) {
            Toast.makeText(this, "No app can provide an image", Toast.LENGTH_SHORT).show();
            finish();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File copy = null;
        if (resultCode == RESULT_OK && data != null) {
            try {
                copy = copy(data);
            } catch (IOException e) {
                Toast.makeText(this, e.getMessage(), Toast.LENGTH_SHORT).show();
            }
        }
        if (copy == null) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(copy)));
        }
        finish();
    }

    /** The gallery's image (data's URI) or the camera's thumbnail ("data" extra) as a file. */
    private File copy(Intent data) throws IOException {
        // The camera is started without an output file, so only the small thumbnail bitmap from
        // the "data" extra gets saved; the library instead has the camera write the full-size
        // photo to a file it supplies.
        Bitmap thumbnail = data.getData() == null ? data.getParcelableExtra("data") : null;
        if (data.getData() == null && thumbnail == null) {
            return null;
        }
        File dir = new File(getCacheDir(), "image_picker");
        dir.mkdirs();
        File file = new File(dir, "IMG_" + System.currentTimeMillis() + ".jpg");
        try (OutputStream out = new FileOutputStream(file)) {
            if (thumbnail != null) {
                thumbnail.compress(Bitmap.CompressFormat.JPEG, 90, out);
                return file;
            }
            try (InputStream in = getContentResolver().openInputStream(data.getData())) {
                if (in == null) {
                    throw new IOException("no image at " + data.getData());
                }
                byte[] buffer = new byte[8192];
                for (int n; (n = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, n);
                }
            }
        }
        return file;
    }
}
