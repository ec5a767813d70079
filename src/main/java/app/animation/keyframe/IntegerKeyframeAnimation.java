/*
 * Animates an integer over value keyframes. Only the start value is required, and a keyframe with
 * no end value holds its start value.
 */
package app.animation.keyframe;

import app.animation.utils.MathHelpers;
import app.animation.value.ValueKeyframe;

import java.util.List;

public class IntegerKeyframeAnimation extends AbstractKeyframeAnimation<Integer> {

  public IntegerKeyframeAnimation(List<ValueKeyframe<Integer>> keyframes) {
    super(keyframes);
  }

  /**
   * Returns the current integer value.
   */
  public int currentValue() {
    return valueAt(b(), d());
  }

  int valueAt(ValueKeyframe<Integer> keyframe, float keyframeProgress) {
    if (keyframe.startValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    // Despite its name, this is the target value: endInt() when an end exists, else startInt(). So
    // a start of 5 with no end yields 5 at any progress.
    int startValue = keyframe.endValue == null
        ? keyframe.startInt() : keyframe.endInt();

    // The computed target, not keyframe.endValue, goes to resolveValue as the end value.
    if (this.e != null) {
      Integer value = this.e.resolveValue(
              keyframe.startFrame,
              keyframe.endFrame,
              keyframe.startValue,
              startValue,
              keyframeProgress,
              e(),
              f());
      if (value != null) {
        return value;
      }
    }
    return MathHelpers.lerpInt(keyframe.startInt(), startValue, keyframeProgress);
  }

  @Override
  Integer getValue(
      ValueKeyframe<Integer> keyframe, float keyframeProgress) {
    return valueAt(keyframe, keyframeProgress);
  }
}
