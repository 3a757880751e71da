/*
 * Declares the quiz database, which exposes an EntryDao through quizDao. getInstance resolves it
 * from a Context via the Companion's LazyInitializer, which is constructed with
 * QuizDatabaseFactory.FACTORY.
 */
package com.pellelio.xoftheday.data.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.data.LazyInitializer;

import data.idiom.EntryDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class QuizDatabase extends RoomDatabase {
    public static final Companion companion = new Companion(null);

    public static final class Companion extends LazyInitializer<QuizDatabase, Context> {
        public Companion(DefaultConstructorMarker marker) {
            super(QuizDatabaseFactory.FACTORY);
        }
    }

    public static QuizDatabase getInstance(Context context) {
        return companion.resolve(context);
    }

    public abstract EntryDao quizDao();
}
