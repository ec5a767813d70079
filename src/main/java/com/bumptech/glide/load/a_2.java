/*
 * Asks an ordered list of ImageHeaderParser objects, one after another, for an int or an ImageType
 * read from a file descriptor, an InputStream or a ByteBuffer, and returns the first answer that
 * is not the "unknown" value. Each public method wraps its source in a g_2 or h_2 callback that
 * hands that source to one parser. The first-hit loops in d and h then walk the list through that
 * callback. Every parser reads the same source, so each callback does its cleanup step in a
 * finally block, and the step runs even when a parser throws.
 */
package com.bumptech.glide.load;

import com.bumptech.glide.load.ImageHeaderParser.ImageType;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;
import com.bumptech.glide.load.resource.bitmap.RecyclableBufferedInputStream;

import app.pool.BufferPool;
import app.util.ByteBufferUtils;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

public final class a_2 {

    /**
     * For every parser tried, builds a new buffered stream, backed by the pool, over the file
     * descriptor of what rewinder.a() returns. Each parser therefore reads from its own stream.
     * The result is -1 when no parser gives an answer, and also when the list is empty.
     */
    public static int a(List<ImageHeaderParser> parsers,
                        final ParcelFileDescriptorRewinder rewinder,
                        final BufferPool byteArrayPool) throws IOException {
        return d(parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream stream = null;
                        try {
                            stream =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.a().getFileDescriptor()),
                                            byteArrayPool
                                    );
                            return parser.a(stream, byteArrayPool);
                        } finally {
                            if (stream != null) {
                                stream.d();
                            }
                            rewinder.a();
                        }
                    }
                });
    }

    /**
     * A null stream gives -1 without calling any parser. A stream without mark support is wrapped
     * in a pool-backed buffered stream, so that every parser can start from the same marked
     * position.
     */
    public static int b(List<ImageHeaderParser> parsers,
                        final InputStream is,
                        final BufferPool bufferPool) throws IOException {
        if (is == null) {
            return -1;
        }
        final InputStream markedStream;
        if (is.markSupported()) {
            markedStream = is;
        } else {
            markedStream = new RecyclableBufferedInputStream(is, bufferPool);
        }
        // The read limit is 5242880 bytes (5 × 1024 × 1024). A parser may read up to that much and
        // reset() can still return to this mark.
        markedStream.mark(5242880);
        return d(parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.a(markedStream, bufferPool);
                        } finally {
                            // Resetting in finally rewinds to the mark for the next parser even
                            // when this one threw. An IOException from reset() replaces the
                            // parser's return value.
                            markedStream.reset();
                        }
                    }
                });
    }

    /**
     * A null buffer gives -1. ByteBufferUtils.release runs after every single parser attempt, not
     * once at the end.
     */
    public static int c(List<ImageHeaderParser> parsers,
                        final ByteBuffer buffer,
                        final BufferPool bufferPool) throws IOException {
        if (buffer == null) {
            return -1;
        }
        return d(parsers,
                new g_2() {
                    @Override
                    public int a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.d(buffer, bufferPool);
                        } finally {
                            ByteBufferUtils.release(buffer);
                        }
                    }
                });
    }

    /**
     * Parsers are tried in list order and the first result other than -1 wins. For example,
     * results [-1, 90, 180] return 90 and the third parser is never called. An exception from any
     * callback ends the search and propagates.
     */
    static private int d(List<ImageHeaderParser> parsers, g_2 callback)
            throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final int value = callback.a(parsers.get(i));
            if (value != -1) {
                return value;
            }
        }
        return -1;
    }

    /**
     * Same per-parser stream building and cleanup as a, but asks each parser for an ImageType
     * through c().
     */
    public static ImageType e(List<ImageHeaderParser> parsers,
                              final ParcelFileDescriptorRewinder rewinder,
                              final BufferPool byteArrayPool) throws IOException {
        return h(parsers,
                new h_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        RecyclableBufferedInputStream stream = null;
                        try {
                            stream =
                                    new RecyclableBufferedInputStream(
                                            new FileInputStream(rewinder.a().getFileDescriptor()),
                                            byteArrayPool
                                    );
                            return parser.c(stream);
                        } finally {
                            if (stream != null) {
                                stream.d();
                            }
                            rewinder.a();
                        }
                    }
                });
    }

    /**
     * A null stream gives UNKNOWN. Otherwise this uses the same mark and reset scheme as b,
     * including the 5242880-byte read limit.
     */
    public static ImageType f(List<ImageHeaderParser> parsers,
                              final InputStream is,
                              final BufferPool bufferPool) throws IOException {
        if (is == null) {
            return ImageType.UNKNOWN;
        }
        final InputStream markedStream;
        if (is.markSupported()) {
            markedStream = is;
        } else {
            markedStream = new RecyclableBufferedInputStream(is, bufferPool);
        }
        markedStream.mark(5242880);
        return h(parsers,
                new h_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.c(markedStream);
                        } finally {
                            markedStream.reset();
                        }
                    }
                });
    }

    /**
     * Unlike the other entry points, this takes no pool. A null buffer gives UNKNOWN, and release
     * runs after each parser.
     */
    public static ImageType g(List<ImageHeaderParser> parsers,
                              final ByteBuffer buffer) throws IOException {
        if (buffer == null) {
            return ImageType.UNKNOWN;
        }
        return h(parsers,
                new h_2() {
                    @Override
                    public ImageType a(ImageHeaderParser parser) throws IOException {
                        try {
                            return parser.b(buffer);
                        } finally {
                            ByteBufferUtils.release(buffer);
                        }
                    }
                });
    }

    /**
     * ImageType counterpart of d, with UNKNOWN taking the role of -1. For example, results
     * [UNKNOWN, X] return X.
     */
    static private ImageType h(List<ImageHeaderParser> parsers,
                               h_2 callback) throws IOException {
        final int size = parsers.size();
        for (int i = 0; i < size; i++) {
            final ImageType type = callback.a(parsers.get(i));
            if (type != ImageType.UNKNOWN) {
                return type;
            }
        }
        return ImageType.UNKNOWN;
    }

    /**
     * Per-source callbacks. Because -1 and UNKNOWN mark "no answer", d and h never need to know
     * which kind of source is being read.
     */
    private interface g_2 {
        int a(ImageHeaderParser parser) throws IOException;
    }

    private interface h_2 {
        ImageType a(ImageHeaderParser parser) throws IOException;
    }

}
