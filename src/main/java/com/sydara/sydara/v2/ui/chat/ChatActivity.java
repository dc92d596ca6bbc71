/*
 * Shows the chat with one target user, whose chat and user ids are read under the same keys that
 * createIntent puts on the launching intent. ChatViewModel is resolved lazily through this
 * activity's ViewModelStore and default factory. onSetup installs the toolbar and attaches the
 * message adapter to the list. onPostSetup shows the send button only while the input has text and
 * routes the send button and nickname field clicks to ChatClickListener. onLifecycleReady
 * initializes the view model on first creation, then subscribes ChatObservers to its messages,
 * user details and chat state.
 */
package com.sydara.sydara.v2.ui.chat;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelLazy;
import androidx.recyclerview.widget.RecyclerView;

import app.activity.BaseActivity;

import app.shoppinglist2.BundleArguments;

import chat2.ChatClickListener;
import chat2.ChatMessageAdapter;
import chat2.ChatObserver;
import chat2.ChatPositionLambda;
import chat2.ChatViewModel;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.chat.message.ChatMessage;
import com.google.android.material.button.MaterialButton;

import ia.b0_2;

import kotlin.Lazy;

import kotlin.jvm.functions.Function0;

import tf.b_2;

import vk.u_2;

import java.util.Objects;

/** A screen which shows the chat with a target user. */
public class ChatActivity extends BaseActivity {
    /**
     * Index given to ChatClickListener and ChatObserver to tell their instances apart; 0 is used
     * for the send button and the messages LiveData, while 1 and 2 are written as literals for the
     * other hooks.
     */
    public static final int DEFAULT_INDEX = 0;

    /**
     * ViewModelLazy looks up ChatViewModel in this activity's ViewModelStore on first getValue,
     * creates it with the default factory if absent, and caches it.
     */
    public final Lazy viewModelLazy;
    public final Lazy feedbackAdapterLazy;
    public final Lazy glideManagerLazy;
    public final Lazy chatId;
    public final Lazy targetUserId;

