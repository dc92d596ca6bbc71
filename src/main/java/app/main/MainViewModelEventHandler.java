/*
 * RxJava consumer that copies subscription results into MainViewModel's LiveData. The kind is
 * chosen at construction: 0 handles user details, 1 the followed companies list, and any other
 * kind the registration data. Kind 0 also compares the new user details with the stored ones to
 * post user-change and name-change events.
 */
package app.main;

import com.sydara.sydara.v2.ui.main.account.RegisterData;
import com.sydara.sydara.v2.user.UserDetails;

import java.util.List;

import app.shoppinglist2.TrackedLiveData;

public final class MainViewModelEventHandler implements io.reactivex.functions.Consumer {
    public final int eventKind;
    public final MainViewModel viewModel;

    public MainViewModelEventHandler(MainViewModel mainViewModel, int eventKind) {
        this.eventKind = eventKind;
        this.viewModel = mainViewModel;
    }

    @Override
    public final void accept(Object obj) {
        switch (this.eventKind) {
            case 0:
                MainViewModel mainViewModel = this.viewModel;
                UserDetails userDetails = (UserDetails) obj;
                tf.b_2.h(mainViewModel, "this$0");
                // previous is read before userDetails is updated at the end, so both checks
                // compare against the old value; a value posted but not yet applied is not seen
                // here.
                UserDetails previous = mainViewModel.userDetails.getValue();
                // A first value or a different user id posts userDetailsEvents; for example,
                // previous id 7 and new id 9 posts, while 7 and 7 does not.
                if (previous == null || previous.id != userDetails.id) {
                    TrackedLiveData<UserDetails> trackedLiveData = mainViewModel.userDetailsEvents;
                    tf.b_2.g(userDetails, "it");
                    trackedLiveData.postValue(userDetails);
                }
                // Notify when the trimmed account name of the same user changed
                if (previous != null && previous.id != 0L && previous.id == userDetails.id) {
                    // Both names are trimmed before the comparison, and a null name stays null
                    // instead of becoming text.
                    String previousName = previous.getName();
                    String trimmedPrevious = previousName == null ? null : kotlin.text.StringsKt.trim(previousName).toString();
                    String newName = userDetails.getName();
                    boolean sameName = tf.b_2.b(trimmedPrevious, newName != null ? kotlin.text.StringsKt.trim(newName).toString() : null);
                    if (!sameName) {
                        mainViewModel.accountNameChangedEvents.postValue(kotlin.Unit.INSTANCE);
                    }
                }
                // The new details are always stored last, after both comparisons, even when
                // nothing changed.
                mainViewModel.userDetails.postValue(userDetails);
                return;
            case 1:
                MainViewModel mainViewModel2 = this.viewModel;
                List list = (List) obj;
                tf.b_2.h(mainViewModel2, "this$0");
                // The list is posted as received, without filtering.
                mainViewModel2.companies.postValue(list);
                return;
            default:
                MainViewModel mainViewModel3 = this.viewModel;
                RegisterData registerData = (RegisterData) obj;
                tf.b_2.h(mainViewModel3, "this$0");
                mainViewModel3.registerData.postValue(registerData);
                return;
        }
    }
}
