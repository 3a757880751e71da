package com.pellelio.xoftheday.activities

import android.media.AudioManager
import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.navigation.fragment.NavHostFragment
import com.pellelio.idiomsandphrases.R
import viewmodels.QuizViewModel

/**
 * Hosts the quiz screens and passes the selected quiz type to the navigation graph.
 */
class QuizActivity : AppCompatActivity() {
    /** ViewModel associated with this activity */
    private val viewModel: QuizViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        DataBindingUtil.setContentView<ViewDataBinding>(this, R.layout.activity_quiz)
        // Volume keys adjust the media stream during the quiz.
        volumeControlStream = AudioManager.STREAM_MUSIC
        val intent = intent
        // Launching without extras throws here; a missing quiz type key reads as 0.
        val extras: Bundle? = intent.extras!!
        val quizType: Int = extras!!.getInt("KEY_QUIZ_ACTIVITY_QUIZ_TYPE")

        // Get the navController and set the current graph
        val navController =
            (supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController
        // The quiz type is passed on under the key the quiz fragment reads, as the start
        // destination's arguments.
        val navBundle = Bundle().apply { putInt("KEY_RUN_QUIZ_FRAGMENT_QUIZ_TYPE", quizType) }
        navController.setGraph(R.navigation.nav_graph, navBundle)
    }

}
