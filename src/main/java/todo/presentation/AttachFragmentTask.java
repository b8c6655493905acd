package todo.presentation;

import android.net.Uri;

import androidx.fragment.app.Fragment;

import todo.router.UriReceiver;

import kotlin.jvm.internal.Ref;

/**
 * Looks up a pager page by tag and passes it the uri. Runs later as a Runnable, after the page may
 * have been created.
 */
public final class AttachFragmentTask implements Runnable {
    public final Ref.ObjectRef childFragment;
    public final ToDoParentFragment fragment;
    public final Ref.IntRef index;
    public final Uri uri;

    public AttachFragmentTask(Ref.ObjectRef childFragment, ToDoParentFragment fragment, Ref.IntRef index, Uri uri) {
        this.childFragment = childFragment;
        this.fragment = fragment;
        this.index = index;
        this.uri = uri;
    }

    @Override
    public final void run() {
        // FragmentStateAdapter tags its pages "f" + position
        Fragment frag = fragment.getChildFragmentManager().findFragmentByTag(new StringBuilder().append('f').append(index.element).toString());
        // Stores the lookup in the shared ref even when it is null, so the caller sees whether the
        // page was found.
        childFragment.element = frag;

        // A missing page, or one that is not a UriReceiver, silently drops the uri.
        if (frag instanceof UriReceiver) {
            ((UriReceiver) frag).routeUri(uri);
        }
    }
}
