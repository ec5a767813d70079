/*
 * Animates an integer color over value keyframes. Each lookup needs both a start and an end color.
 * When e is set and an end frame exists, a non-null result from e.resolveValue is used; otherwise
 * the two colors are blended with progress clamped to 0..1.
 */
package app.animation.keyframe;

import app.animation.utils.ColorInterpolator;
import app.animation.utils.MathHelpers;
import app.animation.value.ValueKeyframe;

import java.util.List;

public class ColorKeyframeAnimation extends AbstractKeyframeAnimation<Integer> {

  public ColorKeyframeAnimation(List<ValueKeyframe<Integer>> keyframes) {
    super(keyframes);
  }

  /**
   * Returns the current integer color.
   */
  public int currentValue() {
    // Passes b() as the keyframe and d() as the progress into valueAt.
    return valueAt(b(), d());
  }

  public int valueAt(ValueKeyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    // Without an end frame, e is skipped entirely; a null from resolveValue also falls through to
    // the clamped blend below.
    if (this.e != null
      && keyframe.endFrame != null) {
      Integer value =
          this.e.resolveValue(
              keyframe.startFrame,
              keyframe.endFrame,
              keyframe.startValue,
              keyframe.endValue,
              keyframeProgress,
              e(),
              f());
      if (value != null) {
        return value;
      }
    }
    return ColorInterpolator.interpolate(
        MathHelpers.clamp(keyframeProgress, 0f, 1f),
        keyframe.startValue,
        keyframe.endValue);
  }

  @Override
  Integer getValue(ValueKeyframe<Integer> keyframe, float keyframeProgress) {
    return valueAt(keyframe, keyframeProgress);
  }
}
