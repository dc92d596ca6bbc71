package chatusers

import app.common.RxTasks
import com.google.firebase.database.DatabaseReference
import io.reactivex.Completable

/**
 * Registers a push token for a chat user: given the user's node (u/<userId>), writes an empty
 * value under t/<token>, the same path that ChatUserInfoRepository.tokenPath builds from the root.
 */
class TokenUpdate(private val token: String) : (DatabaseReference) -> Completable {

    override fun invoke(userReference: DatabaseReference): Completable =
        RxTasks.completable(userReference) { mapOf("t/$token" to "") }
}
