/*
 * Stand-in (a stub) for the Android-RTEditor library's RTManager (com.1gravity:android-rteditor is not served
 * by the registry here). The app only declares a field of this type, so it has no members.
 */
package com.onegravity.rteditor;

/** The rich-text editor's coordinator (no members: only the type is used). */
public class RTManager {
}
