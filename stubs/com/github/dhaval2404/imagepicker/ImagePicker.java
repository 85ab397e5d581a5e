/*
 * Stand-in for dhaval2404's ImagePicker library (not served by the registry here): a builder
 * that starts the system's own picker for a result. galleryOnly() starts a "pick an image"
 * (ACTION_GET_CONTENT, image/*) request, cameraOnly() the camera (ACTION_IMAGE_CAPTURE); with
 * neither, the user chooses between the gallery and the camera. The result comes back to the
 * activity's onActivityResult under the given request code, exactly as the system app returns it.
 *
 * There is no picker screen of its own here, so crop(), compress() and maxResultSize() are
 * recorded but not applied, and the result URI is the system app's (for the gallery, a content://
 * URI; the camera usually returns no URI, only a thumbnail in the "data" extra).
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.provider.MediaStore;
import android.widget.Toast;

/** Entry point: {@code ImagePicker.with(activity)....start(requestCode)}. */
public final class ImagePicker {

    private ImagePicker() {
    }

    /** A picker whose result goes to {@code activity}. */
    public static Builder with(Activity activity) {
        return new Builder(activity);
    }

    /** Options of one pick, then start(requestCode). */
    public static final class Builder {

        private enum Source { BOTH, CAMERA, GALLERY }

        private final Activity activity;
        private Source source = Source.BOTH;
        private boolean crop;
        private long maxSizeKb;
        private int maxWidth;
        private int maxHeight;

        private Builder(Activity activity) {
            this.activity = activity;
        }

        /** Asks for cropping (not applied here: there is no crop screen). */
        public Builder crop() {
            this.crop = true;
            return this;
        }

        /** Takes the image with the camera only. */
        public Builder cameraOnly() {
            this.source = Source.CAMERA;
            return this;
        }

        /** Picks the image from the gallery only. */
        public Builder galleryOnly() {
            this.source = Source.GALLERY;
            return this;
        }

        /** Asks for a result of at most {@code maxSizeKb} KB (not applied here). */
        public Builder compress(int maxSizeKb) {
            this.maxSizeKb = maxSizeKb;
            return this;
        }

        /** Asks for a result of at most width x height pixels (not applied here). */
        public Builder maxResultSize(int width, int height) {
            this.maxWidth = width;
            this.maxHeight = height;
            return this;
        }

        /** Starts the picker; the result goes to onActivityResult with {@code requestCode}. */
        public void start(int requestCode) {
            Intent gallery = new Intent(Intent.ACTION_GET_CONTENT);
            gallery.setType("image/*");
            gallery.addCategory(Intent.CATEGORY_OPENABLE);
            Intent camera = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

            Intent intent;
            switch (source) {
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
                activity.startActivityForResult(intent, requestCode);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(activity, "No app can provide an image", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
