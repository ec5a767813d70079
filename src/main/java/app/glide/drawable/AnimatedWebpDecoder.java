/*
 * Decodes animated WebP data into an AnimatedImageDrawable with the platform ImageDecoder. The
 * forByteBuffer and forStream factories each wrap a new decoder in an adapter for one input type:
 * the adapter's a() checks the header type through the parser list, and its b() turns the input
 * into an ImageDecoder.Source and calls decodeSource. The result comes back inside
 * AnimatedDrawableResource, which estimates its byte size, hands out the drawable itself and stops
 * its animation when c() runs.
 */
package app.glide.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class AnimatedWebpDecoder {
  private final List<ImageHeaderParser> parsers;
  private final da.b_2 arrayPool;

  /**
   * Private, so instances come only from the two factories, each built around the given parsers
   * and pool.
   */
  private AnimatedWebpDecoder(List<ImageHeaderParser> parsers, da.b_2 arrayPool) {
    this.parsers = parsers;
    this.arrayPool = arrayPool;
  }

  public static aa.f_2<ByteBuffer, Drawable> forByteBuffer(List<ImageHeaderParser> parsers, da.b_2 arrayPool) {
    AnimatedWebpDecoder animatedWebpDecoder = new AnimatedWebpDecoder(parsers, arrayPool);
return new ByteBufferDecoder(animatedWebpDecoder);
}

  public static aa.f_2<InputStream, Drawable> forStream(List<ImageHeaderParser> parsers, da.b_2 arrayPool) {
    AnimatedWebpDecoder animatedWebpDecoder = new AnimatedWebpDecoder(parsers, arrayPool);
return new StreamDecoder(animatedWebpDecoder);
}

  ca.c_2<Drawable> decodeSource(ImageDecoder.Source source, int width, int height, aa.e_2 options) throws IOException {
    // The requested width, height and options reach decodeDrawable through an ia.i_2 instance.
    Drawable drawable = ImageDecoder.decodeDrawable(source, new ia.i_2(width, height, options));
    // Only an animated result is accepted; any other drawable type raises IOException naming that
    // drawable.
    if (drawable instanceof AnimatedImageDrawable) {
      return new AnimatedDrawableResource((AnimatedImageDrawable) drawable);
    } else {
      throw new IOException("Received unexpected drawable type for animated webp, failing: " + drawable);
    }
  }

  boolean isAnimatedWebpStream(InputStream inputStream) throws IOException {
    // The stream check passes arrayPool to getType, while the buffer check below does not.
    ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(this.parsers, inputStream, this.arrayPool);
    return this.isAnimatedWebpType(type);
  }

  boolean isAnimatedWebpBuffer(ByteBuffer byteBuffer) throws IOException {
    ImageHeaderParser.ImageType type = ImageHeaderParserUtils.getType(this.parsers, byteBuffer);
    return this.isAnimatedWebpType(type);
  }

  private boolean isAnimatedWebpType(ImageHeaderParser.ImageType type) {
    // Only ANIMATED_WEBP matches, so plain WebP and every other type give false and the adapter's
    // a() declines the input.
    return type == ImageHeaderParser.ImageType.ANIMATED_WEBP;
  }

  private static final class ByteBufferDecoder implements aa.f_2<ByteBuffer, Drawable> {
    private final AnimatedWebpDecoder decoder;

    ByteBufferDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean a(ByteBuffer bytes, aa.e_2 options) throws IOException {
      return this.decoder.isAnimatedWebpBuffer(bytes);
    }

    @Override
    public ca.c_2<Drawable> b(ByteBuffer bytes, int width, int height, aa.e_2 options) throws IOException {
      ImageDecoder.Source source = ImageDecoder.createSource(bytes);
      return this.decoder.decodeSource(source, width, height, options);
    }
  }

  private static final class StreamDecoder implements aa.f_2<InputStream, Drawable> {
    private final AnimatedWebpDecoder decoder;

    StreamDecoder(AnimatedWebpDecoder decoder) {
      this.decoder = decoder;
    }

    @Override
    public boolean a(InputStream source, aa.e_2 options) throws IOException {
      return this.decoder.isAnimatedWebpStream(source);
    }

    @Override
    public ca.c_2<Drawable> b(InputStream source, int width, int height, aa.e_2 options) throws IOException {
      // The stream is first turned into a ByteBuffer by wa.a_2.b, and the Source is created from
      // that buffer.
      ByteBuffer byteBuffer = wa.a_2.b(source);
      ImageDecoder.Source source2 = ImageDecoder.createSource(byteBuffer);
      return this.decoder.decodeSource(source2, width, height, options);
    }
  }

  private static final class AnimatedDrawableResource implements ca.c_2<Drawable> {
    private final AnimatedImageDrawable drawable;

    AnimatedDrawableResource(AnimatedImageDrawable drawable) {
      this.drawable = drawable;
    }

    @Override
    public int a() {
      int widthPixels = this.drawable.getIntrinsicWidth();
      int heightPixels = this.drawable.getIntrinsicHeight();
      int bytesPerPixel = wa.l_2.h(Bitmap.Config.ARGB_8888);
      // The estimate doubles one frame's byte count; with a per-pixel count of 4, a 100 by 100
      // drawable reports 100*100*4*2 = 80000.
      return widthPixels * heightPixels * bytesPerPixel * 2;
    }

    @Override
    public Class<Drawable> d() {
      return Drawable.class;
    }

    @Override
    public AnimatedImageDrawable get() {
      // Returns the held instance itself, so every caller shares one drawable and its animation
      // state.
      return this.drawable;
    }

    @Override
    public void c() {
      // Release stops playback and drops the animation callbacks registered on the shared
      // drawable.
      this.drawable.stop();
      this.drawable.clearAnimationCallbacks();
    }
  }
}
