/*
 * Tracks which camera is selected and flips that choice on each call.
 */
package com.cn.obbedex.utils.faceunityhelper;

import android.hardware.Camera;

/**
 * Camera source for the (unused) Agora video path, which feeds beautified camera frames to the
 * engine as an external video source. Only the camera switch that AgoraEngine.switchCamera
 * calls is kept here: it flips between the front and back camera; no camera or GL surface is
 * opened by this class.
 */
public class CustomizedCameraRenderer {

    /**
     * Starts on the front camera.
     */
    private int cameraFacing = Camera.CameraInfo.CAMERA_FACING_FRONT;

    public void changeCamera() {
        // Two calls in a row return to the front camera.
        cameraFacing = cameraFacing == Camera.CameraInfo.CAMERA_FACING_FRONT
                ? Camera.CameraInfo.CAMERA_FACING_BACK
                : Camera.CameraInfo.CAMERA_FACING_FRONT;
    }
}
