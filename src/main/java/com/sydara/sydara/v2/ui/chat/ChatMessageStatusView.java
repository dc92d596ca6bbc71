/*
 * Shows a message status icon and tints it according to an integer status.
 */
package com.sydara.sydara.v2.ui.chat;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import app.common.ViewExtensionsKt;

import com.sydara.sydara.R;

import tf.b_2;

public final class ChatMessageStatusView extends AppCompatImageView {
    public ChatMessageStatusView(Context context, AttributeSet attrs) {
        super(context, attrs);
        b_2.h(context, "context");
        b_2.h(attrs, "attrs");
        this.setImageResource(R.drawable.ic_message_status);
    }

    /**
     * Status 0 tints with textColorPrimary2, 1 clears the tint so the drawable's own colors show,
     * and any other value, for example 2 or -1, tints with colorAccent.
     */
    public final void setStatus(int status) {
        int colorId;
        if (status != 0) {
            if (status == 1) {
                setImageTintList(null);
                return;
            }

            colorId = R.color.colorAccent;
        } else {
            colorId = R.color.textColorPrimary2;
        }

        ViewExtensionsKt.setTintColor(this, colorId);
    }
}
