/*
 * Declares a module installed in SingletonComponent whose only content is its inclusion of
 * OkHttpModule.
 */
package app.api;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = OkHttpModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = OkHttpModule.class
)
public final class ApiModule {
}
