/*
 * Empty Hilt module that installs StreamDelegateModule into SingletonComponent by including it.
 */
package app.inject;

@dagger.Module(
    includes = StreamDelegateModule.class
)
@dagger.hilt.InstallIn(dagger.hilt.components.SingletonComponent.class)
@dagger.hilt.codegen.OriginatingElement(
    topLevelClass = StreamDelegateModule.class
)
public final class MetadataModule {
}
