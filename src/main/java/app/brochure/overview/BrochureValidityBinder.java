/*
 * Fills a TextView with a brochure's validity line and picks its colour from the brochure's begin
 * and end dates and its validity text. The colour is set in two steps: first from whether the
 * brochure has started, then overridden to red or orange when the validity text equals one of the
 * expired or ending-soon strings. The text is the validity text followed by at most one date
 * phrase: expired with the end date, valid until the end date, or starting from the begin date.
 * isNewLine chooses between the line-break and same-line versions of the until and from phrases.
 */
package app.brochure.overview;

import android.content.Context;
import android.widget.TextView;

import com.sydara.sydara.R;
import com.sydara.sydara.v2.brochure.overview.BrochureOverview;

import app.common.ContextUtilsKt;

import dates.DateUtils2;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

public final class BrochureValidityBinder {
    /**
     * Stateless holder for bindValidityText, shared as a single instance.
     */
    public static final BrochureValidityBinder INSTANCE = new BrochureValidityBinder();

    public final void bindValidityText(BrochureOverview brochureOverview, TextView brochureInfo, boolean isNewLine) {
        boolean brochureNotStarted;
        Intrinsics.checkNotNullParameter(brochureInfo, "brochureInfo");
        // With no brochure, or no validity text, the view is left exactly as it was.
        if (brochureOverview == null) {
            return;
        }
        if (brochureOverview.getValidityText() == null) {
            return;
        }
        Date today = new Date();
        // A result of zero or below marks the brochure as not yet started, which switches the base
        // colour to green.
        int compareDateToStart = (int) DateUtils2.compareDates(today, brochureOverview.getBeginDate());
        if (compareDateToStart <= 0) {
            brochureNotStarted = true;
        } else {
            brochureNotStarted = false;
        }
        boolean brochureExpired = false;
        if (brochureOverview.getEndDate() != null) {
            Date endDate = brochureOverview.getEndDate();
            // Only checked when an end date exists; without one the brochure is never treated as
            // expired.
            if (today.after(endDate)) {
                brochureExpired = true;
            }
        }
        boolean brochureFuture = false;
        if (brochureOverview.getBeginDate() != null) {
            Date beginDate = brochureOverview.getBeginDate();
            // Without a begin date the brochure is never treated as starting in the future.
            if (today.before(beginDate)) {
                brochureFuture = true;
            }
        }
        // Computed on its own, so more than one of expired, valid and future can be true; the
        // order of the if-chain below decides which phrase wins.
        boolean brochureValid = DateUtils2.isBetween(today, brochureOverview.getBeginDate(), brochureOverview.getEndDate());
        StringBuilder builder = new StringBuilder();
        String beginDateText = null;
        int colorRes;
        String endDateText;
        Context context;
        Context highlightContext;
        if (!brochureNotStarted) {
            context = brochureInfo.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            colorRes = R.color.textColorPrimary4;
        } else {
            context = brochureInfo.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "context");
            colorRes = R.color.brochureTagBackgroundGreen;
        }
        // This base colour is set first so the red or orange below can replace it.
        brochureInfo.setTextColor(ContextUtilsKt.getColorCompat2(context, colorRes));
        // Expired brochures are shown in red, ones ending soon in orange.
        String validityString = brochureOverview.getValidityText();
        // Matched against the localized string from the view's context, so the validity text must
        // be in the same language to trigger the red colour.
        if (Intrinsics.areEqual(validityString, brochureInfo.getContext().getString(R.string.brochure_expired))) {
            highlightContext = brochureInfo.getContext();
            Intrinsics.checkNotNullExpressionValue(highlightContext, "context");
            brochureInfo.setTextColor(ContextUtilsKt.getColorCompat2(highlightContext, R.color.errorRed));
        } else {
            // Any of the three ending-soon strings, for one day, two days or today, turns the text
            // orange.
            if (Intrinsics.areEqual(validityString, brochureInfo.getContext().getString(R.string.brochure_toolbar_subtitle_valid_one_more_day)) || Intrinsics.areEqual(validityString, brochureInfo.getContext().getString(R.string.brochure_toolbar_subtitle_valid_two_more_days)) || Intrinsics.areEqual(validityString, brochureInfo.getContext().getString(R.string.brochure_toolbar_subtitle_valid_today))) {
                highlightContext = brochureInfo.getContext();
                Intrinsics.checkNotNullExpressionValue(highlightContext, "context");
                brochureInfo.setTextColor(ContextUtilsKt.getColorCompat2(highlightContext, R.color.md_orange_400));
            }
        }
        // The validity text always comes first; a date phrase, if any, is appended after it.
        builder.append(brochureOverview.getValidityText());
        endDateText = null;
        Date beginDate2 = brochureOverview.getBeginDate();
        if (beginDate2 != null) {
            // Formats as the short weekday then day.month with a trailing dot.
            beginDateText = DateUtils2.formatDate(beginDate2, "EE dd.MM.");
        }
        Date endDate2 = brochureOverview.getEndDate();
        if (endDate2 != null) {
            endDateText = DateUtils2.formatDate(endDate2, "EE dd.MM.");
        }
        // Expiry has precedence: a brochure past its end date gets only the expired phrase with
        // the end date, even if the range check also holds.
        if (brochureExpired) {
            String expiredText = brochureInfo.getContext().getString(R.string.brochure_date_expired, new Object[]{endDateText});
            builder.append(expiredText);
        } else if (brochureValid) {
            int resId = R.string.brochure_date_until_new_line;
            // isNewLine false picks the same-line version of the until phrase.
            if (!isNewLine) {
                resId = R.string.brochure_date_until;
            }
            String dateString = endDateText;
            String validityFormat = brochureInfo.getContext().getString(resId, new Object[]{dateString});
            builder.append(validityFormat);
        } else if (brochureFuture) {
            int resId2 = R.string.brochure_date_from_new_line;
            if (!isNewLine) {
                resId2 = R.string.brochure_date_from;
            }
            String validityFormat2 = brochureInfo.getContext().getString(resId2, new Object[]{beginDateText});
            builder.append(validityFormat2);
        }
        // Replaces the whole text, so calling this again for another brochure leaves nothing from
        // the earlier one.
        brochureInfo.setText(builder.toString());
    }
}
