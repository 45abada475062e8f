/*
 * Empty Hilt module that installs NotificationModule2 into ServiceComponent by including it.
 */
package app.inject;

@dagger.Module(
    includes = NotificationModule2.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = NotificationModule2.class
)
public final class PlayerModule2 {
}
