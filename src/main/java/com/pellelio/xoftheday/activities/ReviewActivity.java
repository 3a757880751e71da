/*
 * Shows the review screen by inflating activity_review through data binding, discarding the
 * returned binding, and lets the hardware volume keys adjust the music stream while the screen is
 * in front.
 */
package com.pellelio.xoftheday.activities;

import android.media.AudioManager;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.pellelio.idiomsandphrases.R;

public final class ReviewActivity extends AppCompatActivity {
    /**
     * @see AppCompatActivity#onCreate(Bundle)
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        DataBindingUtil.setContentView(this, R.layout.activity_review);
        setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }
}
