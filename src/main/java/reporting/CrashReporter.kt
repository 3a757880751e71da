package reporting

/** The code's other name of the crash reporter: FirebaseCrashlytics. */
typealias CrashReporter = com.google.firebase.crashlytics.FirebaseCrashlytics
