/*
 * One observer that switches on kind. For kind 0, target is a CustomEntityFragment and the value
 * is a list of EntityInfo; for any other kind, target is a run-quiz binding and the value is an
 * Integer score. In the list case it updates the fragment's empty flag and submits the list to the
 * fragment's entity list adapter. In the score case it writes the number as text and flushes the
 * binding. The fragment's binding and adapter must be assigned before values arrive, or an
 * uninitialized-property exception is thrown.
 */
package app.quiz;

import androidx.lifecycle.Observer;
import app.data.EntityInfo;
import databinding.FragmentCustomEntityBinding;
import databinding.FragmentRunQuizBinding;

import com.pellelio.xoftheday.fragments.RunQuizFragment;

import calnoria.IdiomAdapter;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class MultiTypeObserver implements Observer<Object> {
    public final int kind;
    public final Object target;

    @Override
    public final void onChanged(final Object l) {
        switch (kind) {
            default: {
                final FragmentRunQuizBinding runQuizBinding = (FragmentRunQuizBinding)target;
                final Number n = (Integer)l;
                final int startIndex = RunQuizFragment.START_INDEX;
                Intrinsics.checkNotNullParameter(runQuizBinding, "$binding");
                if (n != null) {
                    // Unlike the question counter, the score is shown without an offset: 7 is
                    // shown as "7".
                    runQuizBinding.setScore(String.valueOf(n.intValue()));
                    runQuizBinding.executePendingBindings();
                }
                return;
            }
            case 0: {
                final CustomEntityFragment customEntityFragment = (CustomEntityFragment)target;
                final List<EntityInfo> list = (List<EntityInfo>)l;
                final int initialState = CustomEntityFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(customEntityFragment, "this$0");
                final FragmentCustomEntityBinding binding = customEntityFragment.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                // Empty is set to true first, so a null list leaves the screen marked empty.
                binding.setEmpty(true);
                if (list != null) {
                    final FragmentCustomEntityBinding binding2 = customEntityFragment.binding;
                    if (binding2 != null) {
                        // A non-null list overrides that flag: with three items empty becomes
                        // false, and with none it stays true.
                        binding2.setEmpty(list.isEmpty());
                        final IdiomAdapter entityListAdapter = customEntityFragment.entityListAdapter;
                        if (entityListAdapter != null) {
                            entityListAdapter.submitWithSelection(list, -1, false);
                            return;
                        }
                        Intrinsics.throwUninitializedPropertyAccessException("entityListAdapter");
                        throw null;
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                }
                return;
            }
        }
    }

    public MultiTypeObserver(final Object target, final int kind) {
        this.kind = kind;
        this.target = target;
    }
}
