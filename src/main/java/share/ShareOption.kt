/*
 * Enumerates share channels, each paired with a label string, a colour and an icon resource;
 * QR_CODE has no target, so callers reading target must handle null.
 */
package share

import com.sydara.sydara.R

enum class ShareOption {

    WHATSAPP {
        override val target = ShareTarget(R.string.share_via_whatsapp, R.color.md_green_500, R.drawable.ic_whatsapp_48dp)
    },

    TEXT {
        override val target = ShareTarget(R.string.share_via_link, R.color.lightBlue2, R.drawable.ic_share_24dp)
    },

    QR_CODE {
        override val target: ShareTarget?
            get() = null
    },

    FRIENDS {
        override val target = ShareTarget(R.string.share_to_friend, R.color.md_pink_200, R.drawable.ic_person_outline)
    };

    abstract val target: ShareTarget?
}
