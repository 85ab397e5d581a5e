/*
 * Stand-in for dhaval2404's ImagePicker library (not served by the registry here): a builder
 * that starts the library's picker screen (ImagePickerActivity) for a result. galleryOnly() has it
 * ask the system for an image (ACTION_GET_CONTENT, image/*), cameraOnly() the camera
 * (ACTION_IMAGE_CAPTURE); with neither, the user chooses between the gallery and the camera. As
 * the library does, the result that comes back to the activity's onActivityResult under the given
 * request code holds a file:// URI of the picked image's copy in the app's cache.
 *
 * crop(), compress() and maxResultSize() are recorded but not applied: there is no crop screen,
 * and the copy is the picked image as it is (for the camera, the thumbnail it returns).
 */
package com.github.dhaval2404.imagepicker;

import android.app.Activity;
import android.content.Intent;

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

        private final Activity activity;
        private ImagePickerActivity.Source source = ImagePickerActivity.Source.BOTH;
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
            this.source = ImagePickerActivity.Source.CAMERA;
            return this;
        }

        /** Picks the image from the gallery only. */
        public Builder galleryOnly() {
            this.source = ImagePickerActivity.Source.GALLERY;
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
            activity.startActivityForResult(new Intent(activity, ImagePickerActivity.class)
                    .putExtra(ImagePickerActivity.EXTRA_SOURCE, source.name()), requestCode);
        }
    }
}
