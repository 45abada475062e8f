package viewmodel.hilt;

/**
 * Public form of the package-private entry point that exposes the key set and builder.
 */
@uq.a_2(
    topLevelClass = HiltViewModelFactory.class
)
@eq.b_2
@eq.e_2(gq.a_2.class)
public interface ActivityKeySetEntryPoint extends HiltViewModelFactory.ActivityComponentEntryPoint {
}
