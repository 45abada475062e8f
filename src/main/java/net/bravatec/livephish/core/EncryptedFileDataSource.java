/*
 * Gives ExoPlayer a data source that decrypts a local file while reading and can start at any byte
 * offset without decrypting what comes before it. open builds a CipherStream over the file path,
 * jumps to the requested position by re-initialising the cipher with an advanced IV, and works out
 * how many bytes remain. read then copies decrypted bytes and counts that total down, and close
 * releases the stream and ends the transfer. A remaining count of -1 means the length is unknown
 * and reading continues until the stream ends.
 */
package net.bravatec.livephish.core;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSpec;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import com.google.android.exoplayer2.upstream.BaseDataSource;

/**
 * Data source that reads a local encrypted file and decrypts it with the supplied cipher.
 */
@Deprecated
public final class EncryptedFileDataSource extends BaseDataSource {

    /**
     * Wraps I/O errors raised while opening, reading or closing the encrypted file.
     */
    public static final class EncryptedFileDataSourceException extends IOException {

        public EncryptedFileDataSourceException(IOException cause) {
            super(cause);
        }

    }

    private Uri uri;
    private CipherStream cipherStream;
    private boolean opened;

    /**
     * Bytes still to deliver since the last open, or -1 when the length is unknown; at zero, read
     * reports end of input.
     */
    private long bytesRemaining;

    private IvParameterSpec ivSpec;
    private SecretKeySpec keySpec;
    private Cipher cipher;

    public EncryptedFileDataSource(Cipher cipher, SecretKeySpec keySpec, IvParameterSpec ivSpec) {
        super(/* isNetwork= */ false);
        this.cipher = cipher;
        this.keySpec = keySpec;
        this.ivSpec = ivSpec;
    }

    /**
     * Caps a read at what is left: with 100 bytes remaining, a request for 4096 becomes 100, and
     * with -1 the request passes through unchanged.
     */
    private int limitToRemaining(int readLength) {
        return bytesRemaining == -1L
                ? readLength : (int) Math.min(bytesRemaining, readLength);
    }

    private void openFile() throws FileNotFoundException {
        // Only the URI's path is used, so the data must be a local file; a missing file raises
        // FileNotFoundException, which open wraps.
        File file = new File(uri.getPath());
        FileInputStream fileInputStream = new FileInputStream(file);
        cipherStream = new CipherStream(fileInputStream, cipher, keySpec, ivSpec);
    }

    private void skipToPosition(DataSpec dataSpec) throws IOException {
        cipherStream.skipEncrypted(dataSpec.position);
    }

    private void resolveLength(DataSpec dataSpec) throws IOException {
        // An explicit length in the spec wins; otherwise the count comes from the raw file bytes
        // left after the skip.
        if (dataSpec.length != com.google.android.exoplayer2.C.LENGTH_UNSET) {
            bytesRemaining = dataSpec.length;
        } else {
            long length = cipherStream.available();
            // available() reports Integer.MAX_VALUE when the length is unknown
            bytesRemaining = length == Integer.MAX_VALUE ? -1L : length;
        }
    }

    @Override
    public long open(DataSpec dataSpec) throws EncryptedFileDataSourceException {
        if (opened) {
            // Already open.
            return bytesRemaining;
        }
        this.uri = dataSpec.uri;
        // The order matters: the stream must exist before skipping, and the length is read after
        // the skip so it reflects the new position.
        try {
            openFile();
            skipToPosition(dataSpec);
            resolveLength(dataSpec);
        } catch (IOException exception) {
            throw new EncryptedFileDataSourceException(exception);
        }
        // These lines are reached only when opening succeeded, so a failed open never reports a
        // started transfer.
        opened = true;
        transferStarted(dataSpec);
        return bytesRemaining;
    }

    @Override
    public void close() throws EncryptedFileDataSourceException {
        uri = null;
        try {
            if (cipherStream != null) {
                cipherStream.close();
            }
        } catch (IOException e) {
            throw new EncryptedFileDataSourceException(e);
        } finally {
            cipherStream = null;
            if (opened) {
                opened = false;
                transferEnded();
            }
        }
    }

