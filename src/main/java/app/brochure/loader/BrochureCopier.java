/*
 * Turns a loaded Brochure into the object the viewer shows, as an RxJava Function applied to each
 * emitted brochure. All display inputs are fixed at construction. On each apply it resolves the
 * display mode through the environment, reads the current default video speed and the remote
 * configs, and builds a new Brochure from these values.
 */
package app.brochure.loader;

import com.sydara.sydara.v2.brochure.Brochure;
import com.sydara.sydara.v2.brochure.BrochureDisplayConfig;
import com.sydara.sydara.v2.brochure.BrochureMode;
import com.sydara.sydara.v2.ui.brochure.video.VideoPlaybackSpeed;

import java.util.Objects;

import app.config.AppRemoteConfig;
import io.reactivex.functions.Function;
import tf.Intrinsics;

public final class BrochureCopier implements Function {
   public final BrochureEnvironment environment;
   public final int modeId;
   public final boolean landscape;
   public final boolean videoEnabled;
   public final int pageNumber;
   public final float scaleX;
   public final float scaleY;
   public final int width;
   public final int height;

   public BrochureCopier(BrochureEnvironment environment, int modeId, boolean landscape, boolean videoEnabled, int pageNumber, float scaleX, float scaleY, int width, int height) {
      this.environment = environment;
      this.modeId = modeId;
      this.landscape = landscape;
      this.videoEnabled = videoEnabled;
      this.pageNumber = pageNumber;
      this.scaleX = scaleX;
      this.scaleY = scaleY;
      this.width = width;
      this.height = height;
   }

   @Override
   public final Object apply(Object value) {
      BrochureEnvironment environment = this.environment;
      int modeId = this.modeId;
      boolean landscape = this.landscape;
      boolean videoEnabled = this.videoEnabled;
      int pageNumber = this.pageNumber;
      float scaleX = this.scaleX;
      float scaleY = this.scaleY;
      int width = this.width;
      int height = this.height;
      Brochure brochure = (Brochure) value;

      Intrinsics.h(environment, "this$0");
      Intrinsics.h(brochure, "it");
      // Argument order matters here: landscape fills resolveMode's allowVideo slot and
      // videoEnabled fills its disallowDialog slot.
      BrochureMode mode = environment.resolveMode(modeId, brochure.isNewsletter, landscape, videoEnabled);
      // The preference is read on every apply, so a changed default speed is picked up by the next
      // brochure that passes through.
      VideoPlaybackSpeed speed = (VideoPlaybackSpeed) environment.settings.getDefaultVideoSpeedPref().getValue();
      AppRemoteConfig remoteConfig = environment.remoteConfig;
      // Fails with NullPointerException before any config lookup if the environment holds no
      // remote config.
      Objects.requireNonNull(remoteConfig);
      // When the remote config has no "flip_tool_config" entry, a newly built default
      // BrochureDisplayConfig is used.
      BrochureDisplayConfig config = remoteConfig.getObjectOrDefault("flip_tool_config", new BrochureDisplayConfig(0, 0, 3, null));
      return Brochure.a(brochure, 0L, null, null, 0, null, null, null, 0L, 0L, null, null, null, null, false, mode, pageNumber, scaleX, scaleY, width, height, landscape, null, speed, 0, 0L, null, environment.remoteConfig.getShoppingListConfig(), config, 60833791);
   }
}
