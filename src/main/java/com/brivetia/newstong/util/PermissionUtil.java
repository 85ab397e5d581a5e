/*
 * Wraps EasyPermissions so screens can check or ask for phone-state, contacts, phone-call,
 * storage, camera and audio permissions. The has* methods only query the current grant state. Each
 * request* method checks its whole permission group first and returns true at once if every
 * permission in it is held. Otherwise it starts the system request with a rationale message and
 * its own request code and returns false, so the outcome arrives later through the activity's
 * permission result callback, tagged with that code.
 */
package com.brivetia.newstong.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;

import pub.devrel.easypermissions.AfterPermissionGranted;
import pub.devrel.easypermissions.EasyPermissions;

public class PermissionUtil {
    public static final int READ_PHONE_STATUS_PERMISSION = 100;
    public static final int READ_WRITE_CONTACTS_PERMISSION = 200;
    public static final int READ_EXTERNAL_STORAGE_PERMISSION = 300;
    public static final int CAMERA_PERMISSION = 400;
    public static final int ACCESS_LOCATION_PERMISSION = 500;
    public static final int RECORD_AUDIO_PERMISSION = 600;
    public static final int CALL_PHONE_PERMISSION = 800;

    // 전화 상태 읽기 권한 부여 유무
    public static boolean hasReadPhoneStatusPermission(Activity activity) {
        return EasyPermissions.hasPermissions(activity, Manifest.permission.READ_PHONE_STATE);
    }

    // 주소록 읽기/쓰기 권한 체크
    @AfterPermissionGranted(READ_WRITE_CONTACTS_PERMISSION)
    public static boolean requestReadWriteContactsPermission(Activity activity) {
        // Stays false whenever a request is started, so false means not granted yet or still
        // pending, not that the user refused.
        boolean hasPermission = false;

        String[] perms = { Manifest.permission.READ_CONTACTS, Manifest.permission.WRITE_CONTACTS };
        // Both contacts permissions must be held; holding only one of them still starts a request
        // for the pair.
        if (EasyPermissions.hasPermissions(activity, perms)) {
            hasPermission = true;
        } else {
            // The request is asynchronous: the Korean string is the rationale shown to the user,
            // and the user's answer comes back with code 200.
            EasyPermissions.requestPermissions(activity, "주소록 저장 기능을 위해 다음 권한이 필요합니다.",
                    READ_WRITE_CONTACTS_PERMISSION, perms);
        }

        return hasPermission;
    }

    /**
     * Same check as the request method's but it never prompts and takes any Context, so it can be
     * called outside an activity.
     */
    public static boolean hasReadWriteContactsPermission(Context context) {
        return EasyPermissions.hasPermissions(context, Manifest.permission.READ_CONTACTS,
                Manifest.permission.WRITE_CONTACTS);
    }


    // 전화걸기 체크
    @AfterPermissionGranted(CALL_PHONE_PERMISSION)
    public static boolean requestCallPhonePermission(Activity activity) {
        boolean hasPermission = false;

        String[] perms = { Manifest.permission.CALL_PHONE };
        if (EasyPermissions.hasPermissions(activity, perms)) {
            hasPermission = true;
        } else {
            EasyPermissions.requestPermissions(activity, "전화를 걸기 위해 다음 권한이 필요합니다.",
                    CALL_PHONE_PERMISSION, perms);
        }

        return hasPermission;
    }

    // 외부 저장소 읽기/쓰기 권한 체크
    @AfterPermissionGranted(READ_EXTERNAL_STORAGE_PERMISSION)
    public static boolean requestReadExternalStoragePermission(Activity activity) {
        boolean hasPermission = false;

        // Read and write storage are checked and requested together, so true needs both of them.
        String[] perms = { Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE };
        // "저장소" 권한 묶음 체크
        if (EasyPermissions.hasPermissions(activity, perms)) {
            hasPermission = true;
        } else {
            EasyPermissions.requestPermissions(activity, "미디어 파일을 읽고 쓰기 위해 다음 권한이 필요합니다.",
                    READ_EXTERNAL_STORAGE_PERMISSION, perms);
        }

        return hasPermission;
    }

    /**
     * Only queries the same storage pair as the request method and never prompts.
     */
    public static boolean hasReadExternalStoragePermission(Activity activity) {
        return EasyPermissions.hasPermissions(activity, Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    // 카메라 권한 체크
    @AfterPermissionGranted(CAMERA_PERMISSION)
    public static boolean requestCameraPermission(Activity activity) {
        boolean hasPermission = false;

        String[] perms = {Manifest.permission.CAMERA};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            hasPermission = true;
        } else {
            EasyPermissions.requestPermissions(activity, "사진 및 동영상의 촬영을 위해 다음 권한이 필요합니다.",
                    CAMERA_PERMISSION, perms);
        }

        return hasPermission;
    }

    // 음성녹음 권한 체크
    @AfterPermissionGranted(RECORD_AUDIO_PERMISSION)
    public static boolean requestRecordAudioPermission(Activity activity) {
        boolean hasPermission = false;

        String[] perms = {Manifest.permission.RECORD_AUDIO};
        if (EasyPermissions.hasPermissions(activity, perms)) {
            hasPermission = true;
        } else {
            EasyPermissions.requestPermissions(activity, "음성메세지 전송을 위해 다음 권한이 필요합니다.",
                    RECORD_AUDIO_PERMISSION, perms);
        }

        return hasPermission;
    }
}
