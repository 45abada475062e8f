/*
 * Deprecated ExoPlayer DataSource.Factory that keeps a Cipher, a key spec and an IV spec. Each
 * createDataSource call builds a new EncryptedFileDataSource from those three objects.
 */
package app.core;

import com.google.android.exoplayer2.upstream.DataSource;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import net.bravatec.livephish.core.EncryptedFileDataSource;

import com.google.android.exoplayer2.upstream.TransferListener;

/**
 * A {@link DataSource.Factory} for creating
 * {@link EncryptedFileDataSource}.
 */
@Deprecated
public class EncryptedDataSourceFactory implements DataSource.Factory {
	private final Cipher cipher;
	private final SecretKeySpec secretKeySpec;
	private final IvParameterSpec ivParameterSpec;
	private final TransferListener listener;

	public EncryptedDataSourceFactory(Cipher cipher, SecretKeySpec secretKeySpec, IvParameterSpec ivParameterSpec) {
		// Delegates to the full constructor with a null listener.
		this(cipher, secretKeySpec, ivParameterSpec, null);
	}

public EncryptedDataSourceFactory(Cipher cipher, SecretKeySpec secretKeySpec2, IvParameterSpec ivParameterSpec, TransferListener defaultBandwidthMeter) {
		this.cipher = cipher;
		this.secretKeySpec = secretKeySpec2;
		this.ivParameterSpec = ivParameterSpec;
		this.listener = defaultBandwidthMeter;
	}

	@Override
	public EncryptedFileDataSource createDataSource() {
		// Every source made by one factory gets the same Cipher object, and a JCA Cipher holds
		// internal state, so these sources share that state.
		return new EncryptedFileDataSource(cipher, secretKeySpec, ivParameterSpec);
	}
}
