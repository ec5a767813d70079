package app.animation.keyframe;

import app.animation.model.ColorStops;
import app.animation.value.ValueKeyframe;

import java.util.List;

public class ShapeKeyframeAnimation extends AbstractKeyframeAnimation<ColorStops> {

  private final ColorStops shapeResult;

  public ShapeKeyframeAnimation(List<ValueKeyframe<ColorStops>> keyframes) {
    super(keyframes);

    // Only start values count toward the size. Null ones are skipped, and with no start values at
    // all the buffer has size 0.
    int maxShapeVertices = 0;
    for (int i = 0; i < keyframes.size(); i++) {
        ColorStops shape = keyframes.get(i).startValue;

        if (shape != null) {
            maxShapeVertices = Math.max(maxShapeVertices, shape.size());
        }
    }
    // Size the shared result for the largest start value.
    shapeResult = new ColorStops(
            new float[maxShapeVertices], new int[maxShapeVertices]);
  }

  /**
   * Interpolates between the keyframe's start and end values into the shared result object
   * and returns that object.
   */
  @Override ColorStops getValue(
      ValueKeyframe<ColorStops> keyframe, float keyframeProgress) {
    // The same object is returned on every call, so a caller that keeps it sees it change on the
    // next evaluation.
    shapeResult.lerp(keyframe.startValue, keyframe.endValue, keyframeProgress);
    return shapeResult;
  }
}
