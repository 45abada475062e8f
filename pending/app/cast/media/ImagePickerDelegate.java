/*
 * Adapts an ImagePickerProvider to the ImagePickerBase contract by forwarding both image lookups
 * to it unchanged, a null result included, and by returning the provider wrapped through
 * SessionUtils as its object wrapper.
 */
package app.cast.media;

import app.settings.CastMetadata;
import dynamic.ObjectWrapper;
import dynamic.SessionUtils;
import images.CastImage;

import androidx.annotation.Nullable;

final class ImagePickerDelegate extends ImagePickerBase {
    final ImagePickerProvider delegate;

    ImagePickerDelegate(ImagePickerProvider imagePickerProvider, ImagePickerMarker imagePickerMarker) {
        this.delegate = imagePickerProvider;
    }

    @Override
    @Nullable
    public final CastImage getImageForRequest(CastMetadata castMetadata, Config config) {
        return this.delegate.getImageForRequest(castMetadata, config);
    }

    @Override
    public final ObjectWrapper getImageWrapper() {
        // The wrapped object is the provider, not this delegate.
        return SessionUtils.wrap(this.delegate);
    }

    @Override
    @Nullable
    public final CastImage getImageForIndex(CastMetadata castMetadata, int i) {
        return this.delegate.getImageForIndex(castMetadata, i);
    }
}
