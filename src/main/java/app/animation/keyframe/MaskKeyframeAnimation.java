/*
 * Builds one path animation and one opacity animation for each mask, kept in two lists aligned by
 * index with the mask list.
 */
package app.animation.keyframe;

import android.graphics.Path;

import app.animation.model.ShapePathData;

import com.airbnb.lottie.model.content.Mask;

import java.util.ArrayList;
import java.util.List;

public class MaskKeyframeAnimation {
  private final List<Mask> masks;
  private final List<BaseKeyframeAnimation<ShapePathData, Path>> pathAnimations;
  private final List<BaseKeyframeAnimation<Integer, Integer>> opacityAnimations;


  public MaskKeyframeAnimation(List<Mask> masks) {
    this.masks = masks;

    // Presized to the mask count; index i in either list belongs to masks.get(i).
    pathAnimations = new ArrayList<>(masks.size());
    opacityAnimations = new ArrayList<>(masks.size());
    for (int i = 0; i < masks.size(); i++) {
      pathAnimations.add(masks.get(i).b().a());
      opacityAnimations.add(masks.get(i).c().a());
    }
  }

  /**
   * Returns the internal list itself, so callers share it with this object.
   */
  public List<BaseKeyframeAnimation<ShapePathData, Path>> getPathAnimations() {
    return pathAnimations;
  }

  public List<Mask> getMasks() {
    return masks;
  }

  public List<BaseKeyframeAnimation<Integer, Integer>> getOpacityAnimations() {
    return opacityAnimations;
  }
}
