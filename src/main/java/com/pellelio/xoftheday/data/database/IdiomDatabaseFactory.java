/*
 * Any Context passed in becomes a Room database built on the application context, so an activity
 * handed in is not kept by the database. Room calls onCreate only when the file is first made, and
 * that callback streams the CSV asset row by row into the idioms table; later opens skip it.
 */
package com.pellelio.xoftheday.data.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;

import kotlin.jvm.functions.Function1;

import org.apache.commons.csv.CSVFormat;
import org.apache.commons.csv.CSVParser;
import org.apache.commons.csv.CSVRecord;

/**
 * Builds the idiom database (file idioms.db) for IdiomEntityDatabase's companion. When the file is
 * first created, the idioms shipped with the app (assets/idioms.csv: idiom, meaning, usage) fill the
 * idioms table; a database from version 1 is brought to version 2 by IdiomEntityMigration, which
 * the database registers itself.
 */
public final class IdiomDatabaseFactory implements Function1<Context, IdiomEntityDatabase> {
    public static final IdiomDatabaseFactory FACTORY = new IdiomDatabaseFactory();

    public static final String DATABASE_NAME = "idioms.db";

    public static final String SHIPPED_IDIOMS = "idioms.csv";

    @Override
    public IdiomEntityDatabase invoke(Context context) {
        final Context appContext = context.getApplicationContext();
        return Room.databaseBuilder(appContext, IdiomEntityDatabase.class, DATABASE_NAME)
                .addCallback(new RoomDatabase.Callback() {
                    @Override
                    public void onCreate(@NonNull SupportSQLiteDatabase db) {
                        insertShippedIdioms(appContext, db);
                    }
                })
                .build();
    }

    static void insertShippedIdioms(Context context, SupportSQLiteDatabase db) {
        // An empty setHeader takes the column names from the file's first row, and
        // setSkipHeaderRecord keeps that row out of the loop, so get can look up idiom, meaning
        // and usage by name.
        final CSVFormat format = CSVFormat.DEFAULT.builder().setHeader().setSkipHeaderRecord(true).build();
        try (Reader reader = new InputStreamReader(context.getAssets().open(SHIPPED_IDIOMS), StandardCharsets.UTF_8);
             CSVParser parser = CSVParser.parse(reader, format)) {
            for (CSVRecord record : parser) {
                // Bound parameters carry any quotes in the text as plain data; a row that would
                // break a table constraint is skipped rather than failing the whole fill, and
                // every shipped idiom starts with fav 0.
                db.execSQL("INSERT OR IGNORE INTO idioms (idiom, meaning, usage, fav) VALUES (?, ?, ?, 0)",
                        new Object[]{record.get("idiom"), record.get("meaning"), record.get("usage")});
            }
        } catch (IOException e) {
            // onCreate cannot declare a checked exception, so a missing or unreadable asset is
            // rethrown unchecked and surfaces from the call that first opens the database.
            throw new UncheckedIOException(e);
        }
    }
}
