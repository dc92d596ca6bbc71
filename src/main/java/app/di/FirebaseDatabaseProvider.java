/*
 * Resolves a Firebase Realtime Database for the default FirebaseApp and wraps it in a DatabaseRef.
 * The URL comes from the app options, or is built from the project id when none is configured.
 * Every configuration fault surfaces as a DatabaseException thrown out of invoke, so whoever
 * resolves this factory must be ready for that failure.
 */
package app.di;

import android.text.TextUtils;

import app.api.UrlBuilder;
import app.data.db.DatabaseRef;

import com.google.android.gms.common.internal.Preconditions;

import com.google.firebase.database.FirebaseDatabaseComponent;

import com.google.firebase.database.core.utilities.ParsedUrl;
import com.google.firebase.database.core.utilities.Utilities;

public final class FirebaseDatabaseProvider extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public static final FirebaseDatabaseProvider INSTANCE = new FirebaseDatabaseProvider();

    public FirebaseDatabaseProvider() {
        super(0);
    }

    @Override
    public Object invoke() {
        com.google.firebase.database.FirebaseDatabase database;
        com.google.firebase.FirebaseApp app = com.google.firebase.FirebaseApp.getInstance();
        app.getOptions();
        String url = app.getOptions().getDatabaseUrl();
        // With no configured URL the project id is required, because without it no URL can be
        // formed and invoke throws.
        if (url == null) {
            app.getOptions();
            if (app.getOptions().getProjectId() == null) {
                throw new com.google.firebase.database.DatabaseException("Failed to get FirebaseDatabase instance: Can't determine Firebase Database URL. Be sure to include a Project ID in your configuration.");
            }
            StringBuilder sb = new StringBuilder();
            sb.append("https://");
            app.getOptions();
            // Passes the builder already holding the scheme, plus the project id and the default
            // host suffix, to UrlBuilder.build.
            url = UrlBuilder.build(sb, app.getOptions().getProjectId(), "-default-rtdb.firebaseio.com");
        }
        // The lookup runs under the FirebaseDatabase class lock, serializing it with any other
        // code that synchronizes on that class.
        synchronized (com.google.firebase.database.FirebaseDatabase.class) {
            // url is non-null here but may still be empty, for example when the options carry an
            // empty URL, and that case takes the else branch and throws.
            if (!TextUtils.isEmpty(url)) {
                Preconditions.checkNotNull(app, "Provided FirebaseApp must not be null.");
                app.getOptions();
                FirebaseDatabaseComponent databaseComponent = app.get(FirebaseDatabaseComponent.class);
                Preconditions.checkNotNull(databaseComponent, "Firebase Database component is not present.");
                ParsedUrl parsedUrl = Utilities.c(url);
                // Only a parse whose b part is empty yields a database; otherwise the URL is
                // rejected and b is quoted in the error message.
                if (parsedUrl.b.isEmpty()) {
                    database = databaseComponent.a(parsedUrl.a);
                } else {
                    throw new com.google.firebase.database.DatabaseException("Specified Database URL '" + url + "' is invalid. It should point to the root of a Firebase Database but it includes a path: " + parsedUrl.b.toString());
                }
            } else {
                throw new com.google.firebase.database.DatabaseException("Failed to get FirebaseDatabase instance: Specify DatabaseURL within FirebaseApp or from your getInstance() call.");
            }
        }
        // The DatabaseRef wraps the database resolved above, so callers never deal with
        // FirebaseDatabase directly.
        return new DatabaseRef(database);
    }
}
