/*
 * A Hilt entry point in the singleton component, letting code outside injection reach
 * ApiProvider's members through it.
 */
package app.entrypoint;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.components.SingletonComponent;

@EntryPoint
@InstallIn(SingletonComponent.class)
@OriginatingElement(
    topLevelClass = ApiProvider.class
)
public interface AppComponentEntry extends ApiProvider {
}
