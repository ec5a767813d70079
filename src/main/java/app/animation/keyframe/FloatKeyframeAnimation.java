/*
 * Animates a float over value keyframes. A non-null result from e.resolveValue overrides plain
 * interpolation between the keyframe's start and end floats.
 */
package app.animation.keyframe;

import app.animation.utils.MathHelpers;
import app.animation.value.ValueKeyframe;

import java.util.List;

public class FloatKeyframeAnimation extends AbstractKeyframeAnimation<Float> {

  public FloatKeyframeAnimation(List<ValueKeyframe<Float>> keyframes) {
    super(keyframes);
  }

  public float currentValue() {
    // Passes b() as the keyframe and d() as the progress into valueAt.
    return valueAt(b(), d());
  }

  float valueAt(ValueKeyframe<Float> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }
    // Unlike the color animation, e is called even when endFrame is null.
    if (this.e != null) {
      Float value =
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
    // Progress is passed here unclamped, unlike the color path.
    return MathHelpers.lerpFloat(keyframe.startFloat(), keyframe.endFloat(), keyframeProgress);
  }

  @Override
  Float getValue(ValueKeyframe<Float> keyframe, float keyframeProgress) {
    return valueAt(keyframe, keyframeProgress);
  }
}
