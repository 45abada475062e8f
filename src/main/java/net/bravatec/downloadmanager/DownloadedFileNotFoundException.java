/*
 * Exception thrown when an expected downloaded file cannot be located.
 */
package net.bravatec.downloadmanager;

public class DownloadedFileNotFoundException extends IllegalStateException {

	public DownloadedFileNotFoundException() {
		super("Can't find downloaded file.");
	}
}
