package purchase.proposal;

import codegen.OriginatingElement;

import components.FragmentComponent;

import hilt.EntryPointMarker;

import install.ComponentInstaller;

@ComponentInstaller(FragmentComponent.class)
@OriginatingElement(
    topLevelClass = ProposalDialog.class
)
@EntryPointMarker
public interface ProposalDialogInjector {
  /**
   * Called once from BaseHiltFragment.inject() to fill the dialog's injected fields.
   */
  void injectProposalDialog(ProposalDialog proposalDialog);
}
