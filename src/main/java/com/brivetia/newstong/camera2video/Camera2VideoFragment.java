/*
 * Shows a live camera preview on a texture view and records video with sound to an MP4 file.
 * onResume waits for the texture's surface. openCamera then checks permissions, picks the first
 * camera and its first recorder size, and opens it, and the opened device starts a preview-only
 * session. Recording prepares a MediaRecorder and rebuilds the session with the recorder's
 * surface, and the recorder starts only once that session is configured. Stopping releases the
 * recorder and rebuilds the preview session. cameraDevice, session, mediaRecorder and recording
 * are shared by these steps, and onPause tears them down in reverse order.
 */
package com.brivetia.newstong.camera2video;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.SurfaceTexture;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraDevice;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.os.Bundle;
import android.util.Log;
import android.util.Size;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.brivetia.newstong.R;
import com.brivetia.newstong.databinding.FragmentCamera2VideoBinding;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Camera preview on the texture with a record button (video) and a help button (info). Opens the
 * first camera the device lists; a recording goes to the app's external files folder.
 */
public class Camera2VideoFragment extends Fragment {
    private static final String TAG = "Camera2VideoFragment";
    private static final int REQUEST_PERMISSIONS = 1;
    /**
     * Both must be granted before the camera is opened, since every recording also captures audio
     * from the microphone.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO};

    private FragmentCamera2VideoBinding binding;
    private CameraDevice cameraDevice;
    private CameraCaptureSession session;
    private Size videoSize;
    private MediaRecorder mediaRecorder;
    /**
     * Set only after the recorder has started in a configured session, and cleared in
     * stopRecording; the button's click handler reads it to choose between starting and stopping.
     */
    private boolean recording;
    /**
     * Absolute path of the current or last recording, shown in the saved notice.
     */
    private String videoPath;

