/*
 * Holds the collaborators that brochure loading shares: repository, settings, shopping-list
 * builder, open tracker and remote config. It also owns brochureUpdates, a processor on which load
 * progress states are published. resolveMode chooses the display mode from an explicit id or the
 * stored preference, then applies newsletter, video and dialog restrictions. appendSpans is a text
 * helper for styled strings.
 */
package app.brochure.loader;

import android.content.Context;
import android.text.SpannableStringBuilder;

import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.brochure.LoadState;

import app.config.AppRemoteConfig;
import app.tracking.BrochureOpenTracker;
import app.settings2.SettingsStore;
import tf.Intrinsics;
import app.shoppinglist3.ShoppingListBuilder;

public final class BrochureEnvironment {
   public final Context context;
   public final BrochureRepository repository;
   public final ShoppingListBuilder shoppingListInteractor;
   public final SettingsStore settings;
   public final BrochureOpenTracker tracker;
   public final AppRemoteConfig remoteConfig;
   public final io.reactivex.processors.PublishProcessor<LoadState> brochureUpdates;

   /**
    * Every dependency except context is null-checked before any field is assigned.
    */
   public BrochureEnvironment(Context context, BrochureRepository brochureRepository, SettingsStore settingsRepository, ShoppingListBuilder shoppingListInteractor, BrochureOpenTracker trackingApiClient, AppRemoteConfig remoteConfig) {
      Intrinsics.h(brochureRepository, "brochureRepository");
      Intrinsics.h(settingsRepository, "settingsRepository");
      Intrinsics.h(shoppingListInteractor, "shoppingListInteractor");
      Intrinsics.h(trackingApiClient, "trackingApiClient");
      Intrinsics.h(remoteConfig, "remoteConfig");
      this.context = context;
      this.repository = brochureRepository;
      this.settings = settingsRepository;
      this.shoppingListInteractor = shoppingListInteractor;
      this.tracker = trackingApiClient;
      this.remoteConfig = remoteConfig;
      // A PublishProcessor keeps no history, so a subscriber only sees load states published after
      // it subscribes.
      this.brochureUpdates = io.reactivex.processors.PublishProcessor.create();
   }

   /**
    * Example: modeId -1 with a stored HORIZONTAL preference and isNewsletter true gives VERTICAL;
    * then, if disallowDialog is set and that mode is a dialog mode, DEFAULT_MODE is returned
    * instead.
    */
   public final BrochureMode resolveMode(int modeId, boolean isNewsletter, boolean allowVideo, boolean disallowDialog) {
      BrochureMode mode;
      if (modeId != -1) {
         // Unknown ids fall back to the horizontal mode
         BrochureMode[] modes = BrochureMode.values();
         int length = modes.length;
         int index = 0;
         while (true) {
            if (index >= length) {
               mode = BrochureMode.HORIZONTAL;
               break;
            }
            mode = modes[index];
            if (mode.getId() == modeId) {
               break;
            }
            index++;
         }
      } else {
         SettingsStore.Preference2<BrochureMode> preference = this.settings.brochureModePref;
         if (preference == null) {
            // With no preference object, this path ends in an exception rather than returning a
            // mode.
            Intrinsics.p("brochureMode");
            throw null;
         }

         mode = preference.getValue();
      }

      // Because && binds tighter than ||, either a horizontal newsletter or a video mode without
      // allowVideo alone is enough to force VERTICAL.
      if (isNewsletter && mode == BrochureMode.HORIZONTAL || mode.isVideo() && !allowVideo) {
         mode = BrochureMode.VERTICAL;
      }

      // Runs after the VERTICAL substitution, so the dialog test sees the already adjusted mode.
      if (disallowDialog && mode.isDialog()) {
         mode = BrochureMode.DEFAULT_MODE;
      }

      return mode;
   }

   public final void appendSpans(SpannableStringBuilder builder, CharSequence text, Object... spans) {
      // Empty text appends nothing and attaches no spans.
      if (text.length() == 0) {
         return;
      }
      int start = builder.length();
      builder.append(text);
      // Every span covers exactly the newly appended range; a builder of 5 chars plus "abc" gives
      // start 5 and end 8.
      int end = builder.length();
      int count = spans.length;

      for (int index = 0; index < count; ++index) {
         Object span = spans[index];
         // Flag 17 is Android's SPAN_INCLUSIVE_EXCLUSIVE, so text inserted at the start of the
         // range joins the span but text at the end does not.
         builder.setSpan(span, start, end, 17);
      }

   }
}
