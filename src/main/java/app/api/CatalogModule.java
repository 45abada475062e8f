/*
 * Declares a module installed in SingletonComponent that adds nothing itself beyond including
 * RetrofitModule.
 */
package app.api;

import dagger.Module;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@Module(
    includes = RetrofitModule.class
)
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = RetrofitModule.class
)
public final class CatalogModule {
}
