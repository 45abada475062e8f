/*
 * Empty Hilt module that installs StreamResolverModule into ServiceComponent by including it.
 */
package app.inject;

@dagger.Module(
    includes = StreamResolverModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.android.components.ServiceComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = StreamResolverModule.class
)
public final class StorageModule {
}
