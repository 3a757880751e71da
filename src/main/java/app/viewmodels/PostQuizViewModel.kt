package app.viewmodels

import android.app.Application
import androidx.lifecycle.AndroidViewModel

/** The score page's view model; its listeners reach the application through it. */
class PostQuizViewModel(application: Application) : AndroidViewModel(application)
