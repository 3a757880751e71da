/*
 * Declares the DAO accessors of the idiom database, whose Room implementation is
 * IdiomEntityDatabase_Impl. getInstance hands out the instance that the Companion's
 * LazyInitializer resolves from a Context, using IdiomDatabaseFactory.FACTORY.
 */
package com.pellelio.xoftheday.data.database;

import android.content.Context;

import androidx.room.RoomDatabase;

import app.data.LazyInitializer;

import data.idiom.CustomIdiomDao;
import com.pellelio.xoftheday.data.dao.IdiomDao;

import kotlin.jvm.internal.DefaultConstructorMarker;

public abstract class IdiomEntityDatabase extends h1.a0_2 {

    public static final Companion companion = new Companion(null);

    public static final class Companion extends LazyInitializer<IdiomEntityDatabase, Context> {
        public Companion(DefaultConstructorMarker marker) {
            super(IdiomDatabaseFactory.FACTORY);
        }
    }

    public static IdiomEntityDatabase getInstance(Context context) {
        return companion.resolve(context);
    }

    /**
     * Despite the names, customIdiomDao returns an IdiomDao and idiomDao returns a CustomIdiomDao.
     * The implementation follows the same pairing.
     */
    public abstract IdiomDao customIdiomDao();

    public abstract CustomIdiomDao idiomDao();
}