    public ChatActivity() {
        super(R.layout.activity_chat, false, false, 6);

        viewModelLazy =
                new ViewModelLazy<>(
                        u_2.a(ChatViewModel.class),
                        new ViewModelStoreProvider(this),
                        new ViewModelFactoryProvider(this));

        // The adapter is built with the same 25 that connectChat passes to init, and its
        // onLoadMore is given this activity through ChatPositionLambda.
        feedbackAdapterLazy =
                b0_2.r(
                        new Function0() {
                            @Override
                            public Object invoke() {
                                final ChatMessageAdapter draggableAdapter =
                                        new ChatMessageAdapter(25);
                                draggableAdapter.onLoadMore =
                                        new ChatPositionLambda(ChatActivity.this);
                                return draggableAdapter;
                            }
                        });

        glideManagerLazy =
                b0_2.r(
                        new Function0() {
                            @Override
                            public Object invoke() {
                                ChatActivity activity = ChatActivity.this;
                                Objects.requireNonNull(
                                        activity,
                                        "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
                                return com.bumptech.glide.Glide.with(activity);
                            }
                        });

        // The keys match those createIntent puts on the intent, so both ids reach connectChat.
        chatId =
                BundleArguments.stringWithDefaultFlow(
                        this.getArguments(), "chat_id", null, 2, null);
        targetUserId =
                BundleArguments.stringWithDefaultFlow(
                        this.getArguments(), "target_user_id", null, 2, null);
    }

    /**
     * Rebuilds the message that createIntent stored, replacing each missing string extra with an
     * empty string, and returns null when the intent has no notification_message key. An intent
     * from createIntent always has that key, even when the message text was null, so it yields a
     * message with empty fields rather than null.
     */
    public final ChatMessage getNotificationMessage() {
        if (getIntent().hasExtra("notification_message")) {
            ChatMessage.Companion companion = ChatMessage.Companion;
            String messageExtra = getIntent().getStringExtra("notification_message");
            String message = messageExtra == null ? "" : messageExtra;
            String timestampExtra = getIntent().getStringExtra("notification_message_timestamp");
            String timestamp = timestampExtra == null ? "" : timestampExtra;

            String senderIdExtra = getIntent().getStringExtra("notification_sender_id");
            String senderId = senderIdExtra == null ? "" : senderIdExtra;
            String targetIdExtra = getIntent().getStringExtra("notification_target_id");
            String targetId = targetIdExtra == null ? "" : targetIdExtra;
            String messageIdExtra = getIntent().getStringExtra("notification_message_id");
            return companion.createMessage(
                    message,
                    timestamp,
                    senderId,
                    targetId,
                    messageIdExtra == null ? "" : messageIdExtra);
        } else {
            return null;
        }
    }

    public final ChatMessageAdapter getFeedbackAdapter() {
        return (ChatMessageAdapter) feedbackAdapterLazy.getValue();
    }

    @Override
    public void onSetup() {
        // The toolbar must be made the support action bar before getSupportActionBar can return
        // it, so the up button is enabled only after that call and only if a bar exists.
        Toolbar toolbar = (Toolbar) findViewById(R.id.toolbar);
        b_2.g(toolbar, "toolbar");
        b_2.h(toolbar, "toolbar");
        this.getDelegate().setSupportActionBar(toolbar);
        androidx.appcompat.app.ActionBar actionBar = this.getSupportActionBar();
        if (actionBar != null) {
            actionBar.setDisplayHomeAsUpEnabled(true);
        }

        ((RecyclerView) findViewById(R.id.rv_feedback_messages)).setAdapter(getFeedbackAdapter());
    }

    /**
     * notificationMessage must be non-null because its fields are read directly; targetCompanyId
     * is stored under target_user_id, the key that targetUserId reads.
     */
    public static final <T> Intent createIntent(
            Class<T> cls,
            Context context,
            String chatId,
            String targetCompanyId,
            ChatMessage notificationMessage) {
        Intent intent = new Intent(context, cls);
        intent.putExtra("chat_id", chatId);
        intent.putExtra("target_user_id", targetCompanyId);
        intent.putExtra("notification_message", notificationMessage.message);
        intent.putExtra("notification_message_id", notificationMessage.getMessageId());
        intent.putExtra("notification_message_timestamp", notificationMessage.timestamp);
        intent.putExtra("notification_sender_id", notificationMessage.senderId);
        intent.putExtra("notification_target_id", notificationMessage.targetId);

        return intent;
    }

    @Override
    public void onPostSetup() {
        EditText editText = (EditText) findViewById(R.id.et_new_message);
        b_2.g(editText, "et_new_message");
        editText.addTextChangedListener(
                new TextWatcher() {
                    @Override
                    public void beforeTextChanged(
                            CharSequence s, int start, int count, int after) {}

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        MaterialButton btnSendMessage =
                                (MaterialButton) findViewById(R.id.btn_send_message);
                        b_2.g(btnSendMessage, "btn_send_message");
                        // Visibility 0 is View.VISIBLE and 8 is View.GONE: typing "a" gives length
                        // 1 and shows the button, and clearing the field gives length 0 and
                        // removes it from the layout.
                        boolean sendAllowed = s != null && s.length() != 0;
                        btnSendMessage.setVisibility(sendAllowed ? 0 : 8);
                    }

                    @Override
                    public void afterTextChanged(Editable s) {}
                });

        ((MaterialButton) findViewById(R.id.btn_send_message))
                .setOnClickListener(new ChatClickListener(this, DEFAULT_INDEX));
        ((EditText) findViewById(R.id.et_nickname))
                .setOnClickListener(new ChatClickListener(this, 1));
    }

    @Override
    public void onLifecycleReady(LifecycleOwner lifecycleOwner) {
        // connectChat runs only when getFirstCreate reports true, while the three observers below
        // are registered on every call and are bound to lifecycleOwner.
        if (this.getFirstCreate()) {
            this.connectChat();
        }

        ChatViewModel viewModel = getViewModel();
        viewModel.messagesLiveData.observe(lifecycleOwner, new ChatObserver(this, DEFAULT_INDEX));
        viewModel.userDetailsLiveData.observe(lifecycleOwner, new ChatObserver(this, 1));
        viewModel.chatStateLiveData.observe(lifecycleOwner, new ChatObserver(this, 2));
    }

    public ChatViewModel getViewModel() {
        return (ChatViewModel) viewModelLazy.getValue();
    }

    /**
     * Passes both ids, the notification message (null when the intent lacks it) and the same 25
     * used for the adapter.
     */
    public void connectChat() {
        getViewModel()
                .init(
                        (String) chatId.getValue(),
                        (String) targetUserId.getValue(),
                        this.getNotificationMessage(),
                        25);
    }
}
