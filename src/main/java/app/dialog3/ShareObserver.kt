/*
 * An Observer that renders one of the share dialog's data streams into its view, with the stream
 * chosen by the type passed at construction. Type 0 shows the user's display name, 1 hands a
 * Resource to the share extension, 2 rebuilds the row of share buttons, and any other value drives
 * the QR code area. For that last stream, an Empty resource shows the progress bar, a Success
 * encodes the item's link as a QR bitmap, and a Stamped resource or an encoding error shows a
 * connection-error toast. Each branch casts the value unchecked, so an instance must observe only
 * the stream that matches its type.
 */
package app.dialog3

import android.graphics.Bitmap
import android.graphics.Color
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.Observer
import app.account.UserProfile
import app.brochure2.DispatchClickListener
import app.common.Resource
import app.common.share
import app.common.showToastRes
import com.sydara.sydara.R
import com.sydara.sydara.v2.user.UserDetails
import com.google.android.material.button.MaterialButton
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import share.ShareOption
import share.SourceItem

class ShareObserver(
    private val fragment: ShareOptionsDialog,
    private val type: Int
) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        // type selects which of the dialog's data streams this observer handles
        when (type) {
            0 -> {
                it as UserDetails
                val name = UserProfile.getDisplayName(it, fragment.requireContext())
                // Names longer than 15 characters get 16sp, otherwise 20sp: a 16-character name
                // gets 16sp, a 15-character one 20sp, and a null name counts as length 0 and gets
                // 20sp.
                val size = if ((name?.length ?: 0) > 15) 16 else 20
                // The !! throws when the fragment has no view, so changes must arrive only while
                // the view exists.
                fragment.getView()?.findViewById<TextView>(R.id.tv_share_qr_name)!!
                    .setTextSize(TypedValue.COMPLEX_UNIT_SP, size.toFloat())
                fragment.getView()?.findViewById<TextView>(R.id.tv_share_qr_name)!!.text = name
            }

            1 -> {
                it as Resource<*>
                it.share(fragment.getContext(), fragment.getParentFragmentManager(), fragment.qrLayoutRes)
            }

            2 -> {
                it as List<ShareOption>
                // Old buttons are cleared first, so each emission replaces the row instead of
                // appending to it.
                fragment.getView()?.findViewById<LinearLayout>(R.id.layout_share_buttons)!!.removeAllViews()
                for (shareOption in it) {
                    // Options without a target are skipped and get no button.
                    val target = shareOption.target ?: continue
                    // The parent is passed so the button gets its layout params, but with
                    // attachToRoot false; it is added explicitly after it is configured.
                    val button = fragment.layoutInflater
                        .inflate(
                            R.layout.button_share,
                            fragment.getView()?.findViewById<ViewGroup>(R.id.layout_share_buttons),
                            false
                        ) as MaterialButton
                    button.setText(target.label)
                    button.backgroundTintList =
                        button.context.getColorStateList(target.tintRes)
                    button.setIconResource(target.iconRes)
                    // A click forwards the fragment and this option to DispatchClickListener.
                    button.setOnClickListener(DispatchClickListener(fragment, shareOption))
                    fragment.getView()?.findViewById<LinearLayout>(R.id.layout_share_buttons)!!.addView(button)
                }
            }

            else -> {
                it as Resource<*>
                when (it) {
                    is Resource.Stamped<*> -> {
                        // Only a toast is shown; the progress bar and image keep whatever
                        // visibility they had.
                        fragment.getContext()?.let {
                            context ->
                            showToastRes(context, R.string.connection_error)
                        }
                    }

                    is Resource.Empty<*> -> {
                        fragment.getView()?.findViewById<View>(R.id.pb_share_qr)!!.visibility =
                            View.VISIBLE
                        // INVISIBLE rather than GONE keeps the image's space reserved while
                        // loading.
                        fragment.getView()?.findViewById<View>(R.id.iv_share_qr)!!.visibility =
                            View.INVISIBLE
                    }

                    is Resource.Success<*> -> {
                        try {
                            // The cast is inside the try, so a value of another type goes to the
                            // catch and shows the toast.
                            val shareItem = it.value as SourceItem
                            val link = shareItem.link
                            val width = 1000
                            val height = 1000
                            val writer = MultiFormatWriter()
                            val bitMatrix =
                                writer.encode(link, BarcodeFormat.QR_CODE, width, height, null)
                            // The matrix size is read back instead of reusing 1000, so the pixel
                            // array always matches what the encoder produced.
                            val w = bitMatrix.width
                            val h = bitMatrix.height
                            val pixels = IntArray(w * h)
                            for (y in 0 until h) {
                                val offset = y * w
                                for (x in 0 until w) {
                                    // Row-major layout: pixel (x, y) sits at y*w + x, so with w =
                                    // 1000, pixel (5, 2) is index 2005.
                                    pixels[offset + x] =
                                        if (bitMatrix.get(x, y)) Color.BLACK else Color.WHITE
                                }
                            }
                            val bitmap =
                                Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888).apply {
                                    setPixels(pixels, 0, w, 0, 0, w, h)
                                }

                            fragment.getView()?.findViewById<ImageView>(R.id.iv_share_qr)!!.setImageBitmap(bitmap)
                            fragment.getView()?.findViewById<View>(R.id.iv_share_qr)!!.visibility = View.VISIBLE
                            fragment.getView()?.findViewById<View>(R.id.pb_share_qr)!!.visibility = View.GONE
                        } catch (e: java.lang.Exception) {
                            // Uses ?. so a missing view skips the update instead of throwing again
                            // from inside the catch.
                            fragment.getView()?.findViewById<View>(R.id.pb_share_qr)?.visibility = View.GONE
                            fragment.getContext()?.let { context ->
                                showToastRes(context, R.string.connection_error)
                            }
                        }
                    }
                }
            }
        }
    }
}
