package formatting

import com.google.android.material.slider.LabelFormatter

/**
 * Labels the jump-to-page slider with whole page numbers: 3.0 shows as "3". The slider steps by
 * one page, so its values are always whole.
 */
object PageLabelFormatter : LabelFormatter {
    override fun getFormattedValue(value: Float): String = value.toInt().toString()
}
