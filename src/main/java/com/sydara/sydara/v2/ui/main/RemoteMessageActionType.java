/*
 * Enumerates remote message action kinds; @Keep preserves the names under shrinking.
 */
package com.sydara.sydara.v2.ui.main;

import androidx.annotation.Keep;

@Keep
public enum RemoteMessageActionType {
    LOGIN,
    REGISTER,
    FORCED_LOGIN,
    FORCED_REGISTER,
    WEBSITE,
    FORCED_WEBSITE,
    TERMINATE,
    CLOSE,
    NONE
}
