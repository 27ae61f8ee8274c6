/*
 * Holds a view binding for the fragment's view lifetime. Subclasses supply it through
 * createBinding, and binding is null before onCreateView and after onDestroyView.
 */
package currency.converter.exchange.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.viewbinding.ViewBinding;

import kotlin.jvm.internal.Intrinsics;

/**
 * Base fragment that creates its binding in onCreateView and releases it in onDestroyView.
 */
public abstract class ViewBindingFragment<B extends ViewBinding> extends Fragment {

    public ViewBinding binding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The inflater and container arguments are not passed on, so createBinding must build the
        // binding by its own means, and a null result makes the check below throw.
        ViewBinding newBinding = createBinding();
        this.binding = newBinding;
        Intrinsics.checkNotNull(newBinding);
        return newBinding.getRoot();
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        this.binding = null;
    }

    public abstract ViewBinding createBinding();
}
