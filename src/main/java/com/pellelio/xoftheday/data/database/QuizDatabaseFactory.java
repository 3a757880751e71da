/*
 * A shared singleton builds the Room database for quiz.db on the application context; unlike the
 * idiom database it adds no callback, so a new file starts empty.
 */
package com.pellelio.xoftheday.data.database;

import android.content.Context;

import androidx.room.Room;

import kotlin.jvm.functions.Function1;

/**
 * Builds the quiz history database (file quiz.db) for QuizDatabase's companion.
 */
public final class QuizDatabaseFactory implements Function1<Context, QuizDatabase> {
    public static final QuizDatabaseFactory FACTORY = new QuizDatabaseFactory();

    public static final String DATABASE_NAME = "quiz.db";

    @Override
    public QuizDatabase invoke(Context context) {
        return Room.databaseBuilder(context.getApplicationContext(), QuizDatabase.class, DATABASE_NAME).build();
    }
}
