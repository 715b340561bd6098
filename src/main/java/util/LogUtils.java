/*
 * Puts the DebugLog class under the util package name without adding members.
 */
package util;

import app.share.DebugLog;

public class LogUtils extends DebugLog {
}
