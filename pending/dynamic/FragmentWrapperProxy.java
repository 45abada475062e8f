/*
 * Implements the FragmentWrapper interface as a client-side proxy over an IBinder, so a fragment's
 * state and settings can be exposed across a process boundary. The package-private constructor
 * hands the binder and a fixed interface descriptor to BaseProxy. Each method mirrors one fragment
 * query or setter and declares RemoteException, which Android binder calls raise when the remote
 * side fails. Fragments, views, activities and resources travel as FragmentWrapper or
 * ObjectWrapper handles rather than as the Android objects themselves. Plain values such as flags,
 * ids, tags, intents and bundles pass directly.
 */
package dynamic;

import android.content.Intent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import ipc.BaseProxy;

/**
 * Wrappred Fragment proxy.
 */
public final class FragmentWrapperProxy extends BaseProxy implements FragmentWrapper {
    /**
     * A new FragmentWrapperProxy.
     *
     * @param binder which binder
     */
    FragmentWrapperProxy(IBinder binder) {
        // The descriptor string names the remote interface this proxy talks to. Under the usual
        // binder convention, both ends of a transaction must use the same string.
        super(binder, "com.google.android.gms.dynamic.IFragmentWrapper");
    }

    /**
     * Wether fragment is detached.
     */
    @Override
    public final boolean isDetached() throws RemoteException {
        throw null;
    }

    /**
     * Wether in layout.
     */
    @Override
    public final boolean isInLayout() throws RemoteException {
        throw null;
    }

    /**
     * View object.
     */
    @Override
    public final void setViewObject(ObjectWrapper objectWrapper) throws RemoteException {
        throw null;
    }

    /**
     * attach view.
     */
    @Override
    public final void attachView(ObjectWrapper objectWrapper) throws RemoteException {
        throw null;
    }

    /**
     * start activity for result
     */
    @Override
    public final void startActivityForResult(Intent intent, int requestCode) throws RemoteException {
        throw null;
    }

    /**
     * Wether is being removed.
     */
    @Override
    public final boolean isRemoving() throws RemoteException {
        throw null;
    }

    /**
     * Options menu.
     */
    @Override
    public final void setHasOptionsMenu(boolean hasMenu) throws RemoteException {
        throw null;
    }

    /**
     * Resumed
     */
    @Override
    public final boolean isResumed() throws RemoteException {
        throw null;
    }

    /**
     * Visible
     */
    @Override
    public final boolean isVisible() throws RemoteException {
        throw null;
    }

    /**
     * Menu visible.
     */
    @Override
    public final boolean isMenuVisible() throws RemoteException {
        throw null;
    }

    /**
     * State saved.
     */
    @Override
    public final boolean isStateSaved() throws RemoteException {
        throw null;
    }

    /**
     * Parent fragment.
     */
    @Override
    public final FragmentWrapper getParentFragment() throws RemoteException {
        throw null;
    }

    /**
     * Corresponding view object.
     */
    @Override
    public final ObjectWrapper getView() throws RemoteException {
        throw null;
    }

    /**
     * Fragment id.
     */
    @Override
    public final int getId() throws RemoteException {
        throw null;
    }

    /**
     * Retain.
     */
    @Override
    public final void setRetainInstance(boolean retainInstance) throws RemoteException {
        throw null;
    }

    /**
     * Target request code.
     */
    @Override
    public final int getTargetRequestCode() throws RemoteException {
        throw null;
    }

    /**
     * Target fragment.
     */
    @Override
    public final FragmentWrapper getTargetFragment() throws RemoteException {
        throw null;
    }

    /**
     * Arguments of this fragment.
     */
    @Override
    public final Bundle getArguments() throws RemoteException {
        throw null;
    }

    /**
     * Corresponsding activity.
     */
    @Override
    public final ObjectWrapper getActivity() throws RemoteException {
        throw null;
    }

    /**
     * Resources.
     */
    @Override
    public final ObjectWrapper getResources() throws RemoteException {
        throw null;
    }

    /**
     * Menu visiblity.
     */
    @Override
    public final void setMenuVisibility(boolean menuVisible) throws RemoteException {
        throw null;
    }

    /**
     * Tag.
     */
    @Override
    public final String getTag() throws RemoteException {
        throw null;
    }

    /**
     * Wether this is added.
     */
    @Override
    public final boolean isAdded() throws RemoteException {
        throw null;
    }

    /**
     * Wether this is hidden.
     */
    @Override
    public final boolean isHidden() throws RemoteException {
        throw null;
    }

    /**
     * User visible hint.
     */
    @Override
    public final void setUserVisibleHint(boolean userVisibleHint) throws RemoteException {
        throw null;
    }

    /**
     * Start an activity.
     */
    @Override
    public final void startActivity(Intent intent) throws RemoteException {
        throw null;
    }
}
