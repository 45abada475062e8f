package playerwidget2;

import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedEntryPoint;
import net.bravatec.player_widget.PlaybackWidgetProvider;

/**
 * The injector of the home-screen widget provider, in the shape Hilt generates it for an
 * {@code @AndroidEntryPoint} broadcast receiver: the singleton component implements it.
 */
@OriginatingElement(topLevelClass = PlaybackWidgetProvider.class)
@GeneratedEntryPoint
@InstallIn(SingletonComponent.class)
public interface PlayableItem {
    void injectWidgetProvider(PlaybackWidgetProvider playbackWidgetProvider);
}
