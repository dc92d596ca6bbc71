/*
 * Lets the user edit the comment of one shopping item, typed or dictated. onViewCreated takes the
 * item id from the "item_id" argument, wires the comment field, the speech button and the speech
 * recognition view through bindSearchInput, and copies non-final speech results into the field.
 * The save button hands the activity-scoped ShoppingListViewModel2, the item id and this dialog to
 * MultiActionClickListener. Permission results are forwarded to the speech recognition view.
 */
package app.sharing.dialogs;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import com.sydara.sydara.R;
import com.sydara.sydara.v2.ui.base.MinimizedSpeechRecognitionView;
import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;
import com.google.android.material.button.MaterialButton;
import app.common.ViewExtensionsKt;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;
import app.shoppinglist.ui.ShoppingListViewModel2;
import app.shoppinglist.ui.MultiActionClickListener;

public final class ShoppingItemCommentDialog extends DialogFragment {
    /**
     * The default-argument flag that the comment dialog's click handler reads (no default left out).
     */
    public static final int DEFAULT_FLAG = 0;
    public static final int RESERVED;

    static {
        RESERVED = 0;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        Intrinsics.checkNotNullParameter(permissions, "permissions");
        View root = getView();
        // The view is looked up fresh; if the dialog has no view or the layout lacks the speech
        // view, the result is dropped.
        SpeechRecognitionView speechView = (MinimizedSpeechRecognitionView) (root == null ? null
                : root.findViewById(R.id.speech_recognition_view));
        if (speechView != null) {
            speechView.onPermissionResult(requestCode, grantResults);
        }
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Scoped to the activity, so the dialog works on the same ShoppingListViewModel2 instance
        // as the activity and its other fragments.
        ViewModel model = new ViewModelProvider(requireActivity()).get(ShoppingListViewModel2.class);
        Intrinsics.checkNotNullExpressionValue(model, "ViewModelProvider(requir\u2026istViewModel::class.java]");
        ShoppingListViewModel2 viewModel = (ShoppingListViewModel2) model;
        Bundle arguments = this.getArguments();
        View saveRoot = null;
        Long itemId;
        if (arguments == null) {
            itemId = null;
        } else {
            // Bundle.getLong returns 0 when "item_id" is missing, so itemId is null only when
            // there are no arguments at all; a bundle without the key yields id 0.
            itemId = arguments.getLong("item_id");
        }
        // With no arguments the dialog stays open with nothing wired up.
        if (itemId == null) {
            return;
        }
        long id = itemId;
        View textRoot = getView();
        View textView;
        if (textRoot == null) {
            textView = null;
        } else {
            textView = textRoot.findViewById(R.id.et_shopping_item_comment);
        }
        // These checks throw if the layout lacks the named view, before any binding happens, so
        // all three views are known to exist for the call below.
        Intrinsics.checkNotNullExpressionValue(textView, "et_shopping_item_comment");
        EditText editText = (EditText) textView;
        View actionRoot = getView();
        View actionView;
        if (actionRoot == null) {
            actionView = null;
        } else {
            actionView = actionRoot.findViewById(R.id.btn_action_shopping_item_comment);
        }
        Intrinsics.checkNotNullExpressionValue(actionView, "btn_action_shopping_item_comment");
        ImageButton speechButton = (ImageButton) actionView;
        View speechRoot = getView();
        View speechView;
        if (speechRoot == null) {
            speechView = null;
        } else {
            speechView = speechRoot.findViewById(R.id.speech_recognition_view);
        }
        Intrinsics.checkNotNullExpressionValue(speechView, "speech_recognition_view");
        ViewExtensionsKt.bindSearchInput(editText, this, null, speechButton, null, (SpeechRecognitionView) speechView,
                false, null, null, null, null, 1002);
        View listenerRoot = getView();
        // Receives a voice command, the recognized text and a final flag; the voice command is not
        // used here.
        final class SpeechResultHandler extends Lambda implements Function3 {
            @Override
            public Object invoke(Object voiceCommand, Object recognizedText, Object finalResult) {
                String text = (String) recognizedText;
                boolean isFinalResult = (Boolean) finalResult;
                Intrinsics.checkNotNullParameter(text, "text");
                // Intermediate results overwrite the comment field as the user speaks; a final
                // result leaves the field as it is in this handler.
                if (!isFinalResult) {
                    View root = ShoppingItemCommentDialog.this.getView();
                    ((EditText) (root == null ? null
                            : root.findViewById(R.id.et_shopping_item_comment))).setText(text);
                }
                return Unit.INSTANCE;
            }

            public SpeechResultHandler() {
                super(3);
            }
        }
        ((MinimizedSpeechRecognitionView) (listenerRoot == null ? null
                : listenerRoot.findViewById(R.id.speech_recognition_view)))
                .setSpeechResultListener(new SpeechResultHandler());
        // The save button's click is handled entirely by MultiActionClickListener, which receives
        // the view model, the item id and this dialog.
        View buttonRoot = getView();
        ((MaterialButton) (buttonRoot != null
                ? buttonRoot.findViewById(R.id.btn_save_shopping_item_comment) : saveRoot))
                .setOnClickListener(new MultiActionClickListener(viewModel, id, this));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // Every lookup in onViewCreated depends on the ids in this layout.
        return inflater.inflate(R.layout.dialog_shopping_item_comment, container, false);
    }
}
