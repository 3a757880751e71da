/*
 * Stand-in for firebase-common-ktx's entry point `Firebase` (the ktx artifacts are not served here).
 * The product accessors (`Firebase.analytics`) hang off it.
 */
package com.google.firebase.ktx

import android.content.Context

object Firebase {
    /**
     * The running application. The real accessors take it from FirebaseApp, which needs the
     * google-services configuration this project does not have; the platform's own record of the
     * process's application is the same object.
     */
    internal val applicationContext: Context
        get() = Class.forName("android.app.ActivityThread")
            .getMethod("currentApplication").invoke(null) as Context
}
