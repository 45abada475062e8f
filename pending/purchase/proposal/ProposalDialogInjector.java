package purchase.proposal;

import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.codegen.OriginatingElement;
import dagger.hilt.internal.GeneratedEntryPoint;

@InstallIn(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProposalDialog.class
)
@GeneratedEntryPoint
public interface ProposalDialogInjector {
  /**
   * Called once from BaseHiltFragment.inject() to fill the dialog's injected fields.
   */
  void injectProposalDialog(ProposalDialog proposalDialog);
}
