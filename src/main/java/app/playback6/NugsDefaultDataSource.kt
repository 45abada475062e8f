/*
 * Sends each opened DataSpec either to a decrypting source, for file URIs, or to a default source,
 * for every other scheme. read, close, getUri and transfer listeners then go to whichever source
 * was last opened. Each source is built lazily on first use and reused by later opens.
 */
package app.playback6

import android.content.Context
import android.net.Uri
import app.download2.EncryptionProvider
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.DefaultDataSource
import net.bravatec.livephish.core.EncryptedFileDataSource
import com.google.android.exoplayer2.upstream.TransferListener

class NugsDefaultDataSource(
    private val context: Context,
    private val encryptionProvider: EncryptionProvider,
    private val userAgent: String,
) : DataSource {

    private val encryptedSource: EncryptedFileDataSource by lazy {
        EncryptedFileDataSource(
            encryptionProvider.createCipher(), encryptionProvider.keySpec, encryptionProvider.ivSpec
        )
    }

    private val defaultSource: DataSource by lazy {
        DefaultDataSource(context, userAgent, true)
    }

    private var delegate: DataSource? = null
    private val transferListeners: MutableSet<TransferListener> = mutableSetOf()

    /**
     * Listeners that were queued before this open are attached to the chosen source, and the queue
     * is cleared so they are not added twice.
     */
    override fun open(dataSpec: DataSpec): Long =
        (if (dataSpec.uri.scheme == "file") encryptedSource else defaultSource)
            .apply {
                delegate = this
                transferListeners.forEach { addTransferListener(it) }
                transferListeners.clear()
            }
            .open(dataSpec)

    override fun close() {
        try {
            delegate?.close()
        } finally {
            // delegate is cleared even if close throws, so later listeners are queued for the next
            // open instead of going to the closed source.
            delegate = null
        }
    }

    override fun read(buffer: ByteArray, offset: Int, readLength: Int): Int =
        delegate?.read(buffer, offset, readLength) ?: -3

    override fun getUri(): Uri? = delegate?.uri

    override fun addTransferListener(transferListener: TransferListener) {
        // With no open delegate, as before open or after close, the listener waits in the set
        // until the next open.
        delegate?.addTransferListener(transferListener) ?: transferListeners.add(transferListener)
    }
}
