/*
 * Base activity for the Chucker screens. onCreate gives the application context to Chucker's
 * RepositoryProvider, and onPause/onResume keep a static flag that says whether one of these
 * screens is in the foreground.
 */
package app.chat.ui;

import android.content.Context;
import android.os.Bundle;

import com.chuckerteam.chucker.internal.data.room.ChuckerDatabase;


public abstract class BaseChuckerActivity extends androidx.appcompat.app.AppCompatActivity {

    public static boolean resumed;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Context context = getApplicationContext();

        // This must run before TransactionsViewModel is built, because its constructor throws
        // IllegalStateException when the repositories are not initialized.
        com.chuckerteam.chucker.internal.data.repository.RepositoryProvider.INSTANCE.initialize(context);
    }

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
    }

    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
    }
}
