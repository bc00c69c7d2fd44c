/*
 * Stand-in for the Android port of jlatexmath, which no repository serves. The app only calls
 * init(context) before it shows a live's introduction page; the page itself is HTML in a WebView.
 */
package org.scilab.forge.jlatexmath.core;

import android.content.Context;

public final class AjLatexMath {
    private static Context context;

    private AjLatexMath() {
    }

    public static void init(Context c) {
        context = c == null ? null : c.getApplicationContext();
    }
}
