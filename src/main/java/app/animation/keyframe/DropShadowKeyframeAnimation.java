/*
 * Drives a paint's drop shadow from five animations built from the shadow settings. Each animation
 * is added to the layer and reports changes to this object, which forwards every change to the
 * given listener. applyTo turns direction and distance into an offset corrected by the
 * parent-to-layer scale ratio, merges opacity with the parent alpha, and calls setShadowLayer only
 * when something changed.
 */
package app.animation.keyframe;

import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;

import app.animation.effects.DropShadowSettings;
import app.animation.value.FrameInfo;
import app.animation.value.KeyframeValueCallback;

import com.airbnb.lottie.model.layer.BaseLayer;

public class DropShadowKeyframeAnimation implements BaseKeyframeAnimation.AnimationListener {

  private final BaseKeyframeAnimation.AnimationListener listener;
  private final BaseLayer layer;

  private final BaseKeyframeAnimation<Integer, Integer> colorAnimation;
  private final FloatKeyframeAnimation opacityAnimation;
  private final FloatKeyframeAnimation directionAnimation;
  private final FloatKeyframeAnimation blurAnimation;
  private final FloatKeyframeAnimation radiusAnimation;

  /**
   * NaN never equals anything, so the first applyTo always sets the shadow even though lastColor
   * starts at 0.
   */
  private float lastMax = Float.NaN;
  private float lastShadowX = Float.NaN;
  private float lastShadowY = Float.NaN;
  private int lastColor = 0;

  /**
   * Scratch buffer reused first for the layer matrix and then for the parent matrix, so applyTo
   * allocates nothing per call.
   */
  private final float[] matrixValues = new float[9];

  public DropShadowKeyframeAnimation(
      BaseKeyframeAnimation.AnimationListener listener,
      BaseLayer layer,
      DropShadowSettings drockShadow) {
    this.listener = listener;
    this.layer = layer;
    this.colorAnimation = drockShadow.color().a();
    this.colorAnimation.addUpdateListener(this);
    layer.addAnimation(this.colorAnimation);

    this.opacityAnimation = drockShadow.opacity().a();
    this.opacityAnimation.addUpdateListener(this);
    layer.addAnimation(this.opacityAnimation);

    this.directionAnimation = drockShadow.direction().a();
    this.directionAnimation.addUpdateListener(this);
    layer.addAnimation(this.directionAnimation);

    this.blurAnimation = drockShadow.distance().a();
    this.blurAnimation.addUpdateListener(this);
    layer.addAnimation(this.blurAnimation);

    this.radiusAnimation = drockShadow.radius().a();
    this.radiusAnimation.addUpdateListener(this);
    layer.addAnimation(this.radiusAnimation);
  }

  @Override
  public void onValueChanged() {
    listener.onValueChanged();
  }

  public void applyTo(Paint paint, Matrix parentMatrix, int parentAlpha) {
    float angleDegrees = directionAnimation.currentValue();
    float angleRad = angleDegrees * 0.017453292F;
    // The value from blurAnimation, which is built from the settings' distance, is used as the
    // offset length, not as the blur radius.
    float blur = blurAnimation.h();

    // Account for the layer transforms.
    float dx = (float) Math.sin(angleRad) * blur;
    // cos(a + pi) equals -cos(a), so 0 degrees gives dx 0 and dy -blur (an upward offset), and 90
    // degrees gives dx blur and dy about 0.
    float dy = (float) Math.cos(angleRad + Math.PI) * blur;
    layer.x.f().getValues(matrixValues);
    float layerScaleX = matrixValues[Matrix.MSCALE_X];
    float layerScaleY = matrixValues[Matrix.MSCALE_Y];

    parentMatrix.getValues(matrixValues);
    float parentScaleX = matrixValues[Matrix.MSCALE_X];
    float parentScaleY = matrixValues[Matrix.MSCALE_Y];

    // Each offset axis is scaled by parent scale over layer scale: with parent 2 and layer 1, a dx
    // of 10 becomes 20.
    float layerScale = parentScaleX / layerScaleX;
    dx *= layerScale;
    dy *= parentScaleY / layerScaleY;

    int color = colorAnimation.h();
    // Opacity is on a 0..255 scale here: opacity 255 with parentAlpha 128 gives alpha 128.
    int alpha = Math.round(opacityAnimation.h() * parentAlpha / 255f);
    int shadowColor = Color.argb(alpha, Color.red(color), Color.green(color), Color.blue(color));

    // Scaled below by the horizontal ratio only, and kept positive because Paint.setShadowLayer
    // with radius 0 removes the shadow.
    float radius = radiusAnimation.h();

    // Keep the radius above zero.
    radius = Math.max(radius * layerScale, Float.MIN_VALUE);

    // Skips setShadowLayer when radius, offset and color all match the values last applied.
    if (lastMax == radius
        && this.lastShadowX == dx
        && lastShadowY == dy
        && lastColor == shadowColor) {
      return;
    }
    this.lastMax = radius;
    lastShadowX = dx;
    lastShadowY = dy;
    lastColor = shadowColor;

    paint.setShadowLayer(radius, dx, dy, shadowColor);
  }

  public void setColorValueCallback(KeyframeValueCallback<Integer> callback) {
    colorAnimation.setValueCallback(callback);
  }

  public void setDirectionValueCallback(KeyframeValueCallback<Float> callback) {
    directionAnimation.setValueCallback(callback);
  }

  public void setBlurValueCallback(KeyframeValueCallback<Float> callback) {
    blurAnimation.setValueCallback(callback);
  }

  /**
   * Scales callback values by 2.55 so that 100 becomes 255, the range applyTo expects; a null
   * value and a null callback both pass through.
   */
  public void setOpacityValueCallback(KeyframeValueCallback<Float> callback) {
    if (callback == null) {
      opacityAnimation.setValueCallback(null);
    } else {
      opacityAnimation.setValueCallback(new KeyframeValueCallback<Float>() {
        @Override public Float getValue(FrameInfo<Float> frameInfo) {
          Float opacity = callback.getValue(frameInfo);
          if (opacity == null) {
            return null;
          }

          return opacity * 2.55F;
        }
      });
    }
  }

  public void setRadiusValueCallback(KeyframeValueCallback<Float> callback) {
    radiusAnimation.setValueCallback(callback);
  }
}
