package viewmodel.hilt;

/**
 * Includes the key-set declaration from HiltViewModelFactories.
 */
@cq.h_2(
    includes = {
        HiltViewModelFactories.ViewModelKeysEntryPoint.class
    }
)
@uq.a_2(
    topLevelClass = HiltViewModelFactories.class
)
@eq.e_2(gq.a_2.class)
public final class ViewModelModule {
}