    @Override
    public Uri getUri() {
        return uri;
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength)
            throws EncryptedFileDataSourceException {
        if (readLength == 0) {
            return 0;
        } else if (bytesRemaining == 0) {
            return -1;
        }

        int bytesRead;
        readLength = limitToRemaining(readLength);
        try {
            bytesRead = cipherStream.read(buffer, offset, readLength);
        } catch (IOException e) {
            throw new EncryptedFileDataSourceException(e);
        }

        // Running out of data while a definite number of bytes is still owed is an error; with an
        // unknown length it simply signals the end.
        if (bytesRead == -1) {
            if (bytesRemaining != -1L) {
                throw new EncryptedFileDataSourceException(new EOFException());
            }
            return -1;
        }

        if (bytesRemaining != -1L) {
            bytesRemaining -= bytesRead;
        }
        bytesTransferred(bytesRead);
        return bytesRead;
    }

    /**
     * A CipherInputStream that keeps its raw source and key material, so it can jump ahead by
     * recomputing the IV instead of decrypting the skipped bytes.
     */
    public static class CipherStream extends CipherInputStream {

        private static final int BLOCK_SIZE = 16;
        private InputStream source;
        private Cipher cipher;
        private SecretKeySpec secretKey;
        private IvParameterSpec iv;

        public CipherStream(InputStream in, Cipher cipher, SecretKeySpec secretKey,
                            IvParameterSpec iv) {
            super(in, cipher);
            this.source = in;
            this.cipher = cipher;
            this.secretKey = secretKey;
            this.iv = iv;
        }

        public long skipEncrypted(long toSkip) throws IOException {
            // The raw file stream moves first, and the cipher state is then rebuilt to match that
            // byte offset.
            long skipped = source.skip(toSkip);
            try {
                // Re-initialise the cipher with the counter advanced by the skipped blocks,
                // then run the partial block through it to reach the exact offset.
                int remainder = (int) (toSkip % BLOCK_SIZE);
                // Example: toSkip 40 gives remainder 8 and skip 2, so the IV is advanced by two
                // 16-byte blocks and 8 bytes of the third block are then consumed.
                long skip = (toSkip - remainder) / BLOCK_SIZE;

                // The IV is read as an unsigned integer so the block count can be added to it like
                // a counter.
                BigInteger ivBigInt = new BigInteger(1, iv.getIV());
                BigInteger skipBigInt = BigInteger.valueOf(skip);
                ivBigInt = ivBigInt.add(skipBigInt);
                byte[] ivBytes = ivBigInt.toByteArray();

                IvParameterSpec ivSpec;
                // toByteArray drops leading zero bytes, so short results are left-padded to 16; it
                // can also add a sign byte or carry into a 17th byte, so only the last 16 bytes
                // are kept.
                if (ivBytes.length < BLOCK_SIZE) {
                    byte[] ivArritifact = new byte[BLOCK_SIZE];
                    System.arraycopy(ivBytes, 0, ivArritifact, (BLOCK_SIZE - ivBytes.length),
                            ivBytes.length);
                    ivSpec = new IvParameterSpec(ivArritifact);
                } else {
                    ivSpec = new IvParameterSpec(ivBytes, ivBytes.length - BLOCK_SIZE, BLOCK_SIZE);
                }
                cipher.init(Cipher.ENCRYPT_MODE, secretKey, ivSpec);
                // The zero bytes only move the cipher forward by the partial block; the output
                // overwrites the same array and is discarded.
                byte[] dummy = new byte[remainder];
                cipher.update(dummy, 0, remainder, dummy);
                Arrays.fill(dummy, (byte) 0);
            } catch (Exception e) {
                // Returns 0 when rebuilding the cipher throws; otherwise returns the count the raw
                // stream actually skipped.
                return 0;
            }
            return skipped;
        }

        @Override
        public int available() throws IOException {
            return source.available();
        }

        @Override
        public int read(byte[] buf, int off, int len) throws IOException {
            return super.read(buf, off, len);
        }

    }

}
