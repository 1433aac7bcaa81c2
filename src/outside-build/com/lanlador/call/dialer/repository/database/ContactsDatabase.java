/*
 * Declares a Room database with contact and call-log DAOs, plus a public static field for holding
 * one instance.
 */
package com.lanlador.call.dialer.repository.database;

import androidx.room.RoomDatabase;

import unnamed.CallLogDao;
import unnamed.ContactDao;

public abstract class ContactsDatabase extends RoomDatabase {
    public static ContactsDatabase instance;

    public abstract ContactDao contactDao();

    public abstract CallLogDao callLogDao();
}
