/*
 * Gives one interface for decoding a bitmap and reading its header type and orientation from five
 * kinds of source: ByteBuffer, InputStream, ParcelFileDescriptor, File and byte array. A caller
 * may use the same reader several times, for example type, then orientation, then decode. Each
 * method therefore starts again from the beginning of the data: it rewinds the buffer or rewinder,
 * opens a new file stream, or wraps the array again. Header parsing goes through
 * ImageHeaderParserUtils with the given parser list, and the ArrayPool supplies scratch buffers.
 * cleanup does work only in the stream-backed reader.
 */
package app.decode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.os.ParcelFileDescriptor;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.data.ParcelFileDescriptorRewinder;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.List;

import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import pool.ArrayPool;
import util.ByteBuffers;
import util.Preconditions;

/**
 * Each implementation holds its source for its whole life and can be read more than once.
 */
interface ImageReader {
    /**
     * BitmapFactory returns null when the data cannot be decoded or when the options ask for
     * bounds only, so callers must handle null.
     */
    @Nullable
    Bitmap decode(BitmapFactory.Options options) throws IOException;

    /**
     * Called once the caller has finished reading. Of the shown readers, only the stream-backed
     * one does anything here.
     */
    void cleanup();

    ImageHeaderParser.ImageType getImageType() throws IOException;

    int getOrientation() throws IOException;

    /**
     * Reads from a ByteBuffer that it does not copy. Each read rewinds the buffer to position 0,
     * so a read left part-way by an earlier call does not shift the next one.
     */
    final class ByteBufferImageReader implements ImageReader {
        private final ArrayPool byteArrayPool;
        private final ByteBuffer buffer;
        private final List<ImageHeaderParser> parsers;

        ByteBufferImageReader(ByteBuffer byteBuffer, List<ImageHeaderParser> list, ArrayPool arrayPool) {
            this.buffer = byteBuffer;
            this.parsers = list;
            this.byteArrayPool = arrayPool;
        }

        private InputStream openStream() {
            // The rewind has to happen before the buffer is wrapped, or the stream would start
            // where the last read stopped.
            return ByteBuffers.toStream(ByteBuffers.rewind(this.buffer));
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) {
            return BitmapFactory.decodeStream(openStream(), null, options);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // Type detection reads the buffer directly and takes no array pool, unlike
            // orientation.
            return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, ByteBuffers.rewind(this.buffer));
        }

