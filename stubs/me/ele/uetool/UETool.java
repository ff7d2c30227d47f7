// Stand-in for UETool (me.ele.uetool), a debug-build UI inspector: not on Maven Central. Plain
// stand-in: no inspector menu is shown. Written from the app's callers.
package me.ele.uetool;

import android.util.Log;

public class UETool {

    /** Would show the floating inspector menu; here it only logs that there is none. */
    public static boolean showUETMenu() {
        Log.i("UETool", "UI inspector not available in this build");
        return false;
    }
}
