/* Stand-in for the Agora RTC SDK (not served as used here): an external video frame (only passed
 * through; no engine reads it). */
package io.agora.rtc.video;

/**
 * Has none of the library's frame fields, such as format, stride and height.
 */
public class AgoraVideoFrame {
}
