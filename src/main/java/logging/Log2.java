/*
 * Adds no members; it gives DebugLog's members a second class name.
 */
package logging;

import app.share.DebugLog;

public class Log2 extends DebugLog {
}
