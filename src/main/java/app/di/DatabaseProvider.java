/*
 * Builds the app's Room database on the application context, registering every migration in
 * AppDatabase.migrations and allowing a destructive fallback.
 */
package app.di;

import androidx.room.Room;
import androidx.room.RoomDatabase;
import androidx.room.migration.Migration;

import com.sydara.sydara.v2.db.AppDatabase;

import java.util.Arrays;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DatabaseProvider extends Lambda<AppDatabase> implements Function0<AppDatabase> {
    public static final DatabaseProvider INSTANCE = new DatabaseProvider();

    public DatabaseProvider() {
        super(0);
    }

    @Override
    public AppDatabase invoke() {
        RoomDatabase.Builder<AppDatabase> builder = Room.databaseBuilder(ServiceLocator.INSTANCE.getApplication(), AppDatabase.class, "sydara.db");
        // If no migration path covers an installed schema version, Room drops and recreates the
        // tables instead of failing, and the stored data is lost.
        builder.fallbackToDestructiveMigration();
        Migration[] migrations = AppDatabase.migrations;

        // The builder receives a full-length copy rather than the static array itself.
        builder.addMigrations(Arrays.copyOf(migrations, migrations.length));
        return (AppDatabase)builder.build();
    }
}