    public static Camera2VideoFragment newInstance() {
        return new Camera2VideoFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentCamera2VideoBinding.inflate(inflater, container, false);
        binding.video.setOnClickListener(v -> {
            if (recording) stopRecording();
            else startRecording();
        });
        binding.info.setOnClickListener(v -> new AlertDialog.Builder(getActivity())
                .setMessage(R.string.camera_info).setPositiveButton(android.R.string.ok, null).show());
        return binding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // If the surface already exists, as when returning from a pause, the camera opens at once;
        // otherwise the listener opens it when the surface arrives.
        if (binding.texture.isAvailable()) {
            openCamera();
        } else {
            binding.texture.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
                @Override
                public void onSurfaceTextureAvailable(SurfaceTexture surface, int width, int height) {
                    openCamera();
                }

                @Override
                public void onSurfaceTextureSizeChanged(SurfaceTexture surface, int width, int height) {
                }

                @Override
                public boolean onSurfaceTextureDestroyed(SurfaceTexture surface) {
                    return true;
                }

                @Override
                public void onSurfaceTextureUpdated(SurfaceTexture surface) {
                }
            });
        }
    }

    @Override
    public void onPause() {
        // Closing before super.onPause finishes any recording and frees the camera while the
        // screen is hidden.
        closeCamera();
        super.onPause();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Rechecks through hasPermissions instead of reading grantResults; after a denial nothing
        // happens here, and the next onResume asks again.
        if (requestCode == REQUEST_PERMISSIONS && hasPermissions()) openCamera();
    }

    private boolean hasPermissions() {
        for (String permission : PERMISSIONS) {
            if (getActivity().checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    private void openCamera() {
        if (!hasPermissions()) {
            // The request is asynchronous; openCamera runs again from onRequestPermissionsResult.
            requestPermissions(PERMISSIONS, REQUEST_PERMISSIONS);
            return;
        }
        CameraManager manager = (CameraManager) getActivity().getSystemService(Context.CAMERA_SERVICE);
        try {
            String[] ids = manager.getCameraIdList();
            if (ids.length == 0) {
                Toast.makeText(getActivity(), R.string.camera_none, Toast.LENGTH_SHORT).show();
                return;
            }
            StreamConfigurationMap map = manager.getCameraCharacteristics(ids[0])
                    .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
            Size[] sizes = map == null ? null : map.getOutputSizes(MediaRecorder.class);
            // Takes the first size listed for MediaRecorder output, or 640x480 when there is no
            // map or no sizes; that one size sets both the preview buffer and the recorder's video
            // size.
            videoSize = sizes == null || sizes.length == 0 ? new Size(640, 480) : sizes[0];
            // Passes the height before the width, for example 480 and then 640 for the fallback
            // size.
            binding.texture.setAspectRatio(videoSize.getHeight(), videoSize.getWidth());
            // With a null handler, the state callbacks arrive on the calling thread's looper,
            // which here is the main thread.
            manager.openCamera(ids[0], new CameraDevice.StateCallback() {
                @Override
                public void onOpened(CameraDevice camera) {
                    cameraDevice = camera;
                    startSession(null);
                }

                @Override
                public void onDisconnected(CameraDevice camera) {
                    // Clearing the field makes startSession and startRecording treat the camera as
                    // absent.
                    camera.close();
                    cameraDevice = null;
                }

                @Override
                public void onError(CameraDevice camera, int error) {
                    camera.close();
                    cameraDevice = null;
                    Toast.makeText(getActivity(), R.string.camera_none, Toast.LENGTH_SHORT).show();
                }
            }, null);
        } catch (CameraAccessException | SecurityException e) {
            Log.e(TAG, "openCamera: " + e.getMessage());
        }
    }

    /** A repeating capture to the preview, and to the recorder's surface when given. */
    private void startSession(Surface recorderSurface) {
        // Skips when the camera is not open yet or the texture has no surface; a later open or
        // resume builds the session instead.
        if (cameraDevice == null || !binding.texture.isAvailable()) return;
        // Only one session is kept, so the old one is closed before the new one is created, with
        // or without the recorder.
        closeSession();
        try {
            SurfaceTexture texture = binding.texture.getSurfaceTexture();
            // Matching the buffer to the recorder's size gives the preview and the video the same
            // resolution, for example 640x480.
            texture.setDefaultBufferSize(videoSize.getWidth(), videoSize.getHeight());
            List<Surface> surfaces = new ArrayList<>();
            surfaces.add(new Surface(texture));
            if (recorderSurface != null) surfaces.add(recorderSurface);
            CaptureRequest.Builder request = cameraDevice.createCaptureRequest(
                    recorderSurface != null ? CameraDevice.TEMPLATE_RECORD : CameraDevice.TEMPLATE_PREVIEW);
            for (Surface surface : surfaces) request.addTarget(surface);
            cameraDevice.createCaptureSession(surfaces, new CameraCaptureSession.StateCallback() {
                @Override
                public void onConfigured(CameraCaptureSession configured) {
                    session = configured;
                    try {
                        session.setRepeatingRequest(request.build(), null, null);
                        if (recorderSurface != null) {
                            // The recorder starts only after the session is streaming to its
                            // surface.
                            mediaRecorder.start();
                            recording = true;
                            binding.video.setText(R.string.camera_stop);
                        }
                    } catch (CameraAccessException | IllegalStateException e) {
                        Log.e(TAG, "session: " + e.getMessage());
                    }
                }

                @Override
                public void onConfigureFailed(CameraCaptureSession failed) {
                    Toast.makeText(getActivity(), R.string.camera_none, Toast.LENGTH_SHORT).show();
                    // A failed recording session releases the prepared recorder and falls back to
                    // preview only; a failed preview session is only reported.
                    if (recorderSurface != null && mediaRecorder != null) {
                        mediaRecorder.release();
                        mediaRecorder = null;
                        startSession(null);
                    }
                }
            }, null);
        } catch (CameraAccessException e) {
            Log.e(TAG, "startSession: " + e.getMessage());
        }
    }

    private void startRecording() {
        if (cameraDevice == null) {
            Toast.makeText(getActivity(), R.string.camera_none, Toast.LENGTH_SHORT).show();
            return;
        }
        try {
            // The millisecond timestamp gives each recording its own file name in the app's
            // external files folder.
            videoPath = new File(getActivity().getExternalFilesDir(null), "video_" + System.currentTimeMillis() + ".mp4")
                    .getAbsolutePath();
            mediaRecorder = new MediaRecorder();
            // MediaRecorder needs this order: sources, then output format, then file, size and
            // encoders, then prepare; getSurface is valid only after prepare.
            mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC);
            mediaRecorder.setVideoSource(MediaRecorder.VideoSource.SURFACE);
            mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
            mediaRecorder.setOutputFile(videoPath);
            mediaRecorder.setVideoSize(videoSize.getWidth(), videoSize.getHeight());
            mediaRecorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
            mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
            mediaRecorder.prepare();
            startSession(mediaRecorder.getSurface());
        } catch (Exception e) {
            Log.e(TAG, "startRecording: " + e.getMessage());
            // A partly built recorder is released so that the next attempt starts fresh.
            if (mediaRecorder != null) {
                mediaRecorder.release();
                mediaRecorder = null;
            }
            Toast.makeText(getActivity(), R.string.camera_none, Toast.LENGTH_SHORT).show();
        }
    }

    private void stopRecording() {
        // The flag and the button text are reset first, so the UI returns to record even if stop
        // throws.
        recording = false;
        binding.video.setText(R.string.camera_record);
        try {
            // stop throws a RuntimeException when no valid data was recorded, for example right
            // after starting; the recorder is released either way.
            mediaRecorder.stop();
        } catch (RuntimeException e) {
            Log.e(TAG, "stopRecording: " + e.getMessage());
        }
        mediaRecorder.release();
        mediaRecorder = null;
        Toast.makeText(getActivity(), getString(R.string.camera_saved, videoPath), Toast.LENGTH_SHORT).show();
        startSession(null);
    }

    private void closeSession() {
        if (session != null) {
            session.close();
            session = null;
        }
    }

    private void closeCamera() {
        // A running recording is stopped and saved before the session and the device close.
        if (recording) stopRecording();
        closeSession();
        if (cameraDevice != null) {
            cameraDevice.close();
            cameraDevice = null;
        }
    }
}
