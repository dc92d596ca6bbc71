/*
 * Shows the user's chats in a RecyclerView backed by a ChatOverviewAdapter and driven by a
 * ChatListViewModel that is scoped to this fragment. setupViews and observeLifecycle are hooks of
 * BaseSpeechFragment. The first attaches the adapter to the list. The second sends the view
 * model's userDetails state to an ObserverDispatcher bound to this fragment.
 */
package chat;

import android.view.View;

import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.shoppinglist2.BaseSpeechFragment;
import app.dispatch.ObserverDispatcher;

import com.sydara.sydara.R;

import ia.b0_2;

public final class ChatListFragment extends BaseSpeechFragment {
    public static final int DEFAULT_INDEX = 0;
    public final kotlin.Lazy adapter;
    /**
     * Resolved on the first getValue. It reads this fragment's ViewModelStore, so it must not be
     * read before the fragment can supply one.
     */
    public final kotlin.Lazy viewModel;


    public ChatListFragment() {
        super(R.layout.fragment_chat_list);
        FragmentProvider fragmentProvider = new FragmentProvider(this);

        // FragmentProvider yields this fragment and ViewModelStoreProvider reads its store, so the
        // view model lives with this fragment rather than with its activity. The null factory
        // producer keeps the default factory.
        this.viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, vk.u_2.a(ChatListViewModel.class), new ViewModelStoreProvider(fragmentProvider), null);
        this.adapter = b0_2.r(AdapterFactory.INSTANCE);

    }

    @Override
    public void setupViews() {
        // getView is null before the view is created and after it is destroyed, and the null then
        // reaches setAdapter. Call this only while the fragment's view exists.
        View view = this.getView();
        ((RecyclerView) (view == null ? null : view.findViewById(R.id.rv_chats))).setAdapter((ChatOverviewAdapter) this.adapter.getValue());
    }

    @Override
    public void observeLifecycle(LifecycleOwner owner) {
        tf.b_2.h(owner, "owner");
        tf.b_2.h(owner, "owner");
        ((LiveData) ((ChatListViewModel) this.viewModel.getValue()).userDetails.getValue()).observe(owner, new ObserverDispatcher(this));
    }
}
