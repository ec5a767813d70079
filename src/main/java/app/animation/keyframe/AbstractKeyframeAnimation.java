/*
 * Narrows BaseKeyframeAnimation to animations whose keyframe values and output share one type T.
 */
package app.animation.keyframe;

import app.animation.value.ValueKeyframe;

import java.util.List;

abstract class AbstractKeyframeAnimation<T> extends BaseKeyframeAnimation<T, T> {

  AbstractKeyframeAnimation(List<? extends ValueKeyframe<T>> keyframes) {
    super(keyframes);
  }
}
