/*
 * Stand-in for a Cast device on the network (none can be had on this machine, and the Cast SDK's
 * own route provider runs inside Play services). It publishes one enabled remote route with the
 * Cast control category of a receiver app to the media router, so the app's device picker lists
 * it; selecting it selects the route. It starts no Cast session: that is the SDK's part.
 */
package com.google.android.gms.cast.standin;

import android.content.Context;
import android.content.IntentFilter;
import androidx.mediarouter.media.MediaRouteDescriptor;
import androidx.mediarouter.media.MediaRouteProvider;
import androidx.mediarouter.media.MediaRouteProviderDescriptor;
import androidx.mediarouter.media.MediaRouter;

public class CastDeviceStandIn extends MediaRouteProvider {
    public static final String ROUTE_ID = "stand-in-cast-device";
    public static final String NAME = "Living room (stand-in Cast device)";

    public CastDeviceStandIn(Context context, String castCategory) {
        super(context);
        IntentFilter filter = new IntentFilter();
        filter.addCategory(castCategory);
        MediaRouteDescriptor route = new MediaRouteDescriptor.Builder(ROUTE_ID, NAME)
                .setDescription("Cast receiver stand-in")
                .addControlFilter(filter)
                .setPlaybackType(MediaRouter.RouteInfo.PLAYBACK_TYPE_REMOTE)
                .setEnabled(true)
                .build();
        setDescriptor(new MediaRouteProviderDescriptor.Builder().addRoute(route).build());
    }

    @Override
    public RouteController onCreateRouteController(String routeId) {
        return ROUTE_ID.equals(routeId) ? new RouteController() { } : null;
    }
}
