package app.chat.ui;

import android.content.Context;
import android.os.Bundle;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase;

import app.coroutine.q_2;
import app.coroutine.r_2;

public abstract class BaseChuckerActivity extends f.b_2 {

    public static boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();

        // The repositories are static, so the database is built only on the first activity
        // creation in a process and reused by every later one.
        if (b4.e_2.a == null || b4.e_2.b == null) {
            // Deletes a file named chuck.db before chucker.db is opened.
            context.getDatabasePath("chuck.db").delete();
            r_2.a_2 builder = q_2.a(context, ChuckerDatabase.class, "chucker.db");
            builder.c();
            final ChuckerDatabase database = (ChuckerDatabase) builder.b();
            b4.e_2.a = new b4.a_2(database);
            b4.e_2.b = new b4.c_2(database);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Static and shared by every subclass, so it reflects whichever of these activities last
        // paused or resumed.
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
