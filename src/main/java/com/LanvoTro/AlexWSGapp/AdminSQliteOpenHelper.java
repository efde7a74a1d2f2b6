/*
 * Opens the app's SQLite database; on first creation it builds the puntaje table with an int score
 * column and a text nombre column.
 */
package com.LanvoTro.AlexWSGapp;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class AdminSQliteOpenHelper extends SQLiteOpenHelper
{

    //CONSTRUCTOR
    public AdminSQliteOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version)
    {
        super(context, name, factory, version);
    }



    @Override
    public void onCreate(SQLiteDatabase db)
    {
        db.execSQL("create table puntaje(score int, nombre text)");
    }

    /**
     * Empty: a higher version number leaves the existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion)
    {

    }

}
