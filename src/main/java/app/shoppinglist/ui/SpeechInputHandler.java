/*
 * Three-argument callback for speech recognition events that acts only when the boolean flag is
 * false. A STOP_INPUT command stops speech input on the fragment and, if a context is available,
 * vibrates for 500 ms at the default amplitude. Any other command passes the text to onSpeechText
 * with true.
 */
package app.shoppinglist.ui;

import android.content.Context;

import com.sydara.sydara.v2.ui.base.SpeechRecognitionView;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

import app.common.ContextUtilsKt;

public final class SpeechInputHandler extends Lambda implements Function3 {

    public final ShoppingListFragment fragment;

    public SpeechInputHandler(ShoppingListFragment shoppingListFragment) {
        super(3);
        this.fragment = shoppingListFragment;
    }

    @Override
    public Object invoke(Object p1, Object p2, Object p3) {
        SpeechRecognitionView.VoiceCommand event = (SpeechRecognitionView.VoiceCommand) p1;
        String str = (String) p2;
        boolean booleanValue = (Boolean) p3;
        // When the flag is true the event is ignored and Unit is returned at once.
        if (!booleanValue) {
            if (event == SpeechRecognitionView.VoiceCommand.STOP_INPUT) {
                ShoppingListFragment shoppingListFragment = this.fragment;
                shoppingListFragment.stopSpeechInput();
                Context context = this.fragment.getContext();
                if (context != null) {
                    ContextUtilsKt.vibrate(context, 500L, android.os.VibrationEffect.DEFAULT_AMPLITUDE);
                }
            } else {
                ShoppingListFragment shoppingListFragment2 = this.fragment;
                shoppingListFragment2.onSpeechText(str, true);
            }
        }
        return Unit.INSTANCE;
    }
}
