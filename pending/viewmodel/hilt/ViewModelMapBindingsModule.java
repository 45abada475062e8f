package viewmodel.hilt;

/**
 * Includes the ViewModel map declaration that HiltViewModelFactory reads providers from.
 */
@uq.a_2(
    topLevelClass = HiltViewModelFactory.class
)
@cq.h_2(
    includes = {
        HiltViewModelFactory.ViewModelMapModule.class
    }
)
@eq.e_2(gq.f_2.class)
public final class ViewModelMapBindingsModule {
}