        @Override
        public int getOrientation() throws IOException {
            return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(this.parsers, ByteBuffers.rewind(this.buffer), this.byteArrayPool);
        }
    }

    /**
     * Reads a one-shot InputStream by wrapping it in an InputStreamRewinder, which buffers through
     * the array pool so the stream can be read again from the start.
     */
    final class StreamImageReader implements ImageReader {
        private final ArrayPool byteArrayPool;
        private final com.bumptech.glide.load.data.InputStreamRewinder bufferedStream;
        private final List<ImageHeaderParser> parsers;

        StreamImageReader(InputStream inputStream, List<ImageHeaderParser> list, ArrayPool arrayPool) {
            this.byteArrayPool = Preconditions.checkNotNull(arrayPool);
            this.parsers = Preconditions.checkNotNull(list);
            // The pool and parser list are checked for null, and then the original stream must be
            // reached only through this rewinder.
            this.bufferedStream = new com.bumptech.glide.load.data.InputStreamRewinder(inputStream, arrayPool);
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // rewindAndGet resets to the start before each use, so decoding after a header probe
            // still sees the first byte.
            return BitmapFactory.decodeStream(this.bufferedStream.rewindAndGet(), null, options);
        }

        @Override
        public void cleanup() {
            // Calls fixMarkLimits on the buffered stream. This is the one reader whose cleanup
            // does anything.
            this.bufferedStream.fixMarkLimits();
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, this.bufferedStream.rewindAndGet(), this.byteArrayPool);
        }

        @Override
        public int getOrientation() throws IOException {
            return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(this.parsers, this.bufferedStream.rewindAndGet(), this.byteArrayPool);
        }
    }

    @RequiresApi(Build.VERSION_CODES.LOLLIPOP)
    final class FileDescriptorImageReader implements ImageReader {
        private final ArrayPool byteArrayPool;
        private final ParcelFileDescriptorRewinder rewinder;
        private final List<ImageHeaderParser> parsers;

        FileDescriptorImageReader(ParcelFileDescriptor parcelFileDescriptor, List<ImageHeaderParser> list, ArrayPool arrayPool) {
            this.byteArrayPool = Preconditions.checkNotNull(arrayPool);
            this.parsers = Preconditions.checkNotNull(list);
            this.rewinder = new ParcelFileDescriptorRewinder(parcelFileDescriptor);
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) throws IOException {
            // Rewinds the descriptor before BitmapFactory reads from it directly, so any earlier
            // header read does not leave the offset moved.
            return BitmapFactory.decodeFileDescriptor(this.rewinder.rewindAndGet().getFileDescriptor(), null, options);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // The rewinder itself is passed so that the parser utility can rewind it for each
            // parser it tries.
            return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, this.rewinder, this.byteArrayPool);
        }

        @Override
        public int getOrientation() throws IOException {
            return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(this.parsers, this.rewinder, this.byteArrayPool);
        }
    }

    /**
     * Reads a File by opening a fresh buffered stream for each call. Nothing stays open between
     * calls, so cleanup has nothing to do.
     */
    final class FileImageReader implements ImageReader {
        private final ArrayPool byteArrayPool;
        private final File file;
        private final List<ImageHeaderParser> parsers;

        FileImageReader(File file, List<ImageHeaderParser> list, ArrayPool arrayPool) {
            this.file = file;
            this.parsers = list;
            this.byteArrayPool = arrayPool;
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) throws FileNotFoundException {
            InputStream stream = null;
            try {
                // The buffered wrapper takes its buffer from the array pool. If the file cannot be
                // opened, FileNotFoundException escapes and stream stays null.
                stream = new PooledBufferedInputStream(new FileInputStream(this.file), this.byteArrayPool);
                return BitmapFactory.decodeStream(stream, null, options);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        @Override
        public void cleanup() {
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            InputStream stream = null;
            try {
                // Header parsing gets its own stream, so it never shares a position with decode or
                // getOrientation.
                stream = new PooledBufferedInputStream(new FileInputStream(this.file), this.byteArrayPool);
                return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, stream, this.byteArrayPool);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }

        @Override
        public int getOrientation() throws IOException {
            InputStream stream = null;
            try {
                stream = new PooledBufferedInputStream(new FileInputStream(this.file), this.byteArrayPool);
                return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(this.parsers, stream, this.byteArrayPool);
            } finally {
                if (stream != null) {
                    try {
                        stream.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        }
    }

    /**
     * Reads from an in-memory byte array that is never changed, so repeated calls need no
     * rewinding.
     */
    final class ByteArrayImageReader implements ImageReader {
        private final ArrayPool byteArrayPool;
        private final byte[] data;
        private final List<ImageHeaderParser> parsers;

        ByteArrayImageReader(byte[] bytes, List<ImageHeaderParser> list, ArrayPool arrayPool) {
            this.data = bytes;
            this.parsers = list;
            this.byteArrayPool = arrayPool;
        }

        @Override
        @Nullable
        public Bitmap decode(BitmapFactory.Options options) {
            byte[] bytes = this.data;
            // Decodes the whole array, from offset 0 through its full length.
            return BitmapFactory.decodeByteArray(bytes, 0, bytes.length, options);
        }

        @Override
        public void cleanup() {
        }

        @Override
        public ImageHeaderParser.ImageType getImageType() throws IOException {
            // A new wrapper is made on each call, so every parse starts at position 0 whatever
            // earlier calls did.
            return com.bumptech.glide.load.ImageHeaderParserUtils.getType(this.parsers, ByteBuffer.wrap(this.data));
        }

        @Override
        public int getOrientation() throws IOException {
            return com.bumptech.glide.load.ImageHeaderParserUtils.getOrientation(this.parsers, ByteBuffer.wrap(this.data), this.byteArrayPool);
        }
    }
}
