package extras

import android.os.Parcelable
import androidx.appcompat.app.AppCompatActivity
import app.argument.ArgumentDelegatesKt
import app.shoppinglist2.BundleArguments
import kotlin.properties.ReadWriteProperty

/**
 * The screen argument of an activity, kept in its intent under [key] (by default the key that
 * ParcelableScreen puts its argument under); null while the intent holds none.
 */
@Suppress("UNCHECKED_CAST")
fun <T : Parcelable> AppCompatActivity.argument(key: String = "sydara_argument_key"): ReadWriteProperty<AppCompatActivity, T?> =
    ArgumentDelegatesKt.createArgumentDelegate(this, key, 0) as ReadWriteProperty<AppCompatActivity, T?>

/** A boolean extra, read once on first use; [defaultValue] when the extra is absent. */
@Suppress("UNCHECKED_CAST")
fun BundleArguments.lazyBoolean(key: String, defaultValue: Boolean = false): Lazy<Boolean> =
    BundleArguments.`booleanFlow$default`(this, key, defaultValue, 0, null) as Lazy<Boolean>
